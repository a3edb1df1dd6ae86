/*
 * Shows a user's profile screen. onCreate reads the target user id from the arguments.
 * onCreateView then inflates the layout, checks that each listed child view exists, packs them
 * into one ProfileBinding2 and decides whether the profile belongs to the signed-in user. It
 * queues the main profile request through the shared Volley queue on App.instance, binds three
 * horizontal lists to their adapters and backing lists, and for the own profile only queues three
 * suggestion requests. Clicks go to ProfileClickListener instances that differ only by an integer
 * code, and results from edit screens and image picking come back through onActivityResult, which
 * reloads one section or runs the pick, crop, scale and upload chain.
 */
package app.social;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.Activity.FullImageActivity;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.views.AvatarView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.karumi.dexter.Dexter;

import app.handlers.ActivityCallback;
import app.handlers.ImagePickerPermissionListener;
import app.libraries.CallbackHolder;
import app.binding.ProfileBinding2;
import app.feed.MixedListAdapter;
import app.feed.MultiTypeAdapter;
import app.feed.MultiViewAdapter;
import app.model.FollowState;
import app.network.ApiUrls;
import app.network.UserSession;
import app.util.ViewFinder;
import app.util.ImageResult;
import app.util.ImageUtils;
import app.util.AppUtils;
import app.util.ImagePickerBuilder;
import app.ui.ProgressHelper;

import java.io.IOException;
import java.util.ArrayList;

public class ProfileFragment extends Fragment {
    /**
     * Holds the views found in onCreateView and is null until that method runs, so
     * updateFollowButton, onResume and the load methods must only be called after the view exists.
     */
    public ProfileBinding2 viewBinding;

        /**
         * Bound to the suggestedFriends recycler and draws from followersList.
         */
        public MixedListAdapter followersAdapter;
        /**
         * Bound to the suggestedPages recycler and draws from followingList.
         */
        public MultiViewAdapter suggestedFriendsAdapter;
        /**
         * Bound to the suggestedGroups recycler and draws from suggestedPagesList; it also
         * receives that recycler and the integer 6 when constructed.
         */
        public MultiTypeAdapter suggestedPagesAdapter;
        public CallbackHolder dataSource;

        /**
         * Id of the profile being shown; onCreateView compares it with the session's user id.
         */
        public String userId;
        /**
         * Application singleton captured in onCreateView; every load method uses its request
         * queue, so none of them can run before onCreateView.
         */
        public App app;
        /**
         * Follow relationship with the viewed user; updateFollowButton reads it whenever the
         * profile is not the user's own, so it must be set before that call in that case.
         */
        public FollowState followState;
        public String profileImage;
        /**
         * True only when userId equals the session's user id; it decides which edit controls and
         * suggestion requests onCreateView sets up and whether onResume may show the completion
         * bar.
         */
        public boolean isOwnProfile = false;

        /**
         * Final, so each field keeps the same list object that is handed to its adapter in
         * onCreateView.
         */
        public final ArrayList followersList = new ArrayList<>();
        public final ArrayList followingList = new ArrayList<>();
        public final ArrayList suggestedPagesList = new ArrayList<>();

        public static final ArrayList cachedItems = new ArrayList<>();

        /**
         * When true, onResume hides the profile completion bar whatever percentage is stored.
         */
        public boolean progressDismissed = false;

