package androidx.activity;

import android.view.View;

import app.core.CallbackSwitch;
import app.feed.ActionClickListener2;
import app.feed.ShareDialogListener;
import app.feed.ShareTask;
import app.handlers.ActionClickListener;
import app.handlers.HomeCallback;
import app.handlers.PostDetailsClickListener;
import app.handlers.ShareImageTask;
import app.social.FeedFragment;

/**
 * App class that the shrinker merged into this library package: a Runnable whose kind picks the
 * work and whose a is what it works on.
 * - 16: shares the post of PostDetailsActivity as an image, once the share confirmation (a, an
 *   ActionClickListener) has made the post view ready for it.
 * - 20: starts the typed-in prompt of the feed's post composer (a, a FeedFragment).
 * - 21, 22, 23: shares a post of the feed as an image, once the share confirmation (a, a
 *   ShareDialogListener) has made the row ready for it.
 * - 24: the subscriptions query timed out (a, the purchases listener): as when billing can't
 *   answer, no subscription is recorded.
 * - 27: the purchase acknowledgement timed out (a, a HomeCallback).
 */
public final class b_2 implements Runnable {
    public final Object a;
    public final int kind;

    public b_2(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16: {
                ActionClickListener listener = (ActionClickListener) a;
                new ShareImageTask(((PostDetailsClickListener) listener.second).activity, (View) listener.first).execute();
                return;
            }
            case 20: {
                FeedFragment fragment = (FeedFragment) a;
                ((believe.cht.fadeintextview.TextView) fragment.binding.r).setText(fragment._heading.get(0));
                return;
            }
            case 21:
            case 22:
            case 23: {
                ShareDialogListener listener = (ShareDialogListener) a;
                new ShareTask(((ActionClickListener2) listener.listener).controller, listener.view, listener.position).execute();
                return;
            }
            case 24:
                CallbackSwitch.updateAdFlags(com.google.android.gms.internal.play_billing.a_2.p);
                return;
            default:
                ((HomeCallback) a).onAcknowledgeResult();
                return;
        }
    }
}
