/*
 * Drives the profile screens end to end against AppTestRunner.SERVER: one's own and another user's
 * profile, follow and unfollow, photo and cover changes, the profile, land, crops, academic and
 * institution forms, crop info and group join requests. The static helpers open and wait for
 * profiles, switch the signed-in user and lay lists out so rows can be clicked. Most form tests
 * share one order: open the editor from the profile, fill it, submit, wait until it finishes,
 * check the server's user record, then hand RESULT_OK with the editor's intent back to the profile
 * and check that it shows the new values. Fixtures sends requests straight to the server for other
 * users, since the app is signed in as one user at a time.
 */
package com.zendavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.Activity.AcademicDetailsActivity;
import com.zendavo.Activity.AddMyCropsActivity;
import com.zendavo.Activity.AddNewCropActivity;
import com.zendavo.Activity.CompleteProfileActivity;
import com.zendavo.Activity.CropsInfoActivity;
import com.zendavo.Activity.CropsListActivity;
import com.zendavo.Activity.FollowersFollowingActivity;
import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.InstitutionDetailsActivity;
import com.zendavo.Activity.InternshipActivity;
import com.zendavo.Activity.LandDetailsActivity;
import com.zendavo.Activity.RequestsActivity;
import com.zendavo.Activity.UserProfileActivity2;
import com.zendavo.Util.App;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import app.feed.FriendRequestViewHolder;
import app.model.FollowState;
import app.model.TaggedPerson;
import app.network.UserSession;
import app.social.FollowersSuggestionsFragment;
import app.social.NetworkTabsFragment;
import app.social.ProfileFragment;
import app.social.ProfileFragment2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

@RunWith(AppTestRunner.class)
public class ProfileJobsTest {

    /** Opens the signed-in user's own profile from Home's avatar and waits for it to load. */
    static UserProfileActivity2 ownProfile(HomeActivity home) {
        // The avatar click starts the profile activity; follow() turns that started intent into a
        // running UserProfileActivity2.
        home.profilePic.performClick();
        return loaded(AppFlow.follow(AppFlow.nextStarted(home), UserProfileActivity2.class));
    }

    static UserProfileActivity2 loaded(UserProfileActivity2 activity) {
        // followState is non-null once the profile data has arrived, so callers read filled views
        // instead of empty ones.
        AppFlow.idleUntil(() -> activity.profileFragment.followState != null);
        return activity;
    }

