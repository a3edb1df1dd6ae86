/*
 * Robolectric tests that drive the feed, post, comment and report screens against the in-process
 * stub server in AppTestRunner.SERVER. They check two things: input that lacks required parts is
 * never sent, and refused or failing server replies leave the screen open with a message. Each
 * test signs up a fresh user and moves through screens with the AppFlow and FeedJobsTest helpers.
 * It then checks view state and the posts, comments and reports the server stored. The server's
 * failing set and ProgressHelper.dialog are static and outlive a test, so the @After method resets
 * both.
 */
package com.zendavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.CommentActivity;
import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.PostDetailsActivity;
import com.zendavo.Activity.ReportActivity;
import com.zendavo.Util.App;

import app.social.HomeFragment;
import app.ui.ProgressHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

/** The rules and error paths the feed and post jobs rest on. */
@RunWith(AppTestRunner.class)
public class FeedRulesTest {

    /**
     * Runs after each test. A leftover dialog reference would break the null checks on
     * ProgressHelper.dialog in later tests. A path left in failing would make every later request
     * to that path fail.
     */
    @After
    public void closeProgress() {
        ProgressHelper.dialog = null;
        AppTestRunner.SERVER.failing.clear();
    }

    /**
     * Home is started with the post id as a string extra, so 7 becomes "7". The helper follows the
     * screen Home starts to PostDetailsActivity and waits until its progress bar is gone. The
     * caller therefore gets the screen after loading has ended, either with content or with the
     * error layout.
     */
    static PostDetailsActivity openDetails(int postId) {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("post_id", postId + "");
        HomeActivity home = AppFlow.start(HomeActivity.class, intent);
        PostDetailsActivity details = AppFlow.follow(FeedJobsTest.started(home, PostDetailsActivity.class), PostDetailsActivity.class);
        AppFlow.idleUntil(() -> details.binding.progressBar.getVisibility() == View.GONE);
        return details;
    }

    /** Required fields: an empty post, an empty comment and a report without text or reason are not sent. */
    @Test
    public void requiredFieldsAreChecked() {
        // The post count is taken after sign-up, so only what the composer sends can change it.
        HomeActivity home = AppFlow.signUp("9100000101", "Tara Das");
        int posts = AppTestRunner.SERVER.posts().size();
        NewPostActivity composer = FeedJobsTest.openComposer(home);
        // With no text the click must leave the composer open and must never show a progress
        // dialog.
        composer.binding.btnPost.performClick();
        assertFalse(composer.isFinishing());
        assertEquals(null, ProgressHelper.dialog);
        // A real publish raises the count by exactly one, which shows the empty click stored
        // nothing.
        Store.Post stored = FeedJobsTest.publish(composer, "Rules post");
        assertEquals(posts + 1, AppTestRunner.SERVER.posts().size());

        CommentActivity comments = AppFlow.start(CommentActivity.class,
                new android.content.Intent().putExtra("post_id", stored.id));
        // Sending an empty comment must not start loading, so the progress bar stays gone.
        comments.findViewById(R.id.send).performClick();
        assertEquals(View.GONE, comments.binding.progressBar.getVisibility());

        ReportActivity report = AppFlow.start(ReportActivity.class, new android.content.Intent().putExtra("id", stored.id));
        report.findViewById(R.id.btn_submit).performClick();
        // The text check comes before the reason check. With neither filled, the error sits on the
        // comment field; with text but no reason, a toast asks for an option.
        assertEquals("Required", report.commentInput.getError().toString());
        AppFlow.type(report.commentInput, "Misleading");
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals(report.getString(R.string.select_any_option), AppFlow.lastToast());
        // Neither submit may reach the server, so no report exists for this post.
        assertEquals(0, AppTestRunner.SERVER.reports().stream().filter(r -> r.postId == stored.id).count());
        // The comment screen's own load must finish before the comments are counted, or a pending
        // refresh could still change the result.
        AppFlow.idleUntil(() -> !((SwipeRefreshLayout) comments.binding.swipeRefresh).isRefreshing());
        assertEquals(0, stored.comments.size());
    }

    /** Outside India the services grid has the 4 entries the code gives, not 8. */
    @Test
    public void servicesGridOutsideIndia() {
        // The SIM country is set before sign-up, so Home builds its services menu for a country
        // other than India.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimCountryIso("us");
        HomeActivity home = AppFlow.signUp("9100000102", "Uma Roy");
        HomeFragment feed = FeedJobsTest.feed(home);
        // Outside India the adapter holds 4 entries.
        assertEquals(4, feed.menuAdapter.getItemCount());
        // With no SIM its country is empty, and the network's country decides.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimCountryIso("");
        // With the SIM country now empty, the network country "in" is what makes isNotIndia return
        // false.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setNetworkCountryIso("in");
        assertFalse(App.instance.isNotIndia());
    }