    /**
     * Builds the screen in a fixed order: views are looked up and bound first, isOwnProfile is
     * settled before the profile request is queued, the three recyclers get layout managers and
     * adapters, then the owner-only requests and the click codes are attached. Any id missing from
     * the layout makes findRequiredView throw here.
     */
    @Override
        public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
            // Inflated without attaching to the container, because the fragment framework attaches
            // the returned view itself.
            View rootView            =   inflater.inflate(R.layout.fragment_about_user_profile, container, false);
            TextView academicDetailText = findRequiredView(rootView, R.id.academic_detail_text);
            // The result is discarded; the call only asserts that this view exists in the layout,
            // and the same holds for the other bare lookups below.
            findRequiredView(rootView, R.id.academic_detail_title);
            LinearLayout academicDetails = findRequiredView(rootView, R.id.academic_details);
            TextView academicEdit = findRequiredView(rootView, R.id.academic_edit);
            ImageView cancelCompleteProfile = findRequiredView(rootView, R.id.cancel_complete_profile);
            TextView cropsEdit = findRequiredView(rootView, R.id.crops_edit);
            TextView email = findRequiredView(rootView, R.id.email);
            TextView farmDetailTitle = findRequiredView(rootView, R.id.farm_detail_title);
            TextView follow = findRequiredView(rootView, R.id.follow);
            TextView followersCountTxt = findRequiredView(rootView, R.id.followers_count_txt);
            LinearLayout followersLayout = findRequiredView(rootView, R.id.followers_layout);
            TextView followingCountTxt = findRequiredView(rootView, R.id.following_count_txt);
            LinearLayout followingLayout = findRequiredView(rootView, R.id.following_layout);
            TextView instLocation = findRequiredView(rootView, R.id.inst_location);
            TextView instSector = findRequiredView(rootView, R.id.inst_sector);
            TextView instStructure = findRequiredView(rootView, R.id.inst_structure);
            TextView instWebsite = findRequiredView(rootView, R.id.inst_website);
            TextView instYear = findRequiredView(rootView, R.id.inst_year);
            LinearLayout instituteDetails = findRequiredView(rootView, R.id.institute_details);
            TextView instituteDetailsEdit = findRequiredView(rootView, R.id.institute_details_edit);
            TextView institutionDetailText = findRequiredView(rootView, R.id.institution_detail_text);
            findRequiredView(rootView, R.id.institution_detail_title);
            TextView landEdit = findRequiredView(rootView, R.id.land_edit);
            TextView leasedIn = findRequiredView(rootView, R.id.leased_in);
            TextView leasedOut = findRequiredView(rootView, R.id.leased_out);
            RelativeLayout loadingLayout = findRequiredView(rootView, R.id.loading_layout);
            TextView location = findRequiredView(rootView, R.id.location);
            ImageView message = findRequiredView(rootView, R.id.message);
            TextView mobile = findRequiredView(rootView, R.id.mobile);
            LinearLayout myCropsLayout = findRequiredView(rootView, R.id.my_crops_layout);
            RecyclerView myCropsList = findRequiredView(rootView, R.id.my_crops_list);
            TextView myCropsTitle = findRequiredView(rootView, R.id.my_crops_title);
            LinearLayout myLandLayout = findRequiredView(rootView, R.id.my_land_layout);
            AppCompatTextView name = findRequiredView(rootView, R.id.name);
            LinearLayout personalInfoLayout = findRequiredView(rootView, R.id.personal_info_layout);
            ProgressBar profileCompleteProgress = findRequiredView(rootView, R.id.profie_complete_progress);
            LinearLayout profileCompleteLayout = findRequiredView(rootView, R.id.profile_complete_layout);
            AvatarView profilePic = findRequiredView(rootView, R.id.profile_pic);
            TextView profileProgressText = findRequiredView(rootView, R.id.profile_progress_text);
            ProgressBar progressLayout = findRequiredView(rootView, R.id.progress_layout);
            findRequiredView(rootView, R.id.reload);
            LinearLayout reloadLayout = findRequiredView(rootView, R.id.reload_layout);
            TextView reloadMessage = findRequiredView(rootView, R.id.reload_message);
            RecyclerView suggestedFriends = findRequiredView(rootView, R.id.suggested_friends);
            LinearLayout suggestedFriendsLayout = findRequiredView(rootView, R.id.suggested_friends_layout);
            RecyclerView suggestedGroups = findRequiredView(rootView, R.id.suggested_groups);
            LinearLayout suggestedGroupsLayout = findRequiredView(rootView, R.id.suggested_groups_layout);
            RecyclerView suggestedPages = findRequiredView(rootView, R.id.suggested_pages);
            LinearLayout suggestedPagesLayout = findRequiredView(rootView, R.id.suggested_pages_layout);
            TextView totalLand = findRequiredView(rootView, R.id.total_land);
            TextView userLocation = findRequiredView(rootView, R.id.user_location);
            TextView userType = findRequiredView(rootView, R.id.user_type);
            ImageView verified = findRequiredView(rootView, R.id.verified);
            // The root is cast to LinearLayout, so changing the root element of the layout to
            // another type makes this throw a ClassCastException.
            viewBinding = new ProfileBinding2((LinearLayout) rootView, academicDetailText, academicDetails,
                    academicEdit, cancelCompleteProfile, cropsEdit, email, farmDetailTitle,
                    follow, followersCountTxt, followersLayout, followingCountTxt, followingLayout,
                    instLocation, instSector, instStructure, instWebsite, instYear,
                    instituteDetails, instituteDetailsEdit, institutionDetailText, landEdit, leasedIn,
                    leasedOut, loadingLayout, location, message, mobile,
                    myCropsLayout, myCropsList, myCropsTitle, myLandLayout,
                    name, personalInfoLayout, profileCompleteProgress, profileCompleteLayout, profilePic,
                    profileProgressText, progressLayout, reloadLayout, reloadMessage, suggestedFriends,
                    suggestedFriendsLayout, suggestedGroups, suggestedGroupsLayout, suggestedPages,
                    suggestedPagesLayout, totalLand, userLocation, userType,
                    verified);
            app             =   App.instance;
            // Calling equals on userId only after the null check means a missing user id argument
            // counts as someone else's profile instead of throwing.
            if (userId != null && userId.equals(UserSession.getUserId())){
                isOwnProfile    =   true;
            }
            // Queued before the recyclers below are configured; its listener runs only once the
            // response arrives.
            loadUserProfile();
            // Codes 2 and 3 select what ProfileClickListener does for the picture and the follow
            // button; one class serves every clickable view here, told apart only by the code.
            viewBinding.profilePic.setOnClickListener(new ProfileClickListener(this,2));
            viewBinding.followButton.setOnClickListener(new ProfileClickListener(this,3));

