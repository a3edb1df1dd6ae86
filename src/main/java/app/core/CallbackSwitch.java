/*
 * One class stands in for many unrelated callbacks. Each instance pairs a target object with an
 * integer kind, and most interface methods cast the target to the type that kind expects and run
 * the matching branch, with a default branch for the rest. Besides screen callbacks for
 * activities, fragments, link previews and menus, it carries small helpers: a WorkDatabase-backed
 * id counter, a bounded pool of reusable builders, a rewindable buffered stream for Glide, and a
 * SparseArray lookup with a fallback entry. The target's type is fixed by the constructor used,
 * and a method whose branch casts to another type fails with ClassCastException.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import k.ActionMenuView;
import k.Toolbar;
import androidx.appcompat.widget.v2_2;
import androidx.appcompat.widget.LinkPreviewWatcher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.c1_2;
import androidx.fragment.app.t_2;
import androidx.lifecycle.Observer;
import androidx.core.os.CancellationSignal;
import androidx.core.provider.FontsContractCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.RoomDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.WorkDatabase;

import com.zendavo.Activity.AddMyCropsActivity;
import com.zendavo.Activity.CategoryActivityHolder;
import com.zendavo.Activity.CropsListActivity;
import com.zendavo.Activity.GroupActivityHolder;
import com.zendavo.Activity.GroupMembersActivity;
import com.zendavo.Activity.InviteGroupActivity;
import com.zendavo.Activity.MagazineActivity;
import com.zendavo.Activity.NewMeetingActivity;
import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.NotificationsActivity;
import com.zendavo.Activity.PostDetailsActivity;
import com.zendavo.Activity.SplashActivity2;
import com.zendavo.Activity.ViewGroupActivity;
import com.zendavo.Util.App;
import com.zendavo.views.RichLinkView;
import com.zendavo.views.SocialAutoCompleteTextView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.social.FeedFragment;
import app.social.FollowersSuggestionsFragment;
import app.social.GroupsFragment;

import app.feed.Callback;
import app.feed.FeedController;
import app.feed.OnItemPositionListener;

import app.data.DataListener;
import app.richlink.RichLinkCallback;
import app.network.UserSession;
import app.dialog.DialogContentListener;
import app.lifecycle.LifecycleListener;
import app.model.Post;
import app.util.AppUtils;

import app.shell.c0_2;

import g4.h_2;
import com.facebook.internal.WebDialog;
import com.facebook.internal.NativeProtocol;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;

import org.json.JSONObject;

/**
 * Shared callback implementation; {@code kind} selects the behaviour used for {@code target}.
 */
public final class CallbackSwitch implements k.n_2, CancellationSignal.OnCancelListener, LifecycleListener, OnItemPositionListener, DialogContentListener, DataListener, RichLinkCallback, OnCompleteListener, Callback, s2.e_2, DataRewinder, ByteArrayLoader.Converter, ModelLoaderFactory, Observer, g0.a_2, WebDialog.OnCompleteListener, believe.cht.fadeintextview.TextViewListener, com.android.billingclient.api.PurchasesResponseListener {
    /**
     * Chooses the branch a shared method runs. The constructors without a kind argument fix it at
     * 25 or 28.
     */
    public final int kind;
    /**
     * The object the callbacks act on. It is final, so its runtime type must suit every branch
     * that will be called on this instance.
     */
    public final Object target;

    public CallbackSwitch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Writes two flags, each committed synchronously. "subscribed" is true when the list is
     * non-empty. "show_ads" is then taken from UserSession.isSubscribed(), which is read only
     * after the first write is committed. An empty list stores subscribed=false.
     */
    public static void updateAdFlags(List subs) {
        boolean subscribed = subs.size() > 0;
        SharedPreferences prefs = UserSession.prefs;
        prefs.edit().putBoolean("subscribed", subscribed).commit();
        boolean showAds = !UserSession.isSubscribed();
        prefs.edit().putBoolean("show_ads", showAds).commit();
    }

    /** kind 10: the purchases the store holds for the user decide "subscribed" (Home's billing query). */
    @Override
    public void onQueryPurchasesResponse(g2.a_2 result, List purchases) {
        updateAdFlags(purchases);
    }