    /** Another user's profile, opened as the feed and search do: extra profile_id. */
    static UserProfileActivity2 profileOf(Store.User user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity2.class);
        // Like the feed and search, the id is passed as a string extra ("" + user.id).
        intent.putExtra("profile_id", "" + user.id);
        return loaded(AppFlow.start(UserProfileActivity2.class, intent));
    }

    /** Signs the current user out (the app's own session clearing) and signs a new one up. */
    static HomeActivity signUpAnother(String mobile, String name) {
        // Clearing the stored session makes the following signUp create and sign in a fresh
        // account.
        App.clearSession();
        // Screens started earlier (Home's notification permission request) are not the next one.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return AppFlow.signUp(mobile, name);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Lays a list out so that its rows exist. */
    static void layOut(RecyclerView list) {
        // EXACTLY specs of 1080 by 4000 pixels give the list a size, so it binds the rows that
        // fit; without a layout there are no view holders to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Clicks the row at a position of a list. */
    static void clickRow(RecyclerView list, int position) {
        layOut(list);
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, and the
        // click then throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void ownProfileFromHomeAvatar() throws Exception {
        // A second registered user gives the profile someone to list among suggested people.
        Fixtures.user("9200000002", "Uday Jadhav");
        HomeActivity home = AppFlow.signUp("9200000001", "Asha Patil");
        ProfileFragment f = ownProfile(home).profileFragment;
        assertEquals("Asha Patil", text(f.viewBinding.nameText));
        assertEquals("Farmer", text(f.viewBinding.memberTypeText));
        assertEquals("9200000001", text(f.viewBinding.mobileText));
        // A newly signed-up account has no followers.
        assertEquals("0", text(f.viewBinding.followersText));
        // On one's own profile the land edit control is shown and the message button is hidden.
        assertEquals(View.VISIBLE, f.viewBinding.landEdit.getVisibility());
        assertEquals(View.GONE, f.viewBinding.message.getVisibility());
        AppFlow.idleUntil(() -> f.viewBinding.farmDetailsLayout.getVisibility() == View.VISIBLE);
        AppFlow.idleUntil(() -> f.viewBinding.suggestedFriendsLayout.getVisibility() == View.VISIBLE);
        // The other registered user must appear in the profile's people list.
        assertTrue(f.followersList.stream().anyMatch(p -> "Uday Jadhav".equals(((FollowState) p).name)));
    }

    @Test
    public void followAndUnfollowFromAProfile() {
        AppFlow.signUp("9200000011", "Meena Rao");
        // The first user's server record is kept before the session switches to a second user.
        Store.User meena = AppTestRunner.SERVER.userByMobile("9200000011");
        signUpAnother("9200000012", "Kiran Das");
        UserProfileActivity2 profile = profileOf(meena);
        ProfileFragment f = profile.profileFragment;
        assertEquals(profile.getString(R.string.follow), text(f.viewBinding.followButton));
        // Before a follow, another user's contact details stay hidden.
        assertEquals(View.GONE, f.viewBinding.contactLayout.getVisibility());

        f.viewBinding.followButton.performClick();
        AppFlow.idleUntil(() -> f.followState.following);
        assertEquals(profile.getString(R.string.unfollow), text(f.viewBinding.followButton));
        // SERVER.follows takes the follower's id first and the followed user's id second.
        assertTrue(AppTestRunner.SERVER.follows(AppTestRunner.SERVER.userByMobile("9200000012").id, meena.id));
        // A freshly opened profile reads the follower count from the server, so "1" shows the
        // follow was stored.
        assertEquals("1", text(profileOf(meena).profileFragment.viewBinding.followersText));

        // The same button now unfollows, and a fresh profile then shows 0 followers again.
        f.viewBinding.followButton.performClick();
        AppFlow.idleUntil(() -> !f.followState.following);
        assertEquals(profile.getString(R.string.follow), text(f.viewBinding.followButton));
        assertEquals("0", text(profileOf(meena).profileFragment.viewBinding.followersText));
    }

    @Test
    public void ownerChangesProfileAndCoverPhoto() throws Exception {
        HomeActivity home = AppFlow.signUp("9200000021", "Ravi Shah");
        // Granting storage permissions lets the picker start without stopping at a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserProfileActivity2 profile = ownProfile(home);
        ProfileFragment f = profile.profileFragment;
        File png = File.createTempFile("photo", ".png");
        // A real 40 by 30 pixel PNG is written to disk, so the picked Uri points to an image file
        // that can be read.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        Intent picked = new Intent().setData(Uri.fromFile(png));

        f.viewBinding.profilePic.performClick();
        pickAndCrop(profile, picked);
        // The wait ends once the server has stored a non-empty profile photo value.
        AppFlow.idleUntil(() -> !AppTestRunner.SERVER.userByMobile("9200000021").profile.isEmpty());
        String photo = AppTestRunner.SERVER.userByMobile("9200000021").profile;
        // The fragment's followState and the session then hold that same server value.
        AppFlow.idleUntil(() -> photo.equals(f.followState.profile));
        assertEquals(photo, UserSession.getProfileImage());

        // This control is clicked only once it is visible; the cover change goes through the same
        // pick-and-crop path as the photo.
        AppFlow.idleUntil(() -> profile.binding.textView.getVisibility() == View.VISIBLE);
        profile.binding.textView.performClick();
        pickAndCrop(profile, picked);
        AppFlow.idleUntil(() -> !AppTestRunner.SERVER.userByMobile("9200000021").cover.isEmpty());
        String cover = AppTestRunner.SERVER.userByMobile("9200000021").cover;
        AppFlow.idleUntil(() -> cover.equals(profile.wallPhoto));
        // Once a cover is set, the control is hidden.
        assertEquals(View.GONE, profile.binding.textView.getVisibility());
    }

    /** Answers the picker the fragment opened with the picked image, then the crop screen with it. */
    static void pickAndCrop(UserProfileActivity2 profile, Intent picked) {
        // The fragment must have started a chooser, answered here with RESULT_OK and the picked
        // file.
        Intent chooser = AppFlow.nextStarted(profile);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, picked);
        Intent crop = AppFlow.nextStarted(profile);
        // The crop screen must be started on the same Uri that was picked.
        assertEquals(picked.getData(), crop.getData());
        // The picked intent is handed back again as the crop result.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, picked);
    }

    @Test
    public void followingTabAndSuggestions() throws Exception {
        // A third user who nobody follows is what the suggestions list must offer.
        Fixtures.user("9200000033", "Ganesh Pawar");
        AppFlow.signUp("9200000031", "Lata Joshi");
        Store.User lata = AppTestRunner.SERVER.userByMobile("9200000031");
        HomeActivity home = signUpAnother("9200000032", "Sunil Yadav");
        ProfileFragment other = profileOf(lata).profileFragment;
        // The second signed-up user follows the first, so the following tab has exactly one entry.
        other.viewBinding.followButton.performClick();
        AppFlow.idleUntil(() -> other.followState.following);

        UserProfileActivity2 own = ownProfile(home);
        // Clicking the following count on one's own profile opens FollowersFollowingActivity.
        own.profileFragment.viewBinding.followingLayout.performClick();
        FollowersFollowingActivity network = AppFlow.follow(AppFlow.nextStarted(own), FollowersFollowingActivity.class);
        assertEquals(View.VISIBLE, network.findViewById(R.id.suggestions_layout).getVisibility());
        NetworkTabsFragment tabs = (NetworkTabsFragment) network.getSupportFragmentManager()
                .findFragmentById(R.id.tabs_container);
        // Item 0 of the tabs' pager is the following tab, and child fragment 0 is its list.
        assertEquals(0, tabs.binding.viewPager.getCurrentItem());
        ProfileFragment2 following = (ProfileFragment2) tabs.getChildFragmentManager().getFragments().get(0);
        AppFlow.idleUntil(() -> following.items.size() == 1);
        assertEquals("Lata Joshi", ((TaggedPerson) following.items.get(0)).name);
        FollowersSuggestionsFragment suggestions = (FollowersSuggestionsFragment) network.getSupportFragmentManager()
                .findFragmentById(R.id.suggestions_container);
        // Suggestions must offer the user nobody follows; nulls in the list are skipped.
        AppFlow.idleUntil(() -> suggestions.items.stream().anyMatch(
                p -> p != null && "Ganesh Pawar".equals(((TaggedPerson) p).name)));
        // The user already followed must not be suggested again.
        assertFalse(suggestions.items.stream().anyMatch(p -> p != null && "Lata Joshi".equals(((TaggedPerson) p).name)));
    }

    @Test
    public void completeProfileSavesAndShowsOnProfile() {
        HomeActivity home = AppFlow.signUp("9200000041", "Gita Nair");
        // The sub-type is set on the server record before the profile opens, so the form loads it.
        AppTestRunner.SERVER.userByMobile("9200000041").memberSubType = 2;
        UserProfileActivity2 profile = ownProfile(home);
        ProfileFragment f = profile.profileFragment;
        // On one's own profile this button opens the edit form instead of following.
        f.viewBinding.followButton.performClick();
        Intent edit = AppFlow.nextStarted(profile);
        CompleteProfileActivity form = AppFlow.follow(edit, CompleteProfileActivity.class);
        AppFlow.idleUntil(() -> "Gita Nair".equals(text(form.binding.nameInput)));
        assertEquals("9200000041", text(form.binding.mobileInput));
        // For this account the category spinner opens at position 1.
        assertEquals(1, form.binding.categorySpinner.getSelectedItemPosition());
        AppFlow.type(form.binding.nameInput, "Gita R Nair");
        AppFlow.type(form.binding.emailInput, "gita@example.org");
        AppFlow.type(form.binding.villageInput, "Kodur");
        AppFlow.type(form.binding.districtInput, "Nashik");
        AppFlow.type(form.binding.stateInput, "Maharashtra");
        AppFlow.type(form.binding.cityInput, "Sinnar");
        AppFlow.type(form.binding.pincodeInput, "422103");
        form.binding.dateInput.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May and the field shows "12-05-1990" as
        // day-month-year.
        picker.updateDate(1990, 4, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idleUntil(() -> "12-05-1990".equals(text(form.binding.dateInput)));
        form.findViewById(R.id.update_button).performClick();
        AppFlow.idleUntil(form::isFinishing);
        Store.User gita = AppTestRunner.SERVER.userByMobile("9200000041");
        assertEquals("Gita R Nair", gita.name);
        assertEquals("gita@example.org", gita.email);
        assertEquals("422103", gita.pincode);
        assertEquals("12-05-1990", gita.dob);
        // The sub-type keeps the value 2 set above after the form is saved.
        assertEquals(2, gita.memberSubType);
        // Saving also updates the name kept in UserSession.
        assertEquals("Gita R Nair", UserSession.getName());

        // RESULT_OK for the same intent the profile started tells it that the edit finished, and
        // it reloads.
        shadowOf(profile).receiveResult(edit, Activity.RESULT_OK, null);
        AppFlow.idleUntil(() -> "Gita R Nair".equals(text(f.viewBinding.nameText)));
        // The address line joins city, district and state with ", ".
        assertEquals("Sinnar, Nashik, Maharashtra", text(f.viewBinding.addressText));
    }

    @Test
    public void landDetailsSaveAndShowOnProfile() {
        HomeActivity home = AppFlow.signUp("9200000051", "Prakash More");
        UserProfileActivity2 profile = ownProfile(home);
        ProfileFragment f = profile.profileFragment;
        f.viewBinding.landEdit.performClick();
        Intent edit = AppFlow.nextStarted(profile);
        LandDetailsActivity land = AppFlow.follow(edit, LandDetailsActivity.class);
        AppFlow.idleUntil(() -> land.binding.loadingLayout.getVisibility() == View.GONE);
        // The second unit is picked and its label kept, since the profile shows each area followed
        // by that label.
        land.binding.unitSpinner.setSelection(1);
        String unit = land.binding.unitSpinner.getSelectedItem().toString();
        AppFlow.type(land.binding.totalInput, "12.5");
        AppFlow.type(land.binding.leasedInInput, "3");
        AppFlow.type(land.binding.leasedOutInput, "1.5");
        land.findViewById(R.id.update_button).performClick();
        AppFlow.idleUntil(land::isFinishing);
        Store.User prakash = AppTestRunner.SERVER.userByMobile("9200000051");
        // The server stores the values exactly as typed, as strings.
        assertEquals("12.5", prakash.landTotal);
        assertEquals("3", prakash.leasedIn);

        shadowOf(profile).receiveResult(edit, Activity.RESULT_OK, null);
        AppFlow.idleUntil(() -> text(f.viewBinding.totalArea).equals("12.5 " + unit));
        // The typed "3" is shown as "3.0" while "12.5" stays "12.5", so the profile shows areas as
        // decimal numbers.
        assertEquals("3.0 " + unit, text(f.viewBinding.leasedIn));
        assertEquals("1.5 " + unit, text(f.viewBinding.leasedOut));
    }

    @Test
    public void myCropsPickedAndShownOnProfile() {
        HomeActivity home = AppFlow.signUp("9200000061", "Sita Devi");
        UserProfileActivity2 profile = ownProfile(home);
        ProfileFragment f = profile.profileFragment;
        f.viewBinding.cropsEdit.performClick();
        Intent edit = AppFlow.nextStarted(profile);
        AddMyCropsActivity crops = AppFlow.follow(edit, AddMyCropsActivity.class);
        // More than two crops must be loaded so that rows 0 and 2 both exist.
        AppFlow.idleUntil(() -> crops.cropList.size() > 2);
        // Clicking rows 0 and 2 selects two crops, which the save sends to the server.
        clickRow(crops.binding.recyclerView, 0);
        clickRow(crops.binding.recyclerView, 2);
        crops.findViewById(R.id.save_button).performClick();
        AppFlow.idleUntil(crops::isFinishing);
        Store.User sita = AppTestRunner.SERVER.userByMobile("9200000061");
        assertEquals(2, sita.crops.size());
        // The first stored crop id is the id of the crop in row 0.
        assertEquals(crops.cropList.get(0).id, (int) sita.crops.get(0));

        shadowOf(profile).receiveResult(edit, Activity.RESULT_OK, null);
        // ProfileFragment.cachedItems is static; its size of 2 matches the two saved crops.
        AppFlow.idleUntil(() -> f.viewBinding.cropsList.getAdapter() != null
                && ProfileFragment.cachedItems.size() == 2);
        assertEquals(View.VISIBLE, f.viewBinding.cropsLayout.getVisibility());
    }

    @Test
    public void missingCropIsSuggested() {
        HomeActivity home = AppFlow.signUp("9200000071", "Bhola Ram");
        UserProfileActivity2 profile = ownProfile(home);
        profile.profileFragment.viewBinding.cropsEdit.performClick();
        AddMyCropsActivity crops = AppFlow.follow(AppFlow.nextStarted(profile), AddMyCropsActivity.class);
        AppFlow.idleUntil(() -> crops.cropList.size() > 0);
        // Position cropList.size() is one past the last crop; that extra row opens the add-crop
        // screen.
        clickRow(crops.binding.recyclerView, crops.cropList.size());
        AddNewCropActivity add = AppFlow.follow(AppFlow.nextStarted(crops), AddNewCropActivity.class);
        AppFlow.type(add.binding.nameInput, "Dragon fruit");
        add.findViewById(R.id.add_button).performClick();
        AppFlow.idleUntil(add::isFinishing);
        // The server records each suggestion as a map whose "crop" key holds the typed name.
        assertTrue(AppTestRunner.SERVER.cropSuggestions().stream()
                .anyMatch(m -> m.get("crop").equals("Dragon fruit")));
    }

    @Test
    public void academicDetailsSaveAndShowBack() {
        HomeActivity home = AppFlow.signUp("9200000081", "Anil Kumar");
        UserProfileActivity2 profile = ownProfile(home);
        profile.profileFragment.viewBinding.academicEdit.performClick();
        AcademicDetailsActivity academic = AppFlow.follow(AppFlow.nextStarted(profile), AcademicDetailsActivity.class);
        AppFlow.idleUntil(() -> academic.binding.loadingLayout.getVisibility() == View.GONE);
        AppFlow.type(academic.binding.collegeInput, "College of Agriculture, Pune");
        AppFlow.type(academic.binding.subjectInput, "Agronomy");
        academic.findViewById(R.id.update_button).performClick();
        AppFlow.idleUntil(academic::isFinishing);
        assertEquals("Agronomy", AppTestRunner.SERVER.userByMobile("9200000081").specialization);

        // A new AcademicDetailsActivity loads the saved values from the server, showing the update
        // was stored.
        AcademicDetailsActivity again = AppFlow.start(AcademicDetailsActivity.class);
        AppFlow.idleUntil(() -> "College of Agriculture, Pune".equals(text(again.binding.collegeInput)));
        assertEquals("Agronomy", text(again.binding.subjectInput));
    }

    @Test
    public void institutionDetailsSaveAndShowBack() {
        HomeActivity home = AppFlow.signUp("9200000091", "Krishi Vigyan Kendra");
        UserProfileActivity2 profile = ownProfile(home);
        profile.profileFragment.viewBinding.instituteDetailsEdit.performClick();
        InstitutionDetailsActivity inst = AppFlow.follow(AppFlow.nextStarted(profile), InstitutionDetailsActivity.class);
        // The structure options and the saved data must both be loaded before the spinners are
        // set.
        AppFlow.idleUntil(() -> inst.structures.size() > 1 && inst.binding.loadingLayout.getVisibility() == View.GONE);
        AppFlow.type(inst.binding.yearInput, "1998");
        AppFlow.type(inst.binding.addressInput, "Baramati, Pune");
        AppFlow.type(inst.binding.websiteInput, "kvk.example.org");
        inst.binding.structureSpinner.setSelection(2);
        inst.binding.sectorSpinner.setSelection(1);
        // The chosen structure's label is kept so the reopened screen can be checked against it.
        String structure = inst.binding.structureSpinner.getSelectedItem().toString();
        inst.findViewById(R.id.update_button).performClick();
        AppFlow.idleUntil(inst::isFinishing);
        Store.User kvk = AppTestRunner.SERVER.userByMobile("9200000091");
        assertEquals("1998", kvk.instYear);
        assertEquals("Baramati, Pune", kvk.instAddress);

        InstitutionDetailsActivity again = AppFlow.start(InstitutionDetailsActivity.class);
        AppFlow.idleUntil(() -> "1998".equals(text(again.binding.yearInput)));
        assertEquals("Baramati, Pune", text(again.binding.addressInput));
        // The reopened screen must select the same structure that was saved.
        assertEquals(structure, again.binding.structureSpinner.getSelectedItem().toString());
    }

    @Test
    public void internshipChoicesShowTheCourseFields() {
        AppFlow.signUp("9200000101", "Pooja Sen");
        InternshipActivity internship = AppFlow.start(InternshipActivity.class);
        // Checking a radio button fires the group's listener, which shows or hides the pursuing
        // fields.
        internship.binding.statusGroup.check(R.id.pursuing);
        assertEquals(View.VISIBLE, internship.binding.pursuingLayout.getVisibility());
        internship.binding.statusGroup.check(R.id.completed);
        assertEquals(View.GONE, internship.binding.pursuingLayout.getVisibility());
    }

    @Test
    public void cropsListOpensCropInfo() {
        AppFlow.signUp("9200000111", "Hari Om");
        CropsListActivity list = AppFlow.start(CropsListActivity.class);
        AppFlow.idleUntil(() -> list.crops.size() > 0);
        // The server's crop list starts with Wheat, and the info screen below shows that crop.
        assertEquals("Wheat", list.crops.get(0).name);
        clickRow(list.binding.recyclerView, 0);
        CropsInfoActivity info = AppFlow.follow(AppFlow.nextStarted(list), CropsInfoActivity.class);
        assertEquals("Wheat", text(info.findViewById(R.id.crop_name_text)));
        AppFlow.idleUntil(() -> info.binding.contentLayout.getVisibility() == View.VISIBLE);
        // The counts here (1 time entry, 2 varieties, 2 specifications) follow from the server's
        // data for that crop.
        assertTrue(text(info.binding.temperatureText).startsWith("Sowing at 20-25"));
        assertEquals(1, info.binding.timeInfoList.getAdapter().getItemCount());
        assertEquals(2, info.binding.varietiesList.getAdapter().getItemCount());
        assertEquals(2, info.binding.specificationsList.getAdapter().getItemCount());
    }
    @Test
    public void groupAdminAcceptsAndDeclinesJoinRequests() throws Exception {
        AppFlow.signUp("9200000121", "Vinod Patil");
        // The group is created with the signed-in user's own id and token, so that user is its
        // admin; the reply's group_id names it.
        String group = Fixtures.post("groups/create", "id", UserSession.getUserId(), "accessToken",
                UserSession.getAccessToken(), "name", "Onion growers", "privacy_id", "2").getString("group_id");
        // Two more users ask to join through Fixtures, giving the admin two pending requests.
        for (String mobile : new String[]{"9200000122", "9200000123"}) {
            String[] user = Fixtures.user(mobile, "Member " + mobile);
            Fixtures.post("groups/join", "id", user[0], "accessToken", user[1], "group_id", group);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestsActivity.class);
        intent.putExtra("group_id", group);
        RequestsActivity requests = AppFlow.start(RequestsActivity.class, intent);
        // The requests arrive in join order, so the first one belongs to the first mobile.
        AppFlow.idleUntil(() -> requests.requests.size() == 2);
        assertEquals("Member 9200000122", requests.requests.get(0).name);

        layOut(requests.binding.recyclerView);
        ((FriendRequestViewHolder) requests.binding.recyclerView.findViewHolderForAdapterPosition(0)).acceptButton.performClick();
        AppFlow.idleUntil(() -> requests.requests.size() == 1);
        // The list is laid out again so that the remaining request has a view holder at position
        // 0.
        layOut(requests.binding.recyclerView);
        ((FriendRequestViewHolder) requests.binding.recyclerView.findViewHolderForAdapterPosition(0)).deleteButton.performClick();
        AppFlow.idleUntil(() -> requests.requests.isEmpty());
        Store.Group stored = AppTestRunner.SERVER.groups().stream()
                .filter(g -> String.valueOf(g.id).equals(group)).findFirst().get();
        // The accepted user is a member of the stored group and the declined one is not.
        assertTrue(stored.members.contains(AppTestRunner.SERVER.userByMobile("9200000122").id));
        assertFalse(stored.members.contains(AppTestRunner.SERVER.userByMobile("9200000123").id));
    }

    /**
     * Other users' actions that a job needs as its starting point, sent straight to the stand-in
     * server (the app on test is signed in as one user only).
     */
    static final class Fixtures {
        private Fixtures() {
        }

        /** Posts form fields (name, value, ...) to a server address and returns the JSON reply. */
        static JSONObject post(String path, String... fields) throws Exception {
            // fields alternates name and value; an odd count makes fields[i + 1] throw. Only the
            // values are URL-encoded, so names must already be safe. For example ("mobile", "1",
            // "otp", "2") gives mobile=1&otp=2.
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                if (body.length() > 0) body.append('&');
                body.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            // path is appended to the server's url() as is.
            HttpURLConnection c = (HttpURLConnection) new URL(AppTestRunner.SERVER.url() + path).openConnection();
            // Turning output on makes HttpURLConnection send the request as a POST with the form
            // body.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The whole reply is parsed as one JSON object; for an error status getInputStream
            // throws IOException and the call fails.
            return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        }

        /** A registered user made with the server's OTP sign-in; returns {id, accessToken}. */
        static String[] user(String mobile, String name) throws Exception {
            // The server keeps the code it sent, so lastOtp can answer the verify step without a
            // phone.
            post("auth/send-otp", "mobile", mobile);
            JSONObject details = post("auth/verify-otp", "mobile", mobile, "otp", AppTestRunner.SERVER.lastOtp(mobile))
                    .getJSONObject("details");
            // verify-otp's details object supplies the id and access token, which register then
            // uses with the given name and category_id "1".
            String[] user = {details.getString("id"), details.getString("accessToken")};
            post("auth/register", "id", user[0], "accessToken", user[1], "name", name, "category_id", "1");
            return user;
        }
    }
}