            /**
             * Suggested friends
             */
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            // setHasFixedSize(false) lets the recycler re-measure itself when the adapter's item
            // count changes.
            viewBinding.suggestedFriends.setHasFixedSize(false);
            viewBinding.suggestedFriends.setLayoutManager(layoutManager);
            followersAdapter =   new MixedListAdapter(getActivity(), followersList);
            viewBinding.suggestedFriends.setAdapter(followersAdapter);

            /**
             * Suggested pages
             */
            LinearLayoutManager followingfriendslayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            viewBinding.suggestedPages.setHasFixedSize(false);
            viewBinding.suggestedPages.setLayoutManager(followingfriendslayoutManager);
            suggestedFriendsAdapter = new MultiViewAdapter(getActivity(), followingList);
            viewBinding.suggestedPages.setAdapter(suggestedFriendsAdapter);

                /**
                 * Suggested groups
                 */
            LinearLayoutManager suggestedPagesLayoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
            viewBinding.suggestedGroups.setHasFixedSize(false);
            viewBinding.suggestedGroups.setLayoutManager(suggestedPagesLayoutManager);
            suggestedPagesAdapter=new MultiTypeAdapter(getActivity(),suggestedPagesList,viewBinding.suggestedGroups,6);
            viewBinding.suggestedGroups.setAdapter(suggestedPagesAdapter);