    /** "failed" replies: a deleted post's details show the server's message; a report on it is refused. */
    @Test
    public void failedRepliesAreShown() {
        // Flagging the stored post as deleted makes the server answer the details request with
        // "failed".
        HomeActivity home = AppFlow.signUp("9100000103", "Vikram Rana");
        Store.Post stored = FeedJobsTest.post(home, "Soon gone");
        stored.deleted = true;
        PostDetailsActivity details = openDetails(stored.id);
        // The error layout shows the message text from the server's reply, not a string from the
        // app.
        assertEquals(View.VISIBLE, details.binding.errorLayout.getVisibility());
        assertEquals("This post is not available", details.binding.errorText.getText().toString());

        ReportActivity report = AppFlow.start(ReportActivity.class, new android.content.Intent().putExtra("id", stored.id));
        report.reasonGroup.check(R.id.violence);
        AppFlow.type(report.commentInput, "Harmful");
        // The reason and text are both set, so the submit passes the local checks and reaches the
        // server. The refusal then shows as the unable_to_report_post toast, and the screen stays
        // open.
        report.findViewById(R.id.btn_submit).performClick();
        AppFlow.idleUntil(() -> report.getString(R.string.unable_to_report_post).equals(AppFlow.lastToast()));
        assertFalse(report.isFinishing());
    }

    /** Failing requests: posting keeps the composer open; details show the load error and retry works. */
    @Test
    public void failingRequestsAreHandled() {
        HomeActivity home = AppFlow.signUp("9100000104", "Wasim Khan");
        Store.Post stored = FeedJobsTest.post(home, "Still here");
        int posts = AppTestRunner.SERVER.posts().size();

        // Any request to a path in failing gets a failing reply from the stub server.
        AppTestRunner.SERVER.failing.add("posts/create");
        NewPostActivity composer = FeedJobsTest.openComposer(home);
        AppFlow.type(composer.binding.postText, "Will not go");
        composer.binding.btnPost.performClick();
        // The dialog is cleared when the request ends, so waiting for null waits for the failed
        // reply.
        AppFlow.idleUntil(() -> ProgressHelper.dialog == null);
        assertFalse(composer.isFinishing());
        // After the failure the composer stays open and the server holds no new post.
        assertEquals(posts, AppTestRunner.SERVER.posts().size());

        AppTestRunner.SERVER.failing.add("posts/details");
        PostDetailsActivity details = openDetails(stored.id);
        assertEquals(details.getString(R.string.unable_to_load_details), details.binding.errorText.getText().toString());
        // The failure is removed before Retry, so the retried request reaches the server and the
        // content layout can show.
        AppTestRunner.SERVER.failing.remove("posts/details");
        details.findViewById(R.id.retry).performClick();
        AppFlow.idleUntil(() -> details.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Still here", details.binding.postText.getText().toString());
    }

    /** Over several pages the Home feed shows every post once, newest first. */
    @Test
    public void feedPagesShowEachPostOnce() throws Exception {
        org.json.JSONObject other = GroupPageJobsTest.other("9100000301", "Meena Rao");
        // Twenty-four posts by another user, so the Home feed has to load more than once to show
        // them all.
        for (int i = 1; i <= 24; i++) StartJobsTest.post("posts/create", other, "text", "Paging post " + i);
        HomeFragment feed = FeedJobsTest.feed(AppFlow.signUp("9100000302", "Vijay Rao"));
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) feed.binding.r;
        // Each pass scrolls to the last item and waits until the list grows or loadingMore is set.
        // The loop ends once loadingMore is true after a scroll.
        while (!feed.loadingMore) {
            int size = feed.feedItems.size();
            list.scrollToPosition(size - 1);
            AppFlow.idleUntil(() -> feed.feedItems.size() != size || feed.loadingMore);
        }
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        // Only Post items are collected; the feed list also holds items of other kinds.
        for (Object o : feed.feedItems) if (o instanceof app.model.Post) ids.add(((app.model.Post) o).id);
        // Each id must be below the one before it. This rules out repeated posts and requires
        // descending order.
        for (int i = 1; i < ids.size(); i++) assertTrue(ids + "", ids.get(i) < ids.get(i - 1));
        for (Store.Post p : AppTestRunner.SERVER.posts()) {
            // Every post by the other user must appear, so no page was skipped.
            if (p.authorId == other.optInt("id")) assertTrue(p.text, ids.contains(p.id));
        }
    }
}
