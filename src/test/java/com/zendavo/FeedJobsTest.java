/*
 * Drives the app's feed and post screens end to end under Robolectric, against the one server that
 * AppTestRunner starts for the whole JVM, and checks both what the screens show and what the
 * server stored. Most tests follow the same path through the static helpers: sign up through
 * AppFlow, open the feed tab with feed, write a post with openComposer and publish, find it with
 * waitInFeed, lay out its row with row, then click through dialogs and started activities. The
 * server is shared by every test, so each test signs up with its own phone number and finds its
 * data by id or as the newest stored entry. Static state that outlives a test, such as the
 * progress dialog and FileProvider's root cache, is cleared around each test.
 */
package com.zendavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.CommentActivity;
import com.zendavo.Activity.CompleteProfileActivity;
import com.zendavo.Activity.EditPostActivity;
import com.zendavo.Activity.FeedPostImagesActivity;
import com.zendavo.Activity.FullImageActivity;
import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.NewPostImagesActivity;
import com.zendavo.Activity.TagFollowersActivity;
import com.zendavo.Activity.PostDetailsActivity;
import com.zendavo.Activity.PostLikesUserActivity;
import com.zendavo.Activity.ReportActivity;
import com.zendavo.views.CustomSwipeToRefresh;

import java.io.File;
import java.io.FileOutputStream;

import app.feed.PostViewHolder;
import com.zendavo.Util.App;
import app.ui.ProgressHelper;
import app.model.Post;
import app.social.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

/** The feed and post jobs, each started the way the app opens it. */
@RunWith(AppTestRunner.class)
public class FeedJobsTest {

    /**
     * The click has to come first, because it is what queues the intent that AppFlow.nextStarted
     * takes from Home. AppFlow.follow then returns the NewPostActivity for that intent, and the
     * test drives that activity.
     */
    static NewPostActivity openComposer(HomeActivity home) {
        home.createPost.performClick();
        return AppFlow.follow(AppFlow.nextStarted(home), NewPostActivity.class);
    }

    /** Writes the text in the composer, posts it and returns what the server stored. */
    static Store.Post publish(NewPostActivity composer, String text) {
        // The text is typed before the post button is clicked, because the composer reads the
        // field when it sends.
        AppFlow.type(composer.binding.postText, text);
        composer.binding.btnPost.performClick();
        // The server is read straight after this wait, so the test relies on the composer
        // finishing only once its post has been stored.
        AppFlow.idleUntil(composer::isFinishing);
        // Posts are appended, so the last element is the one just published, as long as nothing
        // else posted meanwhile. If the list were empty, get(-1) would throw.
        java.util.List<Store.Post> posts = AppTestRunner.SERVER.posts();
        return posts.get(posts.size() - 1);
    }

    /**
     * Opens the composer from Home and publishes the text in one step, returning the server's
     * record.
     */
    static Store.Post post(HomeActivity home, String text) {
        return publish(openComposer(home), text);
    }

    /** The feed tab's fragment, once a page has loaded. */
    static HomeFragment feed(HomeActivity home) {
        // Pager index 1 is the feed tab. The wait needs three things: the fragment exists, its
        // list has an item, and the spinner has stopped. The size check alone proves little,
        // because feedItems also holds non-Post entries such as the menu adapter.
        home.viewPager.setCurrentItem(1);
        AppFlow.idleUntil(() -> home.feedFragment != null && home.feedFragment.feedItems.size() > 0
                && !((CustomSwipeToRefresh) home.feedFragment.binding.s).isRefreshing());
        return home.feedFragment;
    }

    static Post inFeed(HomeFragment feed, int id) {
        // feedItems mixes Post rows with other kinds of entry, such as the menu adapter and a
        // suggestions list. Only a Post with a matching id counts, and null means absent, so
        // callers can poll this method.
        for (Object o : feed.feedItems) if (o instanceof Post && ((Post) o).id == id) return (Post) o;
        return null;
    }

    static Post waitInFeed(HomeFragment feed, int id) {
        // A lambda cannot hand back the Post it found, so the method polls for its presence and
        // then looks it up again.
        AppFlow.idleUntil(() -> inFeed(feed, id) != null);
        return inFeed(feed, id);
    }

    /** The row showing the post, laid out on a tall screen. */
    static PostViewHolder row(HomeFragment feed, Post post) {
        // A RecyclerView binds holders only for positions that are laid out. Measuring and laying
        // out at exactly 480 by 6000 pixels binds many rows at once, so the post's row is found
        // without scrolling. A row placed past that height gives null, and a non-post holder at
        // that index makes the cast throw.
        RecyclerView list = (RecyclerView) feed.binding.r;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        // The post's index in feedItems is used as the adapter position, which assumes the two
        // line up one to one.
        return (PostViewHolder) list.findViewHolderForAdapterPosition(feed.feedItems.indexOf(post));
    }