                /** Own profile: show the edit buttons and load the suggestions,
                 * otherwise hide the edit buttons and show the message button **/
            if(isOwnProfile) {
                viewBinding.academicEdit.setVisibility(View.VISIBLE);
                viewBinding.cropsEdit.setVisibility(View.VISIBLE);
                viewBinding.instituteDetailsEdit.setVisibility(View.VISIBLE);
                viewBinding.landEdit.setVisibility(View.VISIBLE);
                viewBinding.suggestedGroupsLayout.setVisibility(View.GONE);
                // Invalidating with true fully expires the cached entry, so Volley fetches from
                // the network instead of serving a stored response.
                app.getRequestQueue().getCache().invalidate(ApiUrls.suggestedGroupsUrl, true);
                GroupsResponseListener3 listener1 = new GroupsResponseListener3(ProfileFragment.this);
                VolleyLogErrorListener errorListener = new VolleyLogErrorListener();
                Request<String> request1 = new AuthenticatedPostRequest(ProfileFragment.this, ApiUrls.suggestedGroupsUrl, listener1, errorListener);
                app.addToRequestQueue(request1);
                // DefaultRetryPolicy(18000, 1, 1f) gives an 18 second timeout and one retry; with
                // a backoff multiplier of 1 the retry gets a timeout of 18000 + 18000 × 1 = 36000
                // ms.
                request1.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));

                //For Suggested pages
                viewBinding.suggestedPagesLayout.setVisibility(View.GONE);
                app.getRequestQueue().getCache().invalidate(ApiUrls.suggestedPagesUrl,true);
                PagesListResponseListener suggestedPagesLreponseListener=new PagesListResponseListener(ProfileFragment.this);
                VideoErrorListener4 suggestedPageserrorListener=new VideoErrorListener4();
                Request<String> request2=new GroupParamsRequest(ProfileFragment.this,ApiUrls.suggestedPagesUrl,suggestedPagesLreponseListener,suggestedPageserrorListener);
                app.addToRequestQueue(request2);
                request2.setRetryPolicy(new DefaultRetryPolicy(18000,1,1f));
                viewBinding.suggestedFriendsLayout.setVisibility(View.GONE);

                app.getRequestQueue().getCache().invalidate(ApiUrls.suggestedFriendsUrl,true);
                FriendsResponseListener suggestedFriendslistener=new FriendsResponseListener(ProfileFragment.this);
                VideoErrorListener5 frienderrorlistener=new VideoErrorListener5();
                Request<String> request3=new FriendsRequest(ProfileFragment.this,ApiUrls.suggestedFriendsUrl,suggestedFriendslistener,frienderrorlistener);
                app.addToRequestQueue(request3);
                request3.setRetryPolicy(new DefaultRetryPolicy(18000,1,1f));
                viewBinding.message.setVisibility(View.GONE);
            }else{
                viewBinding.academicEdit.setVisibility(View.GONE);
                viewBinding.cropsEdit.setVisibility(View.GONE);
                viewBinding.instituteDetailsEdit.setVisibility(View.GONE);
                viewBinding.landEdit.setVisibility(View.GONE);
                viewBinding.message.setVisibility(View.VISIBLE);
            }

            // These codes are attached regardless of ownership, but on someone else's profile the
            // four edit buttons are GONE, so codes 4 to 7 cannot be triggered there.
            viewBinding.landEdit.setOnClickListener(new ProfileClickListener(this,4));
            viewBinding.cropsEdit.setOnClickListener(new ProfileClickListener(this,5));
            viewBinding.academicEdit.setOnClickListener(new ProfileClickListener(this,6));
            viewBinding.instituteDetailsEdit.setOnClickListener(new ProfileClickListener(this,7));
            viewBinding.profileCompleteLayout.setOnClickListener(new ProfileClickListener(this,8));
            viewBinding.followingLayout.setOnClickListener(new ProfileClickListener(this,9));
            viewBinding.followersLayout.setOnClickListener(new ProfileClickListener(this,10));
            viewBinding.cancelCompleteProfile.setOnClickListener(new ProfileClickListener(this,0));
            viewBinding.message.setOnClickListener(new ProfileClickListener(this,1));

            return rootView;

        }

        /**
         * Looks up a required child view and fails with the view's resource name when it is missing.
         */
        @SuppressWarnings("unchecked")
        private static <T extends View> T findRequiredView(View rootView, int id) {
            // ViewFinder searches below rootView; a null result becomes an exception naming the
            // missing resource, so a mismatched layout fails at once with a readable message
            // instead of later at first use.
            View view = ViewFinder.findChildViewById(rootView, id);
            if (view == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            // The cast is unchecked: a view whose type differs from the caller's variable raises a
            // ClassCastException at the caller's assignment, not here.
            return (T) view;
        }

        /**
         * Runs on every return to the fragment, so the completion bar reflects the
         * "profile_completed" preference as stored at that moment.
         */
        @Override
        public void onResume() {
            super.onResume();
            if (!progressDismissed){
                SharedPreferences prefs = UserSession.prefs;
                // Shown only for the own profile and only for a stored value from 1 to 99; 0,
                // which is also the default when the key is missing, and 100 or more hide the bar.
                if (prefs.getInt("profile_completed", 0) < 100 && prefs.getInt("profile_completed", 0) != 0 && isOwnProfile){
                    // Colour bands: a stored 40 leaves 60 remaining, above 50, so the bar turns
                    // red; 65 leaves 35, above 30, so orange; 80 leaves 20 and this branch applies
                    // no colour filter.
                    int remaining = 100 - prefs.getInt("profile_completed", 0);
                    if (remaining > 50){
                        viewBinding.profileCompleteProgress.getProgressDrawable().setColorFilter(
                                Color.RED, PorterDuff.Mode.MULTIPLY);
                    }else if (remaining > 30){
                        viewBinding.profileCompleteProgress.getProgressDrawable().setColorFilter(
                                Color.parseColor("#ff9702"), PorterDuff.Mode.MULTIPLY);
                    }
                    viewBinding.profileCompleteLayout.setVisibility(View.VISIBLE);
                    viewBinding.profileCompleteProgress.setProgress(prefs.getInt("profile_completed", 0));
                    // With a stored 40 the label reads "60% " followed by the remaining string
                    // resource.
                    viewBinding.profileProgressText.setText(remaining + "% " + getString(R.string.remaining));
                }else {
                    viewBinding.profileCompleteLayout.setVisibility(View.GONE);
                }
            }else {
                viewBinding.profileCompleteLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Static and given the fragment explicitly; callers must have viewBinding in place, and
         * followState non-null when isOwnProfile is false, or this throws a NullPointerException.
         */
        public static void updateFollowButton(ProfileFragment fragment){
            if (fragment.isOwnProfile){
                fragment.viewBinding.followButton.setText(R.string.edit_profile);
                fragment.viewBinding.followButton.setBackgroundResource(R.drawable.following_button);
                fragment.viewBinding.followButton.setTextColor(Color.WHITE);
            }else {
                FollowState followState = fragment.followState;
                // following is checked first, so when both flags are true the button shows
                // unfollow; follow_back appears only when follower is true and following is false.
                if (followState.following){
                    fragment.viewBinding.followButton.setText(R.string.unfollow);
                    fragment.viewBinding.followButton.setBackgroundResource(R.drawable.following_button);
                    fragment.viewBinding.followButton.setTextColor(Color.WHITE);
                }else {
                    if (followState.follower){
                        fragment.viewBinding.followButton.setText(R.string.follow_back);
                    }else {
                        fragment.viewBinding.followButton.setText(R.string.follow);
                    }
                    fragment.viewBinding.followButton.setBackgroundResource(R.drawable.follow_button);
                    // The primary colour needs a context; when the fragment is detached the text
                    // colour is left unchanged.
                    if (fragment.getActivity() != null){
                        fragment.viewBinding.followButton.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorPrimary));
                    }
                }
            }
        }

        /**
         * Nothing opens for null, for blank text, or for the literal text "null" after trimming.
         */
        public void openFullImage(String url){
            if (url == null) {
                return;
            }
            if (url.trim().equals("null") || url.trim().isEmpty()) {
                return;
            }
            Intent intent = new Intent(getActivity(), FullImageActivity.class);
            // The value is appended to IMAGE_BASE_URL untrimmed, so it must be a path relative to
            // that base; "pics/a.jpg" becomes the base followed by "pics/a.jpg".
            intent.putExtra("image_url", ApiUrls.IMAGE_BASE_URL + url);
            startActivity(intent);
        }

        /**
         * Called from onActivityResult after request 13 succeeds; the institute section stays
         * hidden while the request is in flight, and its response goes to SuggestedCropsListener.
         */
        public void loadInstituteDetails(){
            viewBinding.instituteDetails.setVisibility(View.GONE);
            String url = ApiUrls.instituteDetailsUrl;
            app.getRequestQueue().getCache().invalidate(url, true);
            Request<String> request = new ProfileRequest3(this, url, new SuggestedCropsListener(this),
                    new VideoErrorListener6());
            app.addToRequestQueue(request);
            request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        }

        /**
         * Called after request 50 succeeds; it hides the academicDetails section while the request
         * is in flight.
         */
        public void loadFarmDetails(){
            viewBinding.academicDetails.setVisibility(View.GONE);
            String url = ApiUrls.farmDetailsUrl;
            app.getRequestQueue().getCache().invalidate(url, true);
            Request<String> request = new ProfileRequest(this, url, new DetailsResponseListener2(this),
                    new VideoErrorLogger());
            app.addToRequestQueue(request);
            request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        }
        /**
         * Resets the screen to its loading state, with the spinner visible and the reload prompt
         * and all four detail sections hidden, so a reload starts from the same state as the first
         * load; called from onCreateView and after request 15.
         */
        public void loadUserProfile(){
            viewBinding.loadingLayout.setVisibility(View.VISIBLE);
            viewBinding.progressLayout.setVisibility(View.VISIBLE);
            viewBinding.reloadLayout.setVisibility(View.GONE);
            viewBinding.myLandLayout.setVisibility(View.GONE);
            viewBinding.myCropsLayout.setVisibility(View.GONE);
            viewBinding.academicDetails.setVisibility(View.GONE);
            viewBinding.instituteDetails.setVisibility(View.GONE);
            String url      =   ApiUrls.userProfileUrl;
            app.getRequestQueue().getCache().invalidate(url, true);
            Request<String> request = new ProfileParamsRequest(this, url, new ProfileResponseListener(this),
                    new DetailsErrorListener(this));
            app.addToRequestQueue(request);
            request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));

        }
        /**
         * Called after request 51 succeeds; the crops section is hidden while the request is in
         * flight, and its response goes to InstitutionDetailsListener.
         */
        public void loadCropsInfo(){
            viewBinding.myCropsLayout.setVisibility(View.GONE);
            String url = ApiUrls.cropsInfoUrl;
            app.getRequestQueue().getCache().invalidate(url, true);
            Request<String> request = new ProfileRequest(this, url, new InstitutionDetailsListener(this),
                    new VideoErrorListener());
            app.addToRequestQueue(request);
            request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        }

        /**
         * Called after request 12 succeeds; hides the land section before fetching.
         */
        public void loadLeasedLand(){
            viewBinding.myLandLayout.setVisibility(View.GONE);
            String url = ApiUrls.leasedLandUrl;
            app.getRequestQueue().getCache().invalidate(url, true);
            Request<String> request = new ProfileStringRequest(this, url, new DetailsResponseListener(this),
                    new LogErrorListener());
            app.addToRequestQueue(request);
            request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));


        }
        /**
         * Asks for both storage permissions through Dexter; type is forwarded to
         * ImagePickerPermissionListener together with 2 and this fragment, Dexter errors go to
         * ActivityCallback with code 3, and onSameThread delivers the callbacks on the calling
         * thread.
         */
        public void requestStoragePermission(final int type){
            Dexter.withActivity(getActivity())
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new ImagePickerPermissionListener(type,2,ProfileFragment.this)).withErrorListener(new ActivityCallback(this,3)).onSameThread().check();
        }
        public void uploadProfileImage(Bitmap bitmap, final boolean isProfile){
            // The progress dialog is shown before the request is built.
            ProgressHelper.show(getActivity(), getString(R.string.uploading_image));
            String url;
            // true comes from request 20, the wide crop of the cover (ProfileCoverClickListener),
            // and ImageUploadListener shows it as the cover; false is the square profile picture.
            if (isProfile){
                url = ApiUrls.coverImageUrl;
            }else {
                url = ApiUrls.profileImageUrl;
            }
            app.getRequestQueue().getCache().invalidate(url, true);
            ImageUploadListener listener = new ImageUploadListener(this,isProfile);
            ApiErrorListener errorListener = new ApiErrorListener();
            Request request = new ImageUploadRequest(this, url, listener, errorListener, bitmap);
            // A 200000 ms timeout with one retry and multiplier 1 gives the retry 400000 ms, far
            // above the 18 second timeout the plain fetches use; here the policy is set before the
            // request is queued.
            request.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1f));
            app.addToRequestQueue(request);
        }

        /**
         * Each request code is tested in its own if, not else-if: codes 12, 13, 15, 50 and 51
         * reload one section on success, 10 and 11 start a crop, and 20 and 21 receive the crop
         * result.
         */
        @Override
    public void onActivityResult(int request, int result, Intent data){
        super.onActivityResult(request, result, data);
        if (request == 15 && result == Activity.RESULT_OK) {
            loadUserProfile();
        }
        if (request == 12 && result == Activity.RESULT_OK) {
            loadLeasedLand();
        }
        if (request == 13 && result == Activity.RESULT_OK) {
            loadInstituteDetails();
        }
        if (request == 50 && result == Activity.RESULT_OK) {
            loadFarmDetails();
        }
        if (request == 51 && result == Activity.RESULT_OK) {
            loadCropsInfo();
        }
        // A picked image is sent to cropping in mode 2, and its result returns as request 20.
        // Request 20 is uploaded with isProfile true, so it goes to the cover image endpoint.
        if (request == 10 && result == Activity.RESULT_OK){
            // data must be non-null on success here; getData gives the picked image's URI, which
            // becomes the crop source.
            Uri uri = data.getData();
            ImagePickerBuilder builder = ImageUtils.cropActivity(uri);
            builder.prepare();
            builder.setMode(2);
            builder.setFixedRatio(true);
            startActivityForResult(builder.getIntent(getActivity()), 20);
        }
        // Mode 1 crop; its result returns as request 21. Request 21 is uploaded with isProfile
        // false, so it goes to the profile image endpoint.
        if (request == 11 && result == Activity.RESULT_OK){
            Uri uri = data.getData();
            ImagePickerBuilder builder = ImageUtils.cropActivity(uri);
            builder.prepare();
            builder.setMode(1);
            builder.setFixedRatio(true);
            startActivityForResult(builder.getIntent(getActivity()), 21);
        }
        // Logs every result, including codes that no branch handles.
        AppUtils.log("request=" + request + " result=" + result);
        // Unlike the reload codes, 20 and 21 read the crop result before looking at the result
        // code, so ImageUtils.getActivityResult(data) runs even when the crop did not succeed.
        if (request == 20){
            try {
                ImageResult imageResult = ImageUtils.getActivityResult(data);
                if (result == Activity.RESULT_OK){
                    Uri uri = imageResult.uri;
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    // Wide images are scaled to 1080 pixels across with the aspect ratio kept:
                    // 2160 by 1080 gives a ratio of 2.0 and a height of 1080 / 2.0 = 540, so the
                    // upload is 1080 by 540; images 1080 wide or narrower go up unchanged.
                    if (bitmap.getWidth() > 1080) {
                        float aspectRatio = ((float) bitmap.getWidth() / (float) bitmap.getHeight());
                        // The int cast truncates, so 1600 by 900 gives 1080 / 1.777… = 607.49… and
                        // becomes 1080 by 607.
                        int scaleHeight = (int) ((float) 1080 / aspectRatio);
                        bitmap = Bitmap.createScaledBitmap(bitmap, 1080, scaleHeight, true);
                    }
                    uploadProfileImage(bitmap, true);
                }else if (result == 204){
                    imageResult.error.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        if (request == 21){
            try {
                ImageResult imageResult = ImageUtils.getActivityResult(data);
                if (result == Activity.RESULT_OK){
                    Uri uri = imageResult.uri;
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    // Any image wider than 500 pixels becomes exactly 500 by 500 whatever its
                    // height, so a 1000 by 800 input changes shape; a width of 500 or less is
                    // uploaded as it is.
                    if (bitmap.getWidth() > 500) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, 500, 500, true);
                    }
                    uploadProfileImage(bitmap, false);
                }else if (result == 204){
                    imageResult.error.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

        /**
         * Runs before onCreateView in the fragment lifecycle, so userId is already known when
         * ownership is decided there; without arguments it stays null.
         */
        @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            userId = bundle.getString("userid");
        }
    }

}
