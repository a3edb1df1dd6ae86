package com.facebook;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.zendavo.Activity.NewMeetingActivity;
import com.zendavo.Activity.NewPostActivity;

import app.feed.FeedAdapter;
import app.handlers.NewMeetingClickListener;
import app.handlers.NewPostClickListener;
import app.model.TaggedPerson;
import app.network.AssetDatabaseHelper;
import app.network.ResponseListener;

import io.github.ponnamkarthik.richlinkpreview.MetaData;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * App class that the shrinker merged into this library package. Each constructor gives it one
 * role, and a caller uses only the members of the role it constructed:
 * - view holder (root, next button, list or spinner, kind, 0): m root LinearLayout, n next button,
 *   o the step's list or spinner. Kind 22 is the create-group privacy step, 23 the create-page
 *   category step.
 * - bundled database (context): m the AssetDatabaseHelper, n the database once M has opened it.
 *   FeedController also keeps there which posts were seen (I asks, k records), so each post's view
 *   is reported once.
 * - link preview (listener): m the MetaData being filled, n the listener told when it is done,
 *   o the page URL, set by the caller before the fetch task runs.
 * - short link of a shared link (click listener, link, text, kind): when it is made, the link in
 *   the text is replaced by it and the text is sent: kind 14 a meeting (NewMeetingClickListener),
 *   kind 15 a post (NewPostClickListener). Without a short link the text is sent as typed.
 * - follow (FeedAdapter, button, TaggedPerson, 18): the answer to a follow or unfollow; the button
 *   shows the new state.
 */
public final class d0_2 implements OnCompleteListener, ResponseListener {
    public final int kind;
    public Object m;
    public Object n;
    public Object o;

    public d0_2(LinearLayout root, Object next, Object list, int kind, int unused) {
        this.kind = kind;
        this.m = root;
        this.n = next;
        this.o = list;
    }

    public d0_2(Context context) {
        this.kind = -1;
        this.m = new AssetDatabaseHelper(context);
    }

    public d0_2(Object m, Object n, Object o, int kind) {
        this.kind = kind;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    public d0_2(Object listener) {
        this.kind = -1;
        this.m = new MetaData();
        this.n = listener;
    }

    /** Root of the step layout. */
    public final LinearLayout B() {
        return (LinearLayout) this.m;
    }

    /** Opens the bundled database for reading; queries then run on n. */
    public final d0_2 M() {
        try {
            this.n = ((AssetDatabaseHelper) this.m).getReadableDatabase();
        } catch (SQLException e) {
            Log.e("DataAdapter", "open >>" + e.toString());
            throw e;
        }
        return this;
    }

    /**
     * A part that already is a valid URL is returned as is; any other part, such as "/icon.png",
     * is resolved against the page URL.
     */
    public static String j(d0_2 preview, String url, String part) {
        if (URLUtil.isValidUrl(part)) {
            return part;
        }
        URI base = null;
        try {
            base = new URI(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return part;
        }
        try {
            return base.resolve(part).toString();
        } catch (IllegalArgumentException e) {
            return part;
        }
    }

    /** Whether the post was seen before. */
    public final boolean I(String postId) {
        SQLiteDatabase database = seenTable();
        Cursor cursor = database.rawQuery("SELECT post_id FROM seen_posts WHERE post_id = ?", new String[] {postId});
        boolean seen = cursor.moveToFirst();
        cursor.close();
        return seen;
    }

    /** Records the post as seen. */
    public final void k(String postId) {
        seenTable().execSQL("INSERT OR IGNORE INTO seen_posts (post_id) VALUES (?)", new Object[] {postId});
    }

    private SQLiteDatabase seenTable() {
        SQLiteDatabase database = (SQLiteDatabase) this.n;
        database.execSQL("CREATE TABLE IF NOT EXISTS seen_posts (post_id TEXT PRIMARY KEY)");
        return database;
    }

    @Override
    public void onComplete(Task task) {
        String link = (String) this.n;
        String text = (String) this.o;
        if (task.isSuccessful()) {
            text = text.replace(link, ((ShortDynamicLink) task.getResult()).getShortLink().toString());
        } else {
            Log.w("link", "short link failed", task.getException());
        }
        if (kind == 14) {
            NewMeetingActivity activity = ((NewMeetingClickListener) this.m).activity;
            NewMeetingActivity.createMeeting(activity, text, activity.meetingType);
        } else {
            NewPostActivity activity = ((NewPostClickListener) this.m).activity;
            NewPostActivity.submitPost(activity, text, activity.privacyId, activity.background, activity.taggedIds);
        }
    }

    @Override
    public void onSuccess(String response) {
        FeedAdapter adapter = (FeedAdapter) this.m;
        TextView button = (TextView) this.n;
        TaggedPerson person = (TaggedPerson) this.o;
        button.setEnabled(true);
        try {
            org.json.JSONObject result = new org.json.JSONObject(response);
            if (result.getString("status").equalsIgnoreCase("success")) {
                person.following = result.getBoolean("follow");
                adapter.setFollowButton(button, person.following);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
        ((TextView) this.n).setEnabled(true);
    }
}
