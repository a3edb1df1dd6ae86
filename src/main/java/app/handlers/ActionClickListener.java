/*
 * Runs one of several dialog-click actions picked by kind, with first and second holding whatever
 * that action needs. Kind 0 serves a post's share menu: item 0 asks for confirmation through a
 * dialog whose buttons are PostConfirmListener instances pointing back here, and item 1 gets the
 * post view ready for sharing. Kind 1 logs out, kind 2 opens a plain-text share chooser, and every
 * other kind answers a JavaScript prompt with the typed text.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import com.zendavo.R;
import com.google.android.gms.ads.internal.util.zzak;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;


import app.shell.AlertDialogBuilder;
import app.ui.ProgressHelper;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * What first and second hold depends on kind. For 0 they are the post layout view and a
     * PostDetailsClickListener, for 2 a zzak and the share text, and by default a JsPromptResult
     * and an EditText.
     */
    public final Object first;
    public final Object second;

    public ActionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                if (which != 0) {
                    if (which == 1) {
                        PostDetailsClickListener listener = (PostDetailsClickListener) second;
                        ProgressHelper.show(listener.activity, "Sharing");
                        View layoutView = (View) first;
                        // The more button, bottom bar and post time are hidden and the ad and
                        // posted-by views shown before the delayed task runs 100 ms later; that
                        // task is built from this listener and the code 16.
                        layoutView.findViewById(R.id.more).setVisibility(View.GONE);
                        layoutView.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
                        layoutView.findViewById(R.id.post_time).setVisibility(View.GONE);
                        layoutView.findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
                        layoutView.findViewById(R.id.posted_by_text).setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new androidx.activity.b_2(this, 16), 100L);
                    }
                } else {
                    PostDetailsClickListener listener = (PostDetailsClickListener) second;
                    AlertDialogBuilder builder = new AlertDialogBuilder(listener.activity);
                    builder.setTitle(R.string.share);
                    builder.setIcon(R.drawable.icon_info);
                    builder.setMessage(R.string.this_post_will_be_shared_in_your_feeds);
                    // Both buttons hold this listener so the confirm step can reach the
                    // PostDetailsClickListener in second; kind 1 posts and kind 0 does nothing.
                    builder.setPositiveButton(R.string.share, new PostConfirmListener(this, 1));
                    builder.setNegativeButton(R.string.cancel, new PostConfirmListener(this, 0));
                    builder.setIcon(android.R.drawable.ic_dialog_info);
                    builder.show();
                }
                break;
            case 1:
                // kind 1: first must be a LoginManager. Logging out clears the current access token
                // and profile and sets "express_login_allowed" to false in its preferences.
                com.facebook.login.LoginManager loginManager = (com.facebook.login.LoginManager) first;
                loginManager.logOut();
                break;
            case 2:
                zzak sharer = (zzak) first;
                String text = (String) second;
                sharer.getClass();
                zzs.zzc();
                Intent chooser = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", text), "Share via");
                zzr.zzN(sharer.a, chooser);
                break;
            default:
                JsPromptResult result = (JsPromptResult) first;
                android.widget.EditText input = (android.widget.EditText) second;
                result.confirm(input.getText().toString());
                break;
        }
    }

    /**
     * Stores a view click listener as second; unlike the other constructor, kind comes last here.
     */
    public ActionClickListener(View.OnClickListener listener, Object first, int kind) {
        this.kind = kind;
        this.second = listener;
        this.first = first;
    }
}
