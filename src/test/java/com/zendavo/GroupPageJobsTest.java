/*
 * Robolectric tests for group and page screens: listing, the creation wizards, join and follow,
 * requests, invites, edits, meetings and products. Helpers seed the stub server first. Other users
 * are made over HTTP with other, groups and pages through groupOf and pageOf, and me builds the
 * signed-in user's credentials from the server store. The tests then open screens. drawer,
 * nextScreen and click follow each started intent past Home's permission request, photo puts a
 * fake image in the gallery, and answer returns picker and crop results. Each test ends by
 * checking the Store objects the server changed, found by name with group and page.
 */
package com.zendavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.Activity.AddProductActivity;
import com.zendavo.Activity.CreatePageActivity;
import com.zendavo.Activity.CreatePageGetStartedActivity;
import com.zendavo.Activity.EditPageActivity;
import com.zendavo.Activity.EditProductActivity;
import com.zendavo.Activity.InvitePageActivity;
import com.zendavo.Activity.ViewPageActivity;
import com.zendavo.Activity.CreateGroupActivity2;
import com.zendavo.Activity.CreateGroupsGetStartedActivity;
import com.zendavo.Activity.EditGroupActivity;
import com.zendavo.Activity.GroupMembersActivity;
import com.zendavo.Activity.GroupsPagesActivity;
import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.InviteGroupActivity;
import com.zendavo.Activity.LegalActivity;
import com.zendavo.Activity.NewMeetingActivity;
import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.RequestsActivity;
import com.zendavo.Activity.ViewGroupActivity;

import app.feed.FriendRequestViewHolder;
import app.feed.InviteViewHolder;
import app.network.ApiUrls;
import app.holder.ProductViewHolder;
import app.social.CreatePageStep2Fragment;
import app.social.FeedFragment;
import app.social.GroupsFragment;
import app.social.GroupsTabsFragment;
import app.social.PagesFragment;
import app.social.PagesFragment2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

/**
 * All tests share the runner's server store, which keeps data from earlier tests. Each test
 * therefore uses its own mobiles and names, so lookups by name find the record it made.
 */
@RunWith(AppTestRunner.class)
public class GroupPageJobsTest {

    /** Another user, signed in straight with the server (as another phone would), with a name. */
    static JSONObject other(String mobile, String name) throws Exception {
        // The user signs in over HTTP and registers a name with category 1. The returned JSON is
        // the credential object passed to StartJobsTest.post.
        JSONObject user = StartJobsTest.signInByHttp(mobile);
        StartJobsTest.post("auth/register", user, "name", name, "category_id", "1");
        return user;
    }

    static Store.Group group(String name) {
        // Returns the first group with exactly this name, or null when none matches.
        for (Store.Group g : AppTestRunner.SERVER.groups()) if (g.name.equals(name)) return g;
        return null;
    }

    /** A group made by user through the server; privacy 1 open, 2 closed. */
    static Store.Group groupOf(JSONObject user, String name, int privacy) throws Exception {
        // The create reply is not read; the new group is found again in the store by its name.
        StartJobsTest.post("groups/create", user, "name", name, "privacy_id", "" + privacy, "about", "About " + name);
        return group(name);
    }