    /**
     * Stores the picked id as a parameter and moves the holder's pager forward. Kind 6 writes it
     * under "name" and shows page 1. Any other kind treats the target as a category holder, writes
     * "category_id" and shows page 2.
     */
    public void accept(String id) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 6:
                GroupActivityHolder self = (GroupActivityHolder) obj;
                self.activity.params.put("name", id);
                self.activity.binding.viewPager.setCurrentItem(1);
                return;
            default:
                obj = (CategoryActivityHolder) obj;
                ((CategoryActivityHolder) obj).activity.params.put("category_id", id);
                ((CategoryActivityHolder) obj).activity.binding.viewPager.setCurrentItem(2);
                return;
        }
    }

    @Override
    public void onCancel() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 1 clears the target's animation state. The view is captured before the i().a field
        // is nulled, so clearAnimation still reaches it. The b field is cleared whether or not a
        // view was present. Other kinds delegate to the target's a().
        switch (i) {
            case 1:
                androidx.fragment.app.q_2 self = (androidx.fragment.app.q_2) obj;
                androidx.fragment.app.o_2 info = self.V;
                if ((info == null ? null : info.a) != null) {
                    View view = info == null ? null : info.a;
                    self.i().a = null;
                    view.clearAnimation();
                }
                self.i().b = null;
                return;
            default:
                ((c1_2) obj).a();
                return;
        }
    }

    @Override
    public void perform() {
        int i = this.kind;
        Object obj = this.target;
        // Called when more items are wanted. Kind 19 only logs and reads the group list size. The
        // FeedFragment branch fetches from the last post's index, and skips the call while a load
        // is in progress so fetches do not overlap. With 20 posts this calls fetchFeeds(19); with
        // no posts it passes -1.
        switch (i) {
            case 19:
                GroupsFragment self = (GroupsFragment) obj;
                self.getClass();
                Log.d("mmm", "params end=false");
                self.groupList.size();
                return;
            default:
                FeedFragment self2 = (FeedFragment) obj;
                Log.d("mmm", "params end=" + self2.loading);
                if (!self2.loading) {
                    self2.fetchFeeds(self2.posts.size() - 1);
                    return;
                }
                return;
        }
    }

    @Override
    public void onError(RichLinkView view, Exception e) {
        // Kind 14 only prints the error. Other kinds hide the failed preview view; any exception
        // raised while hiding it is printed rather than thrown to the caller.
        switch (this.kind) {
            case 14:
                e.printStackTrace();
                return;
            case 16:
                try {
                    view.setVisibility(View.GONE);
                    e.printStackTrace();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                try {
                    view.setVisibility(View.GONE);
                    e.printStackTrace();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public void onRefreshEnabled() {
        // Kind 15 does nothing. The default re-enables the group screen's action button, which the
        // request flow leaves disabled until a reply arrives.
        switch (this.kind) {
            case 15:
                return;
            default:
                ViewGroupActivity self = (ViewGroupActivity) this.target;
                self.binding.actionButton.setEnabled(true);
                return;
        }
    }

    @Override
    public void onComplete(Bundle values, com.facebook.FacebookException error) {
        Intent resultIntent;
        int i = this.kind;
        Object obj = this.target;
        // Both branches end the hosting activity with a result. Kind 0 returns RESULT_CANCELED (0)
        // when error is non-null and RESULT_OK (-1) otherwise, with values and error wrapped in a
        // protocol result intent. The default always returns RESULT_OK and substitutes an empty
        // Bundle for a null values, so the intent's extras are never null.
        switch (i) {
            case 0:
                h_2 self = (h_2) obj;
                int unused = h_2.y0;
                Activity parent = self.j();
                parent.setResult(error != null ? 0 : -1, NativeProtocol.createProtocolResultIntent(parent.getIntent(), values, error));
                parent.finish();
                return;
            default:
                h_2 self2 = (h_2) obj;
                int unused2 = h_2.y0;
                Activity parent2 = self2.j();
                resultIntent = new Intent();
                if (values == null) {
                    values = new Bundle();
                }
                resultIntent.putExtras(values);
                parent2.setResult(-1, resultIntent);
                parent2.finish();
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // When task.o() holds, the token is compared with the stored one. Only a different token
        // is saved, and the updated flag is set to false. Otherwise the task's exception is logged
        // as a warning.
        if (task.o()) {
            String token = ((t8.v_2) task.getResult()).a;
            SplashActivity2 parent = (SplashActivity2) this.target;
            parent.binding.getClass();
            if (!token.equals(App.getFcmToken())) {
                parent.binding.getClass();
                App.saveFcmToken(token);
                parent.binding.getClass();
                App.setFcmUpdated(false);
                Log.d("splash", "token updated");
                return;
            }
            return;
        }
        Log.w("splash", "getInstanceId failed", task.getException());
    }

    @Override
    public void onLoaded(RichLinkView view) {
        String url;
        // Decides whether a loaded link preview stays on screen. Kind 14 reveals the composer's
        // preview layout, preview and close button and calls applyBackground(0). Kind 16 keeps the
        // view visible only while its URL is still in the details state's URL set. The default
        // reads the item position from the view's tag and keeps the view only if that post's text
        // still contains the URL. A tag that is not an integer string throws
        // NumberFormatException.
        switch (this.kind) {
            case 14:
                AppUtils.log(" like view success=true");
                LinkPreviewWatcher holder = (LinkPreviewWatcher) this.target;
                ((NewPostActivity) holder.m).binding.layoutPreview.setVisibility(View.VISIBLE);
                NewPostActivity parent = (NewPostActivity) holder.m;
                parent.binding.preview.setVisibility(View.VISIBLE);
                parent.binding.closePreview.setVisibility(View.VISIBLE);
                parent.applyBackground(0);
                return;
            case 16:
                url = view.getUrl();
                PostDetailsActivity parent2 = (PostDetailsActivity) this.target;
                if (parent2.state.urls.contains(url)) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                return;
            default:
                url = view.getUrl();
                int position = Integer.parseInt(view.getTag().toString());
                FeedController parent3 = (FeedController) this.target;
                if (((Post) parent3.items.get(position)).text.contains(url)) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                return;
        }
    }

    @Override
    public void onReload() {
        // Retry handler that reloads the target screen. Kinds 5 and 8 set dataLoaded, and the
        // fragment default sets loading, before calling loadData. Kinds 9, 11 and 12 call loadData
        // directly.
        switch (this.kind) {
            case 5:
                AddMyCropsActivity self = (AddMyCropsActivity) this.target;
                self.dataLoaded = true;
                self.loadData();
                return;
            case 8:
                CropsListActivity self2 = (CropsListActivity) this.target;
                self2.dataLoaded = true;
                self2.loadData();
                return;
            case 9:
                GroupMembersActivity self3 = (GroupMembersActivity) this.target;
                self3.getClass();
                self3.loadData();
                return;
            case 11:
                InviteGroupActivity self4 = (InviteGroupActivity) this.target;
                self4.getClass();
                self4.loadData();
                return;
            case 12:
                MagazineActivity self5 = (MagazineActivity) this.target;
                self5.getClass();
                self5.loadData();
                return;
            default:
                FollowersSuggestionsFragment self6 = (FollowersSuggestionsFragment) this.target;
                self6.loading = true;
                self6.loadData();
                return;
        }
    }

    @Override
    public int k(Object font) {
        return ((FontsContractCompat.FontInfo) font).getWeight();
    }

    @Override
    public boolean l(Object font) {
        return ((FontsContractCompat.FontInfo) font).isItalic();
    }

    @Override
    public void onChanged(Object owner) {
        // Runs when a non-null owner arrives and the fragment shows as a dialog; its view then
        // becomes the dialog's content. A view that already has a parent is rejected, since a view
        // can be attached in only one place. If no dialog exists yet, nothing is set. The debug
        // message is built only when the "FragmentManager" tag is loggable at DEBUG (3).
        if (owner != null) {
            DialogFragment fragment = (DialogFragment) this.target;
            if (fragment.getShowsDialog()) {
                View view = fragment.requireView();
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (fragment.getDialog() != null) {
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.getDialog());
                    }
                    fragment.getDialog().setContentView(view);
                }
            }
        }
    }

    @Override
    public boolean p(k.p_2 menu, MenuItem item) {
        // Passes the selected item from the menu view's listener on to the toolbar's listener.
        // Returns true only when both listeners exist and the final handler reports the item
        // handled.
        androidx.appcompat.widget.q_2 listener = ((ActionMenuView) this.target).L;
        boolean ret = false;
        if (listener != null) {
            v2_2 toolbarListener = ((Toolbar) ((k.h_2) listener).m).R;
            if (toolbarListener != null ? ((c0_2) toolbarListener).l.s.onMenuItemSelected(0, item) : false) {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public s2.d_2 q(int key) {
        // Looks up an entry by key and falls back to the entry under key 1. With the table built
        // by the int constructor, q(3) yields the entry made with 3 and q(5) the one made with 4.
        // q(42) falls back to the one made with 1, which is also stored under 17.
        SparseArray entries = (SparseArray) this.target;
        s2.d_2 result = (s2.d_2) entries.get(key);
        return result == null ? (s2.d_2) entries.get(1) : result;
    }

    @Override
    public void onItemPosition(int position) {
        // Appends the picked suggestion after a space, then puts the cursor at the end so typing
        // continues after it. For example, "hi" plus "#farm" becomes "hi #farm" with the cursor at
        // 8.
        NewMeetingActivity parent = (NewMeetingActivity) this.target;
        ((SocialAutoCompleteTextView) parent.binding.socialInput)
                .setText(((SocialAutoCompleteTextView) parent.binding.socialInput).getText().toString() + " " + (String) parent.suggestions.get(position));
        ((SocialAutoCompleteTextView) parent.binding.socialInput).setSelection(((SocialAutoCompleteTextView) parent.binding.socialInput).getText().length());
    }

    @Override
    public void s(k.p_2 menu) {
        // Relays the call to the menu view's own G callback when one is set; otherwise it does
        // nothing.
        k.n_2 callback = ((ActionMenuView) this.target).G;
        if (callback != null) {
            callback.s(menu);
        }
    }

    @Override
    public void onResponse(String response) {
        // Acts only when the reply's "status" equals "success", ignoring case. Kind 15 sends a
        // local "notification" broadcast. The default first re-enables the action button for any
        // reply, then reloads the group screen. Replies that are not JSON or lack "status" are
        // printed and otherwise ignored.
        switch (this.kind) {
            case 15:
                try {
                    if (new JSONObject(response).getString("status").equalsIgnoreCase("success")) {
                        LocalBroadcastManager.getInstance((NotificationsActivity) this.target).sendBroadcast(new Intent("notification"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                ViewGroupActivity self = (ViewGroupActivity) this.target;
                self.binding.actionButton.setEnabled(true);
                try {
                    if (new JSONObject(response).getString("status").equalsIgnoreCase("success")) {
                        ((ViewGroupActivity) this.target).reload();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
        }
    }

    /** Returns the stored value for {@code key} and stores the following one. */
    public int nextId(String key) {
        RoomDatabase database = (WorkDatabase) this.target;
        // The read and the write share this outer transaction, so the inner begin/end pair nests
        // inside it and the whole step commits together.
        database.beginTransaction();
        int id;
        try {
            Long storedId = ((WorkDatabase) this.target).preferenceDao().getLongValue(key);
            if (storedId != null) {
                id = storedId.intValue();
            } else {
                id = 0;
            }
            // A missing key counts as 0, so the first call returns 0 and stores 1. A stored 5
            // returns 5 and stores 6. A stored Integer.MAX_VALUE returns that value and stores 0
            // rather than overflowing.
            int nextValue = id != Integer.MAX_VALUE ? id + 1 : 0;
            PreferenceDao preferences = ((WorkDatabase) this.target).preferenceDao();
            Preference preference = new Preference(key, (long) nextValue);
            RoomDatabase preferencesDatabase = (WorkDatabase) this.target;
            preferencesDatabase.assertNotSuspendingTransaction();
            preferencesDatabase.beginTransaction();
            try {
                preferences.insertPreference(preference);
                preferencesDatabase.setTransactionSuccessful();
            } finally {
                preferencesDatabase.endTransaction();
            }
            ((WorkDatabase) this.target).setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return id;
    }

    public int nextJobSchedulerId(int maxId) {
        // Locks on the class, so calls to this method on any instance run one at a time. If the
        // drawn id falls outside 0..maxId, the counter is reset to 1 and 0 is returned. With maxId
        // 100 and a stored 101, this call returns 0 and the next returns 1.
        synchronized (CallbackSwitch.class) {
            int id = nextId("next_job_scheduler_id");
            if (id < 0 || id > maxId) {
                PreferenceDao preferences = ((WorkDatabase) this.target).preferenceDao();
                Preference preference = new Preference("next_job_scheduler_id", 1L);
                RoomDatabase preferencesDatabase = (WorkDatabase) this.target;
                preferencesDatabase.assertNotSuspendingTransaction();
                preferencesDatabase.beginTransaction();
                try {
                    preferences.insertPreference(preference);
                    preferencesDatabase.setTransactionSuccessful();
                } finally {
                    preferencesDatabase.endTransaction();
                }
                id = 0;
            }
            return id;
        }
    }

    /**
     * Reuses a pooled builder and creates a new one when the pool is empty. The poll runs under
     * the queue's lock because a queue such as the ArrayDeque from the kind-26 constructor is not
     * thread-safe.
     */
    public f3.b_2 acquireBuilder() {
        f3.b_2 lock;
        synchronized ((Queue) this.target) {
            lock = (f3.b_2) ((Queue) this.target).poll();
        }
        return lock == null ? new f3.b_2() : lock;
    }

    /**
     * Keeps at most 10 builders in the pool. Builders offered beyond that are not retained.
     */
    public void releaseBuilder(f3.b_2 lock) {
        synchronized ((Queue) this.target) {
            if (((Queue) this.target).size() < 10) {
                ((Queue) this.target).offer(lock);
            }
        }
    }

    public CallbackSwitch(int kind) {
        this.kind = kind;
        // Kind 24 gets an empty HashSet and 26 an empty ArrayDeque. Every other kind gets the
        // SparseArray table searched by q, where keys 17 and 1 share one entry object.
        if (kind != 24) {
            if (kind != 26) {
                SparseArray entries = new SparseArray<>();
                this.target = entries;
                s2.a_2 defaultEntry = new s2.a_2(1);
                entries.put(17, defaultEntry);
                entries.put(1, defaultEntry);
                entries.put(3, new s2.a_2(3));
                entries.put(5, new s2.a_2(4));
                return;
            }
            this.target = new ArrayDeque<>();
            return;
        }
        this.target = new HashSet<>();
    }

    /**
     * Marks the start with a 5 MiB (5242880-byte) read limit, so rewindAndGet can return to the
     * beginning as long as no more than that has been read.
     */
    public CallbackSwitch(InputStream stream, ArrayPool arrayPool) {
        this.kind = 25;
        this.target = new RecyclableBufferedInputStream(stream, arrayPool);
        ((RecyclableBufferedInputStream) this.target).mark(5242880);
    }

    public CallbackSwitch(Object source) {
        // The source argument is not stored; the target is built from this instance itself.
        this.kind = 28;
        this.target = new f3.f_2(this);
    }

    @Override
    public Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public void cleanup() {
        ((RecyclableBufferedInputStream) this.target).release();
    }

    @Override
    public Object convert(byte[] bytes) {
        // Wraps without copying, so later changes to the array show through the buffer.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public Object rewindAndGet() throws IOException {
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) this.target;
        // Returns to the constructor's mark so each consumer reads from the start. This fails with
        // IOException once more than the mark limit has been read.
        stream.reset();
        return stream;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        // Resolves resource ids against the target Resources. The factory argument is not used.
        return new ResourceLoader((Resources) this.target, UnitModelLoader.getInstance());
    }

    @Override
    public void teardown() {
    }

    public void flushFragments() {
        ((t_2) this.target).F.execPendingActions();
    }

    /** Kind 20: the feed composer's typed prompt; nothing to do when it starts. */
    @Override
    public void onTextStart() {
    }

    /** Kind 20: once the prompt has been typed out, type it again after a pause. */
    @Override
    public void onTextFinish() {
        // Other kinds ignore the event.
        if (kind == 20) {
            FeedFragment fragment = (FeedFragment) target;
            ((android.view.View) fragment.binding.r).postDelayed(new androidx.activity.b_2(fragment, 20), 3000L);
        }
    }
}