    static AlertDialog latestDialog() {
        // The most recently shown dialog is returned. The assertion turns a missing dialog into a
        // clear failure before the cast.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return (AlertDialog) d;
    }

    static void chooseItem(AlertDialog dialog, int which) {
        ListView list = dialog.getListView();
        // performItemClick needs a view, so one is built from the adapter for that position. The
        // index picks the option: in the share dialog the tests use 0 for sharing now and 1 for
        // sharing with other apps.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
    }

    /** Details opened the way a notification or a link does: Home with the post_id extra. */
    static PostDetailsActivity details(int postId) {
        // post_id is passed as a string, so id 42 goes in as "42". Home reads it and starts the
        // details screen itself, and started then skips any other screens Home launched first.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("post_id", postId + "");
        HomeActivity home = AppFlow.start(HomeActivity.class, intent);
        PostDetailsActivity details = AppFlow.follow(started(home, PostDetailsActivity.class), PostDetailsActivity.class);
        // The method returns only after the post has loaded and the content layout is visible, so
        // callers can read its text at once.
        AppFlow.idleUntil(() -> details.post != null && details.binding.contentLayout.getVisibility() == View.VISIBLE);
        return details;
    }

    /** The first screen of the class (null: the first link) that the activity started; others are skipped. */
    static Intent started(Activity activity, Class<?> cls) {
        Intent next;
        // Each call takes the next queued intent off the activity, so non-matching intents before
        // the match are used up, and any after it stay queued. With cls null, any ACTION_VIEW
        // intent matches; that is how the tests catch links the app opens.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (cls == null ? Intent.ACTION_VIEW.equals(next.getAction())
                    : next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) return next;
        }
        // The queue ran out without a match, and the error names the screen or link that was
        // awaited.
        throw new AssertionError((cls == null ? "a link" : cls.getName()) + " not started");
    }

    /** Signs out as the app's logout does and forgets the screens the earlier user started. */
    static void signOut() {
        App.logout();
        // The empty body is intended, because each pass of the condition takes one intent.
        // Draining the queue keeps started and AppFlow.nextStarted, in the next user's steps, from
        // picking up the previous user's screens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /**
     * JUnit runs this after each test, including tests that fail.
     */
    @After
    public void closeProgress() {
        // The progress dialog is kept in a static field; a later test must not find this one's.
        ProgressHelper.dialog = null;
    }

    /** FileProvider keeps the roots it read in a static cache; each test has its own storage folders. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider's private static field is reached through reflection. Without the clear, a
        // root cached by an earlier test would resolve files against that test's folder. If the
        // library renamed the field, setup would fail with NoSuchFieldException.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    static Uri picture(String name) throws Exception {
        // createTempFile adds a unique part to the name, so two calls with the same name still
        // give different files.
        File file = File.createTempFile("pic-" + name, ".png");
        // A real 40 by 30 ARGB bitmap is written as a PNG, so the app reads actual image bytes.
        // The result is a file uri.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Picks pictures in the composer the way the gallery answers. */
    static void pickImages(NewPostActivity composer, Uri... uris) {
        // The click makes the composer start a picker for a result, and the test takes that
        // request intent. receiveResult then answers the request with data shaped like a gallery's
        // reply.
        composer.binding.selectImage.performClick();
        Intent chooser = shadowOf(composer).getNextStartedActivityForResult().intent;
        Intent data = new Intent();
        // One pick goes in the data uri. Several picks go in ClipData: the first becomes the
        // clip's raw-uri item and the rest are added after it. With no uris at all, uris[0] would
        // throw.
        if (uris.length == 1) {
            data.setData(uris[0]);
        } else {
            android.content.ClipData clip = android.content.ClipData.newRawUri("images", uris[0]);
            for (int i = 1; i < uris.length; i++) clip.addItem(new android.content.ClipData.Item(uris[i]));
            data.setClipData(clip);
        }
        shadowOf(composer).receiveResult(chooser, Activity.RESULT_OK, data);
    }

    /** The feed tab shows the services grid and the newest post first; pull to refresh keeps one copy. */
    @Test
    public void homeFeed() {
        // The SIM country is set before sign-up, so the app sees it from the start. The grid count
        // asserted below is taken with this setting in place.
        org.robolectric.shadows.ShadowTelephonyManager phone = shadowOf(
                (android.telephony.TelephonyManager) org.robolectric.RuntimeEnvironment.getApplication()
                        .getSystemService(android.content.Context.TELEPHONY_SERVICE));
        phone.setSimCountryIso("in");
        HomeActivity home = AppFlow.signUp("9100000001", "Asha Patil");
        HomeFragment feed = feed(home);
        // The services grid has 8 items. The identity check shows that the grid's adapter object
        // itself sits at index 0 of feedItems, ahead of every post.
        assertEquals(8, feed.menuAdapter.getItemCount());
        assertTrue(feed.feedItems.get(0) == feed.menuAdapter);

        Store.Post stored = post(home, "First sowing of the season #wheat");
        // waitInFeed polls until the feed lists the new post, with no pull needed.
        Post shown = waitInFeed(feed, stored.id);
        // firstPost skips the grid entry, so the new post has to be the first Post in the list.
        assertEquals(shown, firstPost(feed));
        assertEquals("First sowing of the season #wheat", row(feed, shown).postText.getText().toString());
        assertEquals("Asha Patil", row(feed, shown).userName.getText().toString());

        // The refresh reloads the first page. Counting the post's copies shows that the reload
        // replaced the items instead of appending them again.
        pullToRefresh((SwipeRefreshLayout) feed.binding.s);
        AppFlow.idleUntil(() -> !((CustomSwipeToRefresh) feed.binding.s).isRefreshing() && inFeed(feed, stored.id) != null);
        long copies = feed.feedItems.stream().filter(o -> o instanceof Post && ((Post) o).id == stored.id).count();
        assertEquals(1, copies);

        // The complete-profile card opens the profile form; its cross hides it.
        ((View) feed.binding.q).performClick();
        // Only the class name of Home's next started intent is checked; that screen is not
        // followed.
        assertEquals(CompleteProfileActivity.class.getName(), AppFlow.nextStarted(home).getComponent().getClassName());
        ((View) feed.binding.o).performClick();
        assertEquals(View.GONE, ((View) feed.binding.q).getVisibility());
    }

    /** What a pull on the list does: the spinner shows and the layout's refresh listener runs. */
    static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            // The listener is kept in a private field, so it is read through reflection, and a
            // library rename would fail the test here.
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            // setRefreshing(true) comes first, as in a real pull. Callers then wait for
            // isRefreshing to turn false, which marks the end of the reload.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // Reflection errors become an AssertionError, so the test fails instead of going on
            // without a refresh.
            throw new AssertionError(e);
        }
    }

    static Post firstPost(HomeFragment feed) {
        // Returns the first Post in list order, or null if the feed holds no posts.
        for (Object o : feed.feedItems) if (o instanceof Post) return (Post) o;
        return null;
    }

    /** A post with two pictures and a follower tagged is sent as multipart and stored. */
    @Test
    public void createPostWithImages() throws Exception {
        HomeActivity home = AppFlow.signUp("9100000002", "Bhavna Rao");
        NewPostActivity composer = openComposer(home);
        // Two picked files go through the multi-pick ClipData branch of pickImages.
        pickImages(composer, picture("field"), picture("crop"));
        assertEquals(View.VISIBLE, composer.binding.imageCollectionView.getVisibility());
        Store.Post stored = publish(composer, "Our new drip line #dripline");
        assertEquals("Our new drip line #dripline", stored.text);
        // Each picked picture is stored as its own media entry on the post.
        assertEquals(2, stored.media.size());
        assertEquals("Your post has been published", AppFlow.lastToast());

        // The next post suggests the hashtags in use; a tap adds one to the text.
        NewPostActivity next = openComposer(home);
        // The hashtag suggestions load after the composer opens, so the test waits for their
        // layout before finding the chip's index.
        AppFlow.idleUntil(() -> next.binding.hashtagsLayout.getVisibility() == View.VISIBLE);
        int chip = next.hashtags.indexOf("#dripline");
        RecyclerView chips = next.binding.suggestedHashtags;
        // The chip list is measured very wide, so even a chip far along the row is laid out and
        // has a holder to click.
        chips.measure(View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 100000, 200);
        // Text is typed first, so the tap appends the tag after a space: "Second season" becomes
        // "Second season #dripline".
        AppFlow.type(next.binding.postText, "Second season");
        chips.findViewHolderForAdapterPosition(chip).itemView.performClick();
        assertEquals("Second season #dripline", next.binding.postText.getText().toString());

        // A video of a few hundred kilobytes from the gallery is taken, not refused as too large.
        File video = File.createTempFile("clip", ".mp4");
        // The file holds 300 * 1024 = 307200 zero bytes. Only the too-large toast is checked, and
        // it must not be the last toast shown.
        java.nio.file.Files.write(video.toPath(), new byte[300 * 1024]);
        next.binding.selectVideo.performClick();
        Intent videos = shadowOf(next).getNextStartedActivityForResult().intent;
        shadowOf(next).receiveResult(videos, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertFalse(next.getString(R.string.file_too_large).equals(AppFlow.lastToast()));
    }

    /** Text shared into the app from another app opens the composer filled in. */
    @Test
    public void sharedTextOpensComposer() throws Exception {
        AppFlow.signUp("9100000003", "Chetan Desai");
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Read this about soil health");
        // The share intent is handed to the composer directly, as another app would send it.
        NewPostActivity composer = AppFlow.start(NewPostActivity.class, share);
        assertEquals("Read this about soil health", composer.binding.postText.getText().toString());
        // Publishing the field's own text shows that what the intent filled in is what gets
        // stored.
        Store.Post stored = publish(composer, composer.binding.postText.getText().toString());
        assertEquals("Read this about soil health", stored.text);

        // A picture shared with a caption brings both.
        Intent picture = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, picture("share")).putExtra(Intent.EXTRA_TEXT, "Our greenhouse");
        // EXTRA_STREAM carries one picture, so exactly one media entry is expected along with the
        // caption.
        NewPostActivity second = AppFlow.start(NewPostActivity.class, picture);
        assertEquals("Our greenhouse", second.binding.postText.getText().toString());
        Store.Post withPicture = publish(second, "Our greenhouse");
        assertEquals(1, withPicture.media.size());
    }

    /** Like and unlike in the feed move the count on screen and on the server. */
    @Test
    public void likeAndUnlike() {
        HomeActivity home = AppFlow.signUp("9100000004", "Deepa Nair");
        HomeFragment feed = feed(home);
        Store.Post stored = post(home, "Tomatoes ready");
        Post shown = waitInFeed(feed, stored.id);
        PostViewHolder holder = row(feed, shown);
        holder.likeLayout.performClick();
        // The count changes before any idling, so the screen updates before the server answers.
        assertEquals("1", holder.likesCount.getText().toString());
        // Waiting for the button to be enabled again keeps the second tap from landing while the
        // first request is still pending.
        AppFlow.idleUntil(() -> stored.likes.size() == 1 && holder.likeButton.isEnabled());
        holder.likeLayout.performClick();
        assertEquals("0", holder.likesCount.getText().toString());
        AppFlow.idleUntil(() -> stored.likes.isEmpty() && holder.likeButton.isEnabled());
    }

    /** Read more shows the whole of a long post and leaves its like as it was. */
    @Test
    public void readMoreShowsTheWholePost() {
        HomeActivity home = AppFlow.signUp("9100000019", "Kiran Rao");
        HomeFragment feed = feed(home);
        // "drip irrigation" is 15 characters, so 20 copies joined by single spaces give 20 * 15 +
        // 19 = 319 characters. The collapsed row is expected to show 200.
        String text = String.join(" ", java.util.Collections.nCopies(20, "drip irrigation"));
        Store.Post stored = post(home, text);
        Post shown = waitInFeed(feed, stored.id);
        assertEquals(200, row(feed, shown).postText.getText().length());
        row(feed, shown).readMore.performClick();
        // row is called again after the click, because expanding the text rebinds the row, and the
        // old reference could be stale.
        PostViewHolder holder = row(feed, shown);
        assertEquals(text, holder.postText.getText().toString());
        // A like sent from the expanded row still reaches the server as exactly one like.
        holder.likeLayout.performClick();
        AppFlow.idleUntil(() -> stored.likes.size() == 1);
    }

    /** "Share now" shares the post into the user's feed; "share with" offers it to other apps. */
    @Test
    public void share() {
        HomeActivity home = AppFlow.signUp("9100000005", "Esha Kulkarni");
        HomeFragment feed = feed(home);
        Store.Post stored = post(home, "Mandi rates are up");
        Post shown = waitInFeed(feed, stored.id);
        // Posts are appended, so the share will land at index before, the old size.
        int before = AppTestRunner.SERVER.posts().size();
        row(feed, shown).shareLayout.performClick();
        chooseItem(latestDialog(), 0);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.idleUntil(() -> AppTestRunner.SERVER.posts().size() == before + 1);
        Store.Post shared = AppTestRunner.SERVER.posts().get(before);
        // The shared record's postType and sharedId are checked against the values the app sends
        // for a share.
        assertEquals(3, shared.postType);
        assertEquals(stored.id, shared.sharedId);

        // The share shows in the feed; tapping the post inside it opens that post's details.
        pullToRefresh((SwipeRefreshLayout) feed.binding.s);
        Post sharedRow = waitInFeed(feed, shared.id);
        RecyclerView list = (RecyclerView) feed.binding.r;
        layOut(list);
        // Shares use their own holder type. Tapping the embedded post opens the original post's
        // details, and the text check confirms it.
        app.holder.SharedPostViewHolder holder = (app.holder.SharedPostViewHolder) list.findViewHolderForAdapterPosition(feed.feedItems.indexOf(sharedRow));
        holder.productView.performClick();
        PostDetailsActivity details = AppFlow.follow(started(home, PostDetailsActivity.class), PostDetailsActivity.class);
        AppFlow.idleUntil(() -> details.post != null);
        assertEquals("Mandi rates are up", details.binding.postText.getText().toString());

        // inFeed is called again because the refresh replaced feedItems, so the earlier Post
        // object may no longer be in the list.
        row(feed, inFeed(feed, stored.id)).shareLayout.performClick();
        chooseItem(latestDialog(), 1);
        // The single-element array lets the polling lambda keep the intent it found.
        Intent[] sent = new Intent[1];
        AppFlow.idleUntil(() -> {
            // Each poll takes one started intent and keeps it only if it is a chooser. The actual
            // ACTION_SEND intent is carried inside the chooser as EXTRA_INTENT.
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) sent[0] = next;
            return sent[0] != null;
        });
        Intent send = sent[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text has to carry a link to the post made from its id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("feedpost.php?post=" + stored.id));
    }

    /** The comment button opens the post's comments; a new one is listed and the count follows. */
    @Test
    public void comments() {
        HomeActivity home = AppFlow.signUp("9100000006", "Farhan Shaikh");
        HomeFragment feed = feed(home);
        Store.Post stored = post(home, "Which seed for rabi?");
        Post shown = waitInFeed(feed, stored.id);
        row(feed, shown).commentLayout.performClick();
        CommentActivity comments = AppFlow.follow(AppFlow.nextStarted(home), CommentActivity.class);
        // The wait lets the comment screen's first load finish, so the new comment isn't wiped out
        // by a late reload.
        AppFlow.idleUntil(() -> !((SwipeRefreshLayout) comments.binding.swipeRefresh).isRefreshing());
        AppFlow.type(comments.binding.commentInput, "Try HD-2967");
        comments.findViewById(R.id.send).performClick();
        // The comment screen's list may hold null entries, so the wait looks for a non-null one.
        AppFlow.idleUntil(() -> comments.comments.stream().anyMatch(c -> c != null));
        assertEquals("Try HD-2967", stored.comments.get(0).text);
        RecyclerView list = comments.binding.commentsList;
        // A spec of 0 means UNSPECIFIED with size 0, so the list measures to its content before
        // the fixed layout.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertTrue(text(list).contains("Try HD-2967"));
        // The feed's comment count follows through the shared Post, and the wait holds until it
        // reads 1.
        AppFlow.idleUntil(() -> inFeed(feed, stored.id) != null && inFeed(feed, stored.id).comments == 1);
        assertEquals("1", row(feed, inFeed(feed, stored.id)).commentCount.getText().toString());
    }

    static String text(View v) {
        // Collects the text depth first, putting each TextView's text on its own line. Callers
        // only test with contains, so the layout's order does not matter.
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(text(g.getChildAt(i)));
        }
        return sb.toString();
    }

    /** Home with a post_id (as from a notification) opens the post with its text and counts. */
    @Test
    public void postDetails() {
        HomeActivity home = AppFlow.signUp("9100000007", "Gita Joshi");
        Store.Post stored = post(home, "Drone spraying demo today");
        // details opens the post the way a notification does, through Home with post_id.
        PostDetailsActivity details = details(stored.id);
        assertEquals("Drone spraying demo today", details.binding.postText.getText().toString());
        assertEquals("Gita Joshi", details.binding.name.getText().toString());
        details.binding.likeButton.performClick();
        AppFlow.idleUntil(() -> stored.likes.size() == 1);
        // The likes label can carry more after the number, so only its start is checked.
        AppFlow.idleUntil(() -> details.binding.likesCount.getText().toString().startsWith("1"));

        // Share from the details: "share now" into the feed, "share with" as an image to other apps.
        int before = AppTestRunner.SERVER.posts().size();
        // Sharing from the details screen uses the same two-option dialog as the feed, with 0 for
        // sharing now and 1 for other apps.
        details.findViewById(R.id.share).performClick();
        chooseItem(latestDialog(), 0);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.idleUntil(() -> AppTestRunner.SERVER.posts().size() == before + 1);
        assertEquals(stored.id, AppTestRunner.SERVER.posts().get(before).sharedId);
        details.findViewById(R.id.share).performClick();
        chooseItem(latestDialog(), 1);
        Intent[] sent = new Intent[1];
        AppFlow.idleUntil(() -> {
            Intent next = shadowOf(details).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) sent[0] = next;
            return sent[0] != null;
        });
        Intent send = sent[0].getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the post's id is required in the shared text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("" + stored.id));
    }

    /** The owner edits then deletes after confirming; another user reports with a reason. */
    @Test
    public void editDeleteReport() {
        HomeActivity home = AppFlow.signUp("9100000008", "Hari Verma");
        Store.Post stored = post(home, "Selling 2 quintal onion");
        PostDetailsActivity details = details(stored.id);
        details.findViewById(R.id.more).performClick();
        // For the owner, the more menu's index 2 opens the editor. For another user, index 1 opens
        // the report form (see below).
        chooseItem(latestDialog(), 2);
        EditPostActivity edit = AppFlow.follow(AppFlow.nextStarted(details), EditPostActivity.class);
        assertEquals("Selling 2 quintal onion", edit.binding.postInput.getText().toString());
        AppFlow.type(edit.binding.postInput, "Selling 3 quintal onion");
        edit.findViewById(R.id.btn_post).performClick();
        AppFlow.idleUntil(edit::isFinishing);
        // The Store.Post returned by publish reflects the server's later changes, so the edited
        // text is read straight off it.
        assertEquals("Selling 3 quintal onion", stored.text);

        // signOut drains the started screens, so the next user's started calls see only their own.
        signOut();
        AppFlow.signUp("9100000009", "Indu Menon");
        PostDetailsActivity other = details(stored.id);
        other.findViewById(R.id.more).performClick();
        chooseItem(latestDialog(), 1);
        ReportActivity report = AppFlow.follow(AppFlow.nextStarted(other), ReportActivity.class);
        // Choosing the other reason, with a typed comment, is expected to be stored as category
        // "Other" with that description.
        report.reasonGroup.check(R.id.other);
        AppFlow.type(report.commentInput, "Looks like spam");
        report.findViewById(R.id.btn_submit).performClick();
        AppFlow.idleUntil(report::isFinishing);
        // The newest report is the last in the server's list.
        Store.Report stored2 = AppTestRunner.SERVER.reports().get(AppTestRunner.SERVER.reports().size() - 1);
        assertEquals("Other", stored2.category);
        assertEquals("Looks like spam", stored2.description);

        signOut();
        AppFlow.signInWithOtp("9100000008");
        PostDetailsActivity own = details(stored.id);
        own.findViewById(R.id.more).performClick();
        // For the owner, index 1 is delete, and it asks for confirmation before anything is sent.
        chooseItem(latestDialog(), 1);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The post only becomes deleted after the dialog's positive button, so the wait covers the
        // request.
        AppFlow.idleUntil(() -> stored.deleted);
    }

    /** The likes count opens who liked the post; the owner follows a liker from the list. */
    @Test
    public void likesList() {
        HomeActivity home = AppFlow.signUp("9100000010", "Jaya Pillai");
        Store.Post stored = post(home, "Paddy transplanting done");
        signOut();
        AppFlow.signUp("9100000011", "Kiran Shetty");
        PostDetailsActivity liker = details(stored.id);
        liker.binding.likeButton.performClick();
        AppFlow.idleUntil(() -> stored.likes.size() == 1);

        // The owner opens the post from the like's notification, then who liked it.
        signOut();
        // The owner signs back in by one-time code, and the returned intent is followed into Home.
        HomeActivity owner = AppFlow.follow(AppFlow.signInWithOtp("9100000010"), HomeActivity.class);
        // started skips any other screens Home launched before the notifications screen.
        owner.notification.performClick();
        com.zendavo.Activity.NotificationsActivity notes = AppFlow.follow(
                started(owner, com.zendavo.Activity.NotificationsActivity.class), com.zendavo.Activity.NotificationsActivity.class);
        AppFlow.idleUntil(() -> !notes.notifications.isEmpty());
        layOut(notes.binding.recyclerView);
        // The first notification row is expected to be the like, and it opens the post's details.
        notes.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        PostDetailsActivity details = AppFlow.follow(AppFlow.nextStarted(notes), PostDetailsActivity.class);
        AppFlow.idleUntil(() -> details.post != null);
        assertEquals("Paddy transplanting done", details.binding.postText.getText().toString());
        details.binding.likesCount.performClick();
        PostLikesUserActivity likes = AppFlow.follow(AppFlow.nextStarted(details), PostLikesUserActivity.class);
        AppFlow.idleUntil(() -> likes.likesList.stream().anyMatch(o -> o != null));
        RecyclerView list = likes.binding.recyclerView;
        layOut(list);
        // The follow button is found in the first liker row after the list is laid out.
        TextView follow = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow);
        assertTrue(text(list).contains("Kiran Shetty"));
        assertEquals(likes.getString(R.string.follow), follow.getText().toString());
        follow.performClick();
        int jaya = AppTestRunner.SERVER.userByMobile("9100000010").id;
        int kiran = AppTestRunner.SERVER.userByMobile("9100000011").id;
        // follows takes the follower's id first, so the owner follows the liker here.
        AppFlow.idleUntil(() -> AppTestRunner.SERVER.follows(jaya, kiran));
        // The label turns into unfollow only after the server answers, hence the wait.
        AppFlow.idleUntil(() -> likes.getString(R.string.unfollow).contentEquals(follow.getText()));
    }

    static void layOut(View v) {
        // Exact 480 by 4000 specs bind enough rows for the position lookups the tests make.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
    }

    /** A post's pictures open from the feed in the gallery; one opens full screen and downloads. */
    @Test
    public void images() throws Exception {
        HomeActivity home = AppFlow.signUp("9100000012", "Lata Iyer");
        HomeFragment feed = feed(home);
        NewPostActivity composer = openComposer(home);
        pickImages(composer, picture("a"), picture("b"));
        Store.Post stored = publish(composer, "Before and after");
        Post shown = waitInFeed(feed, stored.id);
        android.view.ViewGroup grid = row(feed, shown).imageCollection;
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The first thumbnail opens the gallery with both of the post's pictures.
        grid.getChildAt(0).performClick();
        FeedPostImagesActivity gallery = AppFlow.follow(started(home, FeedPostImagesActivity.class), FeedPostImagesActivity.class);
        assertEquals(2, gallery.images.size());
        RecyclerView list = gallery.findViewById(R.id.recyclerview);
        layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        FullImageActivity full = AppFlow.follow(AppFlow.nextStarted(gallery), FullImageActivity.class);
        // The full-screen URL is the server's base URL, then "uploads/", then the stored path of
        // the second media entry.
        assertEquals(AppTestRunner.SERVER.url() + "uploads/" + stored.media.get(1).path, full.imageUrl);
        full.findViewById(R.id.menu).performClick();
        // Menu option 0 downloads the image, and the toast confirms it once the download ends.
        chooseItem(latestDialog(), 0);
        AppFlow.idleUntil(() -> full.getString(R.string.image_downloaded).equals(AppFlow.lastToast()));
    }

    /** A follower is tagged, pictures are reviewed in NewPostImagesActivity (one removed), followers only. */
    @Test
    public void createPostReviewImagesAndTag() throws Exception {
        AppFlow.signUp("9100000013", "Mohan Gowda");
        Store.User mohan = AppTestRunner.SERVER.userByMobile("9100000013");
        signOut();
        AppFlow.signUp("9100000014", "Neha Bhat");
        // The second user follows the first, so the first user's follower list has someone to tag.
        Store.User neha = AppTestRunner.SERVER.userByMobile("9100000014");
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), com.zendavo.Activity.UserProfileActivity2.class)
                .putExtra("profile_id", "" + mohan.id);
        com.zendavo.Activity.UserProfileActivity2 p = AppFlow.start(com.zendavo.Activity.UserProfileActivity2.class, profile);
        // followState is non-null once the profile has loaded; clicking earlier could act on an
        // unknown state.
        AppFlow.idleUntil(() -> p.profileFragment.followState != null);
        p.profileFragment.viewBinding.followButton.performClick();
        AppFlow.idleUntil(() -> AppTestRunner.SERVER.follows(neha.id, mohan.id));
        signOut();
        HomeActivity home = AppFlow.follow(AppFlow.signInWithOtp("9100000013"), HomeActivity.class);

        NewPostActivity composer = openComposer(home);
        composer.binding.tagPeople.performClick();
        // The tag screen is built from the composer's own for-result intent.
        TagFollowersActivity tags = AppFlow.follow(shadowOf(composer).getNextStartedActivityForResult().intent, TagFollowersActivity.class);
        AppFlow.idleUntil(() -> tags.followers.stream().anyMatch(o -> o != null));
        layOut(tags.binding.followersList);
        assertTrue(text(tags.binding.followersList).contains("Neha Bhat"));
        tags.binding.followersList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tag).performClick();
        tags.findViewById(R.id.done).performClick();
        // The result is delivered with null data, and the composer is still expected to show the
        // tagged name afterward.
        shadowOf(composer).receiveResult(new Intent(composer, TagFollowersActivity.class), Activity.RESULT_OK, null);
        assertTrue(composer.binding.username.getText().toString().contains("with Neha Bhat"));

        pickImages(composer, picture("one"), picture("two"));
        composer.binding.imageCollectionView.getChildAt(0).performClick();
        // Tapping a thumbnail opens the review screen for a result; its intent is kept to answer
        // it later.
        Intent review = shadowOf(composer).getNextStartedActivityForResult().intent;
        NewPostImagesActivity images = AppFlow.follow(review, NewPostImagesActivity.class);
        RecyclerView list = images.findViewById(R.id.recyclerview);
        layOut(list);
        // Removing the second picture leaves one, which the media count below confirms.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.remove_image).performClick();
        images.findViewById(R.id.done).performClick();
        shadowOf(composer).receiveResult(review, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, composer.binding.layoutImage.getVisibility());

        // Spinner index 1 is expected to be stored as privacy 2.
        composer.binding.privacy.setSelection(1);
        Store.Post stored = publish(composer, "Harvest with Neha");
        assertEquals(2, stored.privacy);
        assertEquals(1, stored.media.size());
        assertEquals(java.util.List.of(neha.id), stored.tags);
        // Tagging also has to create a notification for the tagged user that points at this post.
        assertTrue(AppTestRunner.SERVER.notifications().stream().anyMatch(n -> n.userId == neha.id && n.sourceId == stored.id));
    }

    /** More posts load on scroll, a suggestions row fills in, and a newer release asks to update. */
    @Test
    public void feedPagesSuggestionsAndUpdatePrompt() throws Exception {
        // The other user is set up over HTTP through StartJobsTest's helpers, so the feed has
        // suggestions and more than one page of posts.
        org.json.JSONObject other = StartJobsTest.signInByHttp("9100000015");
        StartJobsTest.post("auth/register", other, "name", "Om Thakur", "category_id", "1");
        StartJobsTest.post("groups/create", other, "name", "Millet Growers", "privacy_id", "1");
        StartJobsTest.post("pages/create", other, "name", "Millet Mart", "category_id", "1");
        // 16 posts are more than the first page's 10, which leaves 6 for the next page.
        for (int i = 1; i <= 16; i++) StartJobsTest.post("posts/create", other, "text", "Field note " + i, "user_type", "USER");
        // Raising the server's version makes the app show the update prompt. The finally block
        // sets it back to 31, so later tests sharing this server don't see 32.
        AppTestRunner.SERVER.appVersion = 32;
        try {
            HomeActivity home = AppFlow.signUp("9100000016", "Pooja Sen");
            HomeFragment feed = feed(home);
            AlertDialog update = latestDialog();
            TextView title = update.findViewById(androidx.appcompat.R.id.alertTitle);
            assertEquals(home.getString(R.string.update), title.getText().toString());
            update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The main looper is idled so the intent started by the button click is queued before
            // the check.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // started with null takes the first ACTION_VIEW intent, whose link has to end with
            // this app's package id.
            assertTrue(started(home, null).getData().toString().endsWith("?id=" + home.getPackageName()));

            long firstPage = feed.feedItems.stream().filter(o -> o instanceof Post).count();
            assertEquals(10, firstPage);
            // The suggestions row is an ArrayList inside feedItems and fills in later, so the test
            // waits until it is non-empty.
            java.util.ArrayList<?> suggestions = (java.util.ArrayList<?>) feed.feedItems.stream()
                    .filter(o -> o instanceof java.util.ArrayList).findFirst().get();
            AppFlow.idleUntil(() -> !suggestions.isEmpty());
            RecyclerView list = (RecyclerView) feed.binding.r;
            layOut(list);
            String row = text(list.findViewHolderForAdapterPosition(feed.feedItems.indexOf(suggestions)).itemView);
            // The row text is used as the failure message, so a failed check shows what the row
            // held.
            assertTrue(row, row.contains("Om Thakur") || row.contains("Millet Mart") || row.contains("Millet Growers"));

            // Scrolling to the last item and laying out again makes the list reach its end, which
            // has to load the next page.
            list.scrollToPosition(feed.feedItems.size() - 1);
            layOut(list);
            AppFlow.idleUntil(() -> feed.feedItems.stream().filter(o -> o instanceof Post).count() > firstPage);
        } finally {
            AppTestRunner.SERVER.appVersion = 31;
        }
    }

    /** A page's product in the feed and in its details opens WhatsApp with the seller's number. */
    @Test
    public void productEnquiry() throws Exception {
        org.json.JSONObject seller = StartJobsTest.signInByHttp("9100000017");
        StartJobsTest.post("auth/register", seller, "name", "Ravi Yadav", "category_id", "1");
        StartJobsTest.post("pages/create", seller, "name", "Yadav Seeds", "category_id", "1", "whatsapp", "9100000017");
        // The page is found by name, because other tests' pages share this server.
        Store.Page page = AppTestRunner.SERVER.pages().stream().filter(x -> x.name.equals("Yadav Seeds")).findFirst().get();
        StartJobsTest.post("pages/products/add", seller, "page_id", "" + page.id, "name", "Hybrid maize seed",
                "description", "5 kg bag", "min_price", "900", "max_price", "1100");
        // Adding a product stores it as a post, and it is the newest one.
        Store.Post product = AppTestRunner.SERVER.posts().get(AppTestRunner.SERVER.posts().size() - 1);

        HomeActivity home = AppFlow.signUp("9100000018", "Sunil Patel");
        HomeFragment feed = feed(home);
        Post shown = waitInFeed(feed, product.id);
        RecyclerView list = (RecyclerView) feed.binding.r;
        layOut(list);
        app.holder.ProductViewHolder holder = (app.holder.ProductViewHolder) list.findViewHolderForAdapterPosition(feed.feedItems.indexOf(shown));
        assertEquals(View.VISIBLE, holder.linkIcon.getVisibility());
        holder.linkIcon.performClick();
        Intent chat = started(home, null);
        // The expected link puts +91 before the number given at page creation and ends its text
        // parameter with the product name.
        assertTrue(chat.getData().toString().startsWith("https://api.whatsapp.com/send?phone=+919100000017&text="));
        assertTrue(chat.getData().getQueryParameter("text").endsWith("Hybrid maize seed"));

        PostDetailsActivity details = details(product.id);
        assertEquals(View.VISIBLE, details.binding.whatsappButton.getVisibility());
        details.binding.whatsappButton.performClick();
        // The details screen's button has to open the same chat link for this product.
        assertTrue(AppFlow.nextStarted(details).getData().toString().startsWith("https://api.whatsapp.com/send?phone=+919100000017"));
    }
}