    /**
     * Builds the same shape as the signed-in JSON: id as a string and the first of the user's
     * tokens. An unknown mobile (null user) or a user with no tokens throws inside the try, and
     * the error is rethrown as a RuntimeException.
     */
    static JSONObject me(String mobile) {
        Store.User u = AppTestRunner.SERVER.userByMobile(mobile);
        try {
            return new JSONObject().put("id", "" + u.id).put("accessToken", u.tokens.iterator().next());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Opens the drawer entry at position of Home's menu and returns the screen it starts. */
    static Intent drawer(HomeActivity home, int position) {
        // Position is an index into Home's drawer menu; these tests pass 8 for groups and 9 for
        // pages.
        RecyclerView menu = home.findViewById(R.id.menu_items);
        StartJobsTest.menuRow(menu, position).performClick();
        return nextScreen(home);
    }

    static ViewGroupActivity viewGroup(Store.Group g) {
        ViewGroupActivity screen = AppFlow.start(ViewGroupActivity.class, new Intent().putExtra("id", "" + g.id));
        AppFlow.idleUntil(() -> g.name.equals(screen.binding.nameText.getText().toString()));
        return screen;
    }

    /** The next screen started, past Home's notification permission request. */
    static Intent nextScreen(Activity from) {
        Intent next = AppFlow.nextStarted(from);
        // Skips started intents that have no component and carry the permission-request action.
        // The loop stops at the first intent with a component or another action.
        while (next.getComponent() == null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = AppFlow.nextStarted(from);
        }
        return next;
    }

    static <T extends Activity> T click(Activity from, int id, Class<T> next) {
        // Clicks the view with this id on from, then follows the screen it starts as the given
        // class.
        from.findViewById(id).performClick();
        return AppFlow.follow(nextScreen(from), next);
    }

    static Fragment step(CreateGroupActivity2 wizard, int index) {
        // Wizard steps are read in the fragment manager's order, index 0 being the first step.
        return wizard.getSupportFragmentManager().getFragments().get(index);
    }

    @Test
    public void groupsTabsListMyJoinedAndSuggestedGroups() throws Exception {
        // A second user owns the joined and suggested groups, so they differ from the group the
        // signed-up user makes.
        JSONObject asha = other("9300000001", "Asha");
        Store.Group joined = groupOf(asha, "Mango Growers", 1);
        Store.Group suggested = groupOf(asha, "Tea Estate Workers", 1);
        HomeActivity home = AppFlow.signUp("9300000002", "Bala");
        Store.Group mine = groupOf(me("9300000002"), "Bala Farmers", 1);
        StartJobsTest.post("groups/join", me("9300000002"), "group_id", "" + joined.id);
        GroupsPagesActivity screen = AppFlow.follow(drawer(home, 8), GroupsPagesActivity.class);
        GroupsTabsFragment tabs = (GroupsTabsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        ServicesJobsTest.waitShows(screen, mine.name);
        GroupsFragment myGroups = tabs.myGroupsFragment;
        AppFlow.idleUntil(() -> myGroups.suggestedList.size() > 0);
        // A joined group is not shown on the my-groups tab; it appears on tab 1.
        assertFalse(ServicesJobsTest.shows(myGroups.getView(), joined.name));
        // A tap on a suggested group opens it.
        rowShowing((RecyclerView) myGroups.binding.r, suggested.name).performClick();
        Intent open = nextScreen(screen);
        assertEquals(ViewGroupActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("" + suggested.id, open.getStringExtra("id"));
        tabs.binding.pager.setCurrentItem(1);
        ServicesJobsTest.waitShows(screen, joined.name);
    }

    @Test
    public void createGroupThroughTheWizard() {
        HomeActivity home = AppFlow.signUp("9300000011", "Chitra");
        GroupsPagesActivity groups = AppFlow.follow(drawer(home, 8), GroupsPagesActivity.class);
        // The wizard is reached through Get started; the terms button first opens the legal screen
        // with the groups terms URL.
        groups.findViewById(R.id.create_new_group).performClick();
        CreateGroupsGetStartedActivity start = AppFlow.follow(nextScreen(groups), CreateGroupsGetStartedActivity.class);
        LegalActivity terms = click(start, R.id.terms_button, LegalActivity.class);
        assertEquals(ApiUrls.termsUrl, terms.getIntent().getStringExtra("url"));
        CreateGroupActivity2 wizard = click(start, R.id.get_started_button, CreateGroupActivity2.class);
        View one = step(wizard, 0).getView();
        // Step one needs a name before Next moves the pager to item 1.
        AppFlow.type(one.findViewById(R.id.name), "Organic Circle");
        one.findViewById(R.id.next).performClick();
        assertEquals(1, wizard.binding.viewPager.getCurrentItem());
        View two = step(wizard, 1).getView();
        // Choosing "Closed" here is stored as privacy 2, as checked below.
        ServicesJobsTest.pick(two.findViewById(R.id.privacy), "Closed");
        two.findViewById(R.id.next).performClick();
        View three = step(wizard, 2).getView();
        AppFlow.type(three.findViewById(R.id.about), "Farmers growing without chemicals");
        AppFlow.type(three.findViewById(R.id.phone), "9300000011");
        three.findViewById(R.id.next).performClick();
        assertEquals(3, wizard.binding.viewPager.getCurrentItem());
        // Picking a logo asks for storage first; once it is granted, the gallery opens.
        step(wizard, 3).getView().findViewById(R.id.select_logo).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(wizard).getLastRequestedPermission();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        wizard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(wizard).getNextStartedActivityForResult().intent.getAction());
        // Finish sends the create request, and the wizard closes with RESULT_OK. The store then
        // holds every field typed, and the signed-in user as creator.
        step(wizard, 3).getView().findViewById(R.id.finish).performClick();
        AppFlow.idleUntil(wizard::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
        Store.Group g = group("Organic Circle");
        assertEquals(2, g.privacyId);
        assertEquals("Farmers growing without chemicals", g.about);
        assertEquals("9300000011", g.contactNo);
        assertEquals(AppTestRunner.SERVER.userByMobile("9300000011").id, g.creatorId);
    }

    @Test
    public void viewGroupJoinPostAndSeeItsFeed() throws Exception {
        // The group is open (privacy 1) and owned by someone else, so the button starts as Join.
        Store.Group g = groupOf(other("9300000021", "Deepa"), "Paddy Club", 1);
        AppFlow.signUp("9300000022", "Eshan");
        ViewGroupActivity screen = viewGroup(g);
        assertEquals("Join", screen.binding.actionButton.getText().toString());
        screen.binding.actionButton.performClick();
        // The label changes to Joined once the server has added the member.
        AppFlow.idleUntil(() -> "Joined".contentEquals(screen.binding.actionButton.getText()));
        assertTrue(g.members.contains(AppTestRunner.SERVER.userByMobile("9300000022").id));

        NewPostActivity composer = click(screen, R.id.post_button, NewPostActivity.class);
        AppFlow.type(composer.binding.postText, "First rain today in our village");
        composer.binding.btnPost.performClick();
        AppFlow.idleUntil(composer::isFinishing);
        // The last post in the server list is the newest one; the composer opened from a group
        // stores it with owner type group and the group id as source.
        Store.Post p = AppTestRunner.SERVER.posts().get(AppTestRunner.SERVER.posts().size() - 1);
        assertEquals("group", p.ownerType);
        assertEquals(g.id, p.sourceId);
        // A freshly opened group screen loads its feed and must show the new post.
        ServicesJobsTest.waitShows(viewGroup(g), "First rain today in our village");

        // Leaving asks first, then the same button joins again.
        screen.binding.actionButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.idleUntil(() -> "Join".contentEquals(screen.binding.actionButton.getText()));
        assertFalse(g.members.contains(AppTestRunner.SERVER.userByMobile("9300000022").id));
    }

    @Test
    public void adminAcceptsRequestSeesMembersAndInvites() throws Exception {
        JSONObject asker = other("9300000031", "Farid");
        JSONObject follower = other("9300000032", "Gita");
        AppFlow.signUp("9300000033", "Hari");
        // A closed group (privacy 2), so a join by another user becomes a pending request the
        // admin can accept.
        Store.Group g = groupOf(me("9300000033"), "Cotton Board", 2);
        StartJobsTest.post("groups/join", asker, "group_id", "" + g.id);
        // Following the admin puts this user in the admin's invite list.
        StartJobsTest.post("users/follow", follower, "profile_id", "" + AppTestRunner.SERVER.userByMobile("9300000033").id);
        ViewGroupActivity screen = viewGroup(g);

        RequestsActivity requests = click(screen, R.id.requests_button, RequestsActivity.class);
        ServicesJobsTest.waitShows(requests, "Farid");
        ((FriendRequestViewHolder) SearchChatJobsTest.row(requests.binding.recyclerView, 0)).acceptButton.performClick();
        AppFlow.idleUntil(() -> g.members.contains(asker.optInt("id")));

        GroupMembersActivity members = AppFlow.follow(clickMembers(screen), GroupMembersActivity.class);
        ServicesJobsTest.waitShows(members, "Farid");

        InviteGroupActivity invite = click(screen, R.id.invite_button, InviteGroupActivity.class);
        ServicesJobsTest.waitShows(invite, "Gita");
        ((InviteViewHolder) SearchChatJobsTest.row(invite.viewBinding.commentsList, 0)).invite.performClick();
        AppFlow.idleUntil(() -> g.invited.contains(follower.optInt("id")));
    }

    /**
     * Scrolls to each position so its holder is bound, then checks that row for the text. Throws
     * AssertionError when no row shows it, so the call is also an assertion.
     */
    static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            View row = SearchChatJobsTest.row(list, i).itemView;
            if (ServicesJobsTest.shows(row, text)) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    static Intent clickMembers(ViewGroupActivity screen) {
        // Tapping the members count starts the members screen; nextScreen returns that intent.
        screen.binding.membersText.performClick();
        return nextScreen(screen);
    }

    @Test
    public void adminEditsGroup() throws Exception {
        AppFlow.signUp("9300000041", "Indu");
        Store.Group g = groupOf(me("9300000041"), "Wheat Talk", 1);
        ViewGroupActivity screen = viewGroup(g);
        // For its own admin the action button reads Edit and opens the edit form.
        assertEquals("Edit", screen.binding.actionButton.getText().toString());
        screen.binding.actionButton.performClick();
        EditGroupActivity edit = AppFlow.follow(nextScreen(screen), EditGroupActivity.class);
        assertEquals("Wheat Talk", edit.binding.nameInput.getText().toString());
        AppFlow.type(edit.binding.nameInput, "Wheat and Barley Talk");
        // Update must finish the form and write the new name and email into the stored group.
        AppFlow.type(edit.binding.emailInput, "indu@example.com");
        edit.findViewById(R.id.update_button).performClick();
        AppFlow.idleUntil(edit::isFinishing);
        assertEquals("Wheat and Barley Talk", g.name);
        assertEquals("indu@example.com", g.email);

        // The admin adds a cover: the picked photo is cropped wide, then uploaded.
        AppFlow.idleUntil(() -> screen.binding.bannerHint.isShown());
        screen.binding.bannerHint.performClick();
        // The first answer returns the picked photo; the second returns the crop result for the
        // same image.
        answer(screen, photo(41));
        answer(screen, photo(41));
        // Waits for the upload to set the stored cover, then for the screen to hide the hint.
        AppFlow.idleUntil(() -> !g.cover.isEmpty());
        AppFlow.idleUntil(() -> screen.binding.bannerHint.getVisibility() == View.GONE);
    }

    /** Returns data as the result of the screen's next request for a result (picker or crop). */
    static void answer(Activity screen, Uri data) {
        // Waits until the screen has asked for a result, then answers that request with RESULT_OK
        // and the given Uri as data.
        AppFlow.idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(data));
    }

    @Test
    public void memberPostsAMeeting() throws Exception {
        AppFlow.signUp("9300000051", "Jaya");
        // The signed-up user owns the group, so the meeting button is offered.
        Store.Group g = groupOf(me("9300000051"), "Dairy Meet", 1);
        ViewGroupActivity screen = viewGroup(g);
        NewMeetingActivity meeting = click(screen, R.id.meeting_button, NewMeetingActivity.class);
        assertEquals("Dairy Meet", ((TextView) meeting.findViewById(R.id.name_text)).getText().toString());
        AppFlow.type(meeting.binding.titleInput, "Monthly milk price talk");
        AppFlow.type(meeting.binding.linkInput, "https://meet.example/dairy");
        meeting.findViewById(R.id.select_time_button).performClick();
        AppFlow.idleUntil(() -> meeting.getSupportFragmentManager().findFragmentByTag("dialog_time") != null);
        // A Marathi user, whose default locale the app sets to Marathi, picks the time.
        java.util.Locale locale = java.util.Locale.getDefault();
        // The default locale is Marathi only while the time dialog's OK is pressed; finally
        // restores it so later tests keep their locale.
        java.util.Locale.setDefault(new java.util.Locale("mr"));
        try {
            ((AlertDialog) ((DialogFragment) meeting.getSupportFragmentManager().findFragmentByTag("dialog_time")).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppFlow.idleUntil(() -> !meeting.meetingTime.isEmpty());
        } finally {
            java.util.Locale.setDefault(locale);
        }
        // The stored time is shown as is on the form.
        assertEquals(meeting.meetingTime, meeting.binding.timeText.getText().toString());
        meeting.findViewById(R.id.post_button).performClick();
        AppFlow.idleUntil(meeting::isFinishing);
        Store.Post p = AppTestRunner.SERVER.posts().get(AppTestRunner.SERVER.posts().size() - 1);
        // A meeting is stored as post type 2 in the group, with title and link in its text.
        assertEquals(2, p.postType);
        assertEquals("group", p.ownerType);
        assertEquals(g.id, p.sourceId);
        assertTrue(p.text.startsWith("Monthly milk price talk"));
        assertTrue(p.text.contains("https://meet.example/dairy"));
        assertEquals(meeting.meetingTime, p.meetingTime);
        // In Java regex \d matches only 0–9. The stored time must therefore use ASCII digits as
        // yyyy-MM-dd HH:mm:ss even under a Marathi locale.
        assertTrue(p.meetingTime, p.meetingTime.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    static Store.Page page(String name) {
        // Returns the first page with exactly this name, or null.
        for (Store.Page p : AppTestRunner.SERVER.pages()) if (p.name.equals(name)) return p;
        return null;
    }

    /** A page made by user through the server. */
    static Store.Page pageOf(JSONObject user, String name, String... fields) throws Exception {
        // The name and category 1 come first, then the extra key-value pairs. For example, fields
        // ("about", "Saplings") gives an array of 6.
        String[] all = new String[fields.length + 4];
        all[0] = "name";
        all[1] = name;
        all[2] = "category_id";
        all[3] = "1";
        System.arraycopy(fields, 0, all, 4, fields.length);
        StartJobsTest.post("pages/create", user, all);
        return page(name);
    }

    /** A small PNG in the phone's gallery (a content address). */
    static Uri photo(int number) {
        // An 8×8 PNG is served at a content Uri. The supplier builds a new stream on each open, so
        // the app can read the image more than once.
        Uri uri = Uri.parse("content://gallery.photos/" + number);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** After a rotation, a page created from the pages tab shows in My pages. */
    @Test
    public void createdPageShowsAfterRotation() throws Exception {
        HomeActivity home = AppFlow.signUp("9300000112", "Zubin");
        org.robolectric.android.controller.ActivityController<GroupsPagesActivity> screen =
                org.robolectric.Robolectric.buildActivity(GroupsPagesActivity.class, drawer(home, 9)).setup();
        screen.recreate();
        GroupsPagesActivity pages = screen.get();
        pages.findViewById(R.id.create_new_page).performClick();
        Intent started = nextScreen(pages);
        // The page is made on the server while the create screen would be open. Returning
        // RESULT_OK to the recreated screen must make it reload My pages and show the page.
        pageOf(me("9300000112"), "Zubin Farm Shop");
        shadowOf(pages).receiveResult(started, Activity.RESULT_OK, null);
        ServicesJobsTest.waitShows(pages, "Zubin Farm Shop");
    }

    /** The owner adds a product from the page screen; returns the intent that opened the form. */
    static Intent addProduct(ViewPageActivity screen, String name, int photo) {
        // Fills the product form, picks a photo, and submits. The helper waits until the form
        // closes, so the product is stored before it returns.
        screen.findViewById(R.id.add_product_button).performClick();
        Intent started = nextScreen(screen);
        AddProductActivity add = AppFlow.follow(started, AddProductActivity.class);
        AppFlow.type(add.binding.productNameInput, name);
        AppFlow.type(add.binding.descriptionInput, "10 g packet");
        AppFlow.type(add.binding.minPriceInput, "120");
        AppFlow.type(add.binding.maxPriceInput, "150");
        add.binding.pickImageView.performClick();
        // The image view asks for a result, and the answer carries the fake gallery photo.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo(photo)));
        add.findViewById(R.id.submit_button).performClick();
        AppFlow.idleUntil(add::isFinishing);
        return started;
    }

    static ViewPageActivity viewPage(Store.Page p) {
        ViewPageActivity screen = AppFlow.start(ViewPageActivity.class, new Intent().putExtra("id", "" + p.id));
        // Returns once the page name has loaded into the header.
        AppFlow.idleUntil(() -> p.name.equals(screen.binding.pageNameText.getText().toString()));
        return screen;
    }

    @Test
    public void pagesTabsListMyLikedAndOtherPages() throws Exception {
        JSONObject kiran = other("9300000101", "Kiran");
        // Both pages belong to another user, and only the first one is followed.
        Store.Page liked = pageOf(kiran, "Green Seeds Shop");
        Store.Page unknown = pageOf(kiran, "Kiran Cold Storage");
        HomeActivity home = AppFlow.signUp("9300000102", "Lata");
        Store.Page mine = pageOf(me("9300000102"), "Lata Dairy");
        StartJobsTest.post("pages/follow", me("9300000102"), "page_id", "" + liked.id);
        GroupsPagesActivity screen = AppFlow.follow(drawer(home, 9), GroupsPagesActivity.class);
        PagesFragment2 tabs = (PagesFragment2) screen.getSupportFragmentManager().getFragments().get(0);
        ServicesJobsTest.waitShows(screen, mine.name);
        PagesFragment myPages = tabs.myPagesFragment;
        AppFlow.idleUntil(() -> myPages.pages.size() > 0);
        // A page the user neither owns nor follows still shows on the first tab; rowShowing fails
        // the test if it does not.
        rowShowing((RecyclerView) myPages.binding.r, unknown.name);
        tabs.binding.pager.setCurrentItem(1);
        ServicesJobsTest.waitShows(screen, liked.name);
        // The liked tab is the second child fragment of the tabs fragment; tapping its row must
        // open that page by id.
        PagesFragment likedPages = (PagesFragment) tabs.getChildFragmentManager().getFragments().get(1);
        rowShowing((RecyclerView) likedPages.binding.o, liked.name).performClick();
        Intent open = nextScreen(screen);
        assertEquals(ViewPageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("" + liked.id, open.getStringExtra("id"));
    }

    @Test
    public void createPageThroughTheWizard() {
        HomeActivity home = AppFlow.signUp("9300000111", "Mohan");
        GroupsPagesActivity pages = AppFlow.follow(drawer(home, 9), GroupsPagesActivity.class);
        pages.findViewById(R.id.create_new_page).performClick();
        CreatePageGetStartedActivity start = AppFlow.follow(nextScreen(pages), CreatePageGetStartedActivity.class);
        LegalActivity terms = click(start, R.id.terms_button, LegalActivity.class);
        // The terms button opens the legal screen with the pages terms URL.
        assertEquals(ApiUrls.PAGES_TERMS, terms.getIntent().getStringExtra("url"));
        CreatePageActivity wizard = click(start, R.id.get_started_button, CreatePageActivity.class);
        View one = wizard.getSupportFragmentManager().getFragments().get(0).getView();
        AppFlow.type(one.findViewById(R.id.name), "Mohan Agro Tools");
        one.findViewById(R.id.next).performClick();
        CreatePageStep2Fragment two = (CreatePageStep2Fragment) wizard.getSupportFragmentManager().getFragments().get(1);
        // Waits for at least four categories, so binding position 3 below is valid.
        AppFlow.idleUntil(() -> two.categories.size() > 3);
        RecyclerView chips = two.getView().findViewById(R.id.page_category);
        RecyclerView.ViewHolder chip = two.adapter.createViewHolder(chips, 0);
        // A chip holder is made and bound by hand at position 3, then clicked. That choice is
        // stored as category 4.
        two.adapter.bindViewHolder(chip, 3);
        chip.itemView.performClick();
        two.getView().findViewById(R.id.next).performClick();
        assertEquals(2, wizard.binding.viewPager.getCurrentItem());
        View three = wizard.getSupportFragmentManager().getFragments().get(2).getView();
        AppFlow.type(three.findViewById(R.id.about), "Tractors and tillers on rent");
        AppFlow.type(three.findViewById(R.id.whatsapp), "9300000111");
        three.findViewById(R.id.next).performClick();
        assertEquals(3, wizard.binding.viewPager.getCurrentItem());
        // Finish creates the page and starts its view screen with the new id.
        wizard.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.finish).performClick();
        ViewPageActivity shown = AppFlow.follow(nextScreen(wizard), ViewPageActivity.class);
        Store.Page p = page("Mohan Agro Tools");
        assertEquals(4, p.categoryId);
        assertEquals("Tractors and tillers on rent", p.about);
        assertEquals("9300000111", p.whatsapp);
        assertEquals("" + p.id, shown.pageId);
        // The view screen shows the category name fetched for category 4.
        AppFlow.idleUntil(() -> "Farm machinery".contentEquals(shown.binding.categoryText.getText()));
    }

    @Test
    public void viewPageFollowShareWhatsAppAndProducts() throws Exception {
        JSONObject owner = other("9300000121", "Nisha");
        // The page carries about text and a WhatsApp number, and the owner adds one product over
        // HTTP.
        Store.Page p = pageOf(owner, "Nisha Organic", "about", "Organic vegetables every week", "whatsapp", "9300000121");
        StartJobsTest.post("pages/products/add", owner, "page_id", "" + p.id, "name", "Fresh spinach",
                "description", "Bunch of 250 g", "min_price", "20", "max_price", "30");
        AppFlow.signUp("9300000122", "Om");
        ViewPageActivity screen = viewPage(p);
        ServicesJobsTest.waitShows(screen, "Organic vegetables every week");
        // For a non-owner the button reads Follow, and it changes to Following once the server
        // records the follower.
        assertEquals("Follow", screen.binding.likeButton.getText().toString());
        screen.binding.likeButton.performClick();
        AppFlow.idleUntil(() -> "Following".contentEquals(screen.binding.likeButton.getText()));
        assertTrue(p.followers.contains(AppTestRunner.SERVER.userByMobile("9300000122").id));

        screen.findViewById(R.id.share_button).performClick();
        // Share starts a chooser whose inner intent's text contains the page id.
        Intent share = nextScreen(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("" + p.id));
        screen.binding.whatsappLayout.performClick();
        // The WhatsApp row opens a web link that carries the page's number.
        Intent chat = nextScreen(screen);
        assertTrue(chat.getData().toString().startsWith("https://api.whatsapp.com/send?phone="));
        assertTrue(chat.getData().toString().contains("9300000121"));

        // Tab 1 lists the page's products.
        screen.tabsBinding.viewPager.setCurrentItem(1);
        ServicesJobsTest.waitShows(screen, "Fresh spinach");
    }

    @Test
    public void ownerEditsPage() throws Exception {
        AppFlow.signUp("9300000131", "Prem");
        Store.Page p = pageOf(me("9300000131"), "Prem Nursery", "about", "Saplings");
        // The address is set straight in the store, so it can be checked as kept after the edit.
        p.address = "Market road, Nashik";
        ViewPageActivity screen = viewPage(p);
        // For the owner the same button reads Edit page and opens the edit form.
        assertEquals("Edit page", screen.binding.likeButton.getText().toString());
        screen.binding.likeButton.performClick();
        Intent editing = nextScreen(screen);
        EditPageActivity edit = AppFlow.follow(editing, EditPageActivity.class);
        // Waits until the form has loaded the current name before typing over it.
        AppFlow.idleUntil(() -> "Prem Nursery".equals(edit.binding.etName.getText().toString()));
        AppFlow.type(edit.binding.etName, "Prem Fruit Nursery");
        AppFlow.type(edit.binding.etEmail, "prem@example.com");
        edit.findViewById(R.id.update_button).performClick();
        AppFlow.idleUntil(edit::isFinishing);
        assertEquals("Prem Fruit Nursery", p.name);
        assertEquals("prem@example.com", p.email);
        assertEquals("Saplings", p.about);
        // The form has no address field: the page keeps its address.
        assertEquals("Market road, Nashik", p.address);
        // Back on the page, its about tab shows the new email.
        shadowOf(screen).receiveResult(editing, Activity.RESULT_OK, null);
        ServicesJobsTest.waitShows(screen, "prem@example.com");
    }

    @Test
    public void ownerInvitesFollowerToPage() throws Exception {
        JSONObject follower = other("9300000141", "Quasim");
        AppFlow.signUp("9300000142", "Rekha");
        // The follower follows the page owner, so the invite list offers them.
        StartJobsTest.post("users/follow", follower, "profile_id", "" + AppTestRunner.SERVER.userByMobile("9300000142").id);
        Store.Page p = pageOf(me("9300000142"), "Rekha Honey");
        ViewPageActivity screen = viewPage(p);
        InvitePageActivity invite = click(screen, R.id.invite_button, InvitePageActivity.class);
        ServicesJobsTest.waitShows(invite, "Quasim");
        ((InviteViewHolder) SearchChatJobsTest.row(invite.binding.recyclerView, 0)).invite.performClick();
        // The invite is recorded in the page's invited set.
        AppFlow.idleUntil(() -> p.invited.contains(follower.optInt("id")));
    }

    @Test
    public void ownerAddsThenEditsProduct() throws Exception {
        AppFlow.signUp("9300000151", "Sunil");
        Store.Page p = pageOf(me("9300000151"), "Sunil Seeds");
        addProduct(viewPage(p), "Hybrid tomato seeds", 151);
        // A product is stored as post type 4, with its name as text, the max price as a Double and
        // one media item from the picked photo.
        Store.Post product = AppTestRunner.SERVER.posts().get(AppTestRunner.SERVER.posts().size() - 1);
        assertEquals(4, product.postType);
        assertEquals("Hybrid tomato seeds", product.text);
        assertEquals(Double.valueOf(150), product.maxPrice);
        assertEquals(1, product.media.size());

        ViewPageActivity again = viewPage(p);
        again.tabsBinding.viewPager.setCurrentItem(1);
        ServicesJobsTest.waitShows(again, "Hybrid tomato seeds");
        // Fragment 1 is the products feed of the new page screen.
        FeedFragment posts = (FeedFragment) again.getSupportFragmentManager().getFragments().get(1);
        ((ProductViewHolder) SearchChatJobsTest.row((RecyclerView) posts.binding.p, 0)).more.performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 3 of the product's menu opens the edit form.
        menu.getListView().performItemClick(null, 3, 3);
        EditProductActivity edit = AppFlow.follow(nextScreen(again), EditProductActivity.class);
        assertEquals("Hybrid tomato seeds", edit.viewBinding.nameField.getText().toString());
        // Only the max price changes; the name must stay as it was.
        AppFlow.type(edit.viewBinding.maxPriceField, "140");
        edit.findViewById(R.id.submit_button).performClick();
        AppFlow.idleUntil(edit::isFinishing);
        assertEquals(Double.valueOf(140), product.maxPrice);
        assertEquals("Hybrid tomato seeds", product.text);
    }
}
