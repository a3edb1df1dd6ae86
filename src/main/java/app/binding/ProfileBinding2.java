/*
 * Holds the profile tab's views in final fields that the constructor sets once. Each view is
 * passed in under its layout name and stored there. For most views it is then stored again under a
 * second name from the groups below, so both fields reference the same object and a change made
 * through either one shows on screen. Some views have no second name and can be reached only under
 * their layout name: the suggested friends, groups and pages lists and their layouts, the
 * leased-in and leased-out texts, the message icon, the loading layout and the completion progress
 * views.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.views.AvatarView;

/**
 * Views of fragment_about_user_profile, the profile tab (app.social.ProfileFragment). The fields
 * named after the layout are set by the constructor; the listeners that fill the tab reach some of
 * the same views under the names grouped below.
 */
public final class ProfileBinding2 {
    /**
     * No alias refers to the root, so it is reached only through this field.
     */
    public final LinearLayout rootView;
    public final TextView academicDetailText;
    public final LinearLayout academicDetails;
    public final TextView academicEdit;
    public final ImageView cancelCompleteProfile;
    public final TextView cropsEdit;
    public final TextView email;
    public final TextView farmDetailTitle;
    public final TextView follow;
    public final TextView followersCountTxt;
    public final LinearLayout followersLayout;
    public final TextView followingCountTxt;
    public final LinearLayout followingLayout;
    public final TextView instLocation;
    public final TextView instSector;
    public final TextView instStructure;
    public final TextView instWebsite;
    public final TextView instYear;
    public final LinearLayout instituteDetails;
    public final TextView instituteDetailsEdit;
    public final TextView institutionDetailText;
    public final TextView landEdit;
    public final TextView leasedIn;
    public final TextView leasedOut;
    /**
     * A RelativeLayout kept apart from progressLayout; no alias field points to it.
     */
    public final RelativeLayout loadingLayout;
    public final TextView location;
    public final ImageView message;
    public final TextView mobile;
    public final LinearLayout myCropsLayout;
    public final RecyclerView myCropsList;
    public final TextView myCropsTitle;
    public final LinearLayout myLandLayout;
    public final AppCompatTextView name;
    public final LinearLayout personalInfoLayout;
    /**
     * Unlike profileCompleteLayout, whose alias is noticeLayout, this bar and profileProgressText
     * have no second name.
     */
    public final ProgressBar profileCompleteProgress;
    public final LinearLayout profileCompleteLayout;
    public final AvatarView profilePic;
    public final TextView profileProgressText;
    /**
     * Despite its name this is a ProgressBar, not a layout; progressBar and progress both point to
     * it.
     */
    public final ProgressBar progressLayout;
    public final LinearLayout reloadLayout;
    public final TextView reloadMessage;
    public final RecyclerView suggestedFriends;
    public final LinearLayout suggestedFriendsLayout;
    public final RecyclerView suggestedGroups;
    public final LinearLayout suggestedGroupsLayout;
    public final RecyclerView suggestedPages;
    public final LinearLayout suggestedPagesLayout;
    public final TextView totalLand;
    public final TextView userLocation;
    public final TextView userType;
    public final ImageView verified;

    // The follow (or edit) button
    public final TextView followButton;

    // The profile picture
    public final AvatarView avatarView;
    /**
     * photoView, avatarView and profilePic are one object, so setting an image through any of the
     * three changes the same picture.
     */
    public final AvatarView photoView;

    // Personal details
    public final AppCompatTextView nameText;
    public final TextView memberTypeText;
    /**
     * Aliases keep the type of the field they copy: verifiedBadge is an ImageView like verified,
     * and nameText is an AppCompatTextView like name.
     */
    public final ImageView verifiedBadge;
    public final TextView followersText;
    public final TextView followingText;
    /**
     * contactLayout is personalInfoLayout under another name.
     */
    public final LinearLayout contactLayout;
    public final TextView mobileText;
    public final TextView emailText;
    /**
     * addressText holds userLocation, locationText holds location, and the institution group's
     * address holds instLocation, so three similar names point to three different views.
     */
    public final TextView addressText;
    public final TextView locationText;
    /**
     * noticeLayout is the same view as profileCompleteLayout.
     */
    public final LinearLayout noticeLayout;

    // Loading and the reload prompt
    public final ProgressBar progressBar;
    /**
     * A second alias of progressLayout; progressBar refers to the same bar.
     */
    public final ProgressBar progress;
    /**
     * errorLayout is reloadLayout and errorText below is reloadMessage.
     */
    public final LinearLayout errorLayout;
    public final TextView errorText;

    // Crops
    public final LinearLayout cropsLayout;
    public final RecyclerView cropsList;
    public final TextView cropsTitle;
    /**
     * addCropButton is the cropsEdit TextView, not a Button widget.
     */
    public final TextView addCropButton;

    // Land
    public final LinearLayout farmDetailsLayout;
    /**
     * farmDetailsTitle (with an s) is the same view as farmDetailTitle (without one); the spelling
     * differs, the object does not.
     */
    public final TextView farmDetailsTitle;
    /**
     * totalArea is totalLand, and detailsAction below is landEdit.
     */
    public final TextView totalArea;
    public final TextView detailsAction;

    // Academic details
    public final TextView detailsText;
    /**
     * editButton is academicEdit, and detailsText above is academicDetailText.
     */
    public final TextView editButton;

    // Institution details
    public final TextView editDetails;
    /**
     * noDetails is institutionDetailText, and editDetails above is instituteDetailsEdit.
     */
    public final TextView noDetails;
    /**
     * established is instYear; website, sector and structure below are instWebsite, instSector and
     * instStructure.
     */
    public final TextView established;
    public final TextView address;
    public final TextView website;
    public final TextView sector;
    public final TextView structure;

    /**
     * Fifty-one views come in by position, most of them TextView, so a swapped argument still
     * compiles and binds the wrong view. There are no null checks: a null argument leaves both the
     * layout field and its alias null.
     */
    public ProfileBinding2(LinearLayout rootView,
            TextView academicDetailText,
            LinearLayout academicDetails,
            TextView academicEdit,
            ImageView cancelCompleteProfile,
            TextView cropsEdit,
            TextView email,
            TextView farmDetailTitle,
            TextView follow,
            TextView followersCountTxt,
            LinearLayout followersLayout,
            TextView followingCountTxt,
            LinearLayout followingLayout,
            TextView instLocation,
            TextView instSector,
            TextView instStructure,
            TextView instWebsite,
            TextView instYear,
            LinearLayout instituteDetails,
            TextView instituteDetailsEdit,
            TextView institutionDetailText,
            TextView landEdit,
            TextView leasedIn,
            TextView leasedOut,
            RelativeLayout loadingLayout,
            TextView location,
            ImageView message,
            TextView mobile,
            LinearLayout myCropsLayout,
            RecyclerView myCropsList,
            TextView myCropsTitle,
            LinearLayout myLandLayout,
            AppCompatTextView name,
            LinearLayout personalInfoLayout,
            ProgressBar profileCompleteProgress,
            LinearLayout profileCompleteLayout,
            AvatarView profilePic,
            TextView profileProgressText,
            ProgressBar progressLayout,
            LinearLayout reloadLayout,
            TextView reloadMessage,
            RecyclerView suggestedFriends,
            LinearLayout suggestedFriendsLayout,
            RecyclerView suggestedGroups,
            LinearLayout suggestedGroupsLayout,
            RecyclerView suggestedPages,
            LinearLayout suggestedPagesLayout,
            TextView totalLand,
            TextView userLocation,
            TextView userType,
            ImageView verified) {
        // The layout-named fields are set first. The alias block below reads the parameters, not
        // these fields, so adding or renaming a view means editing both blocks.
        this.rootView = rootView;
        this.academicDetailText = academicDetailText;
        this.academicDetails = academicDetails;
        this.academicEdit = academicEdit;
        this.cancelCompleteProfile = cancelCompleteProfile;
        this.cropsEdit = cropsEdit;
        this.email = email;
        this.farmDetailTitle = farmDetailTitle;
        this.follow = follow;
        this.followersCountTxt = followersCountTxt;
        this.followersLayout = followersLayout;
        this.followingCountTxt = followingCountTxt;
        this.followingLayout = followingLayout;
        this.instLocation = instLocation;
        this.instSector = instSector;
        this.instStructure = instStructure;
        this.instWebsite = instWebsite;
        this.instYear = instYear;
        this.instituteDetails = instituteDetails;
        this.instituteDetailsEdit = instituteDetailsEdit;
        this.institutionDetailText = institutionDetailText;
        this.landEdit = landEdit;
        this.leasedIn = leasedIn;
        this.leasedOut = leasedOut;
        this.loadingLayout = loadingLayout;
        this.location = location;
        this.message = message;
        this.mobile = mobile;
        this.myCropsLayout = myCropsLayout;
        this.myCropsList = myCropsList;
        this.myCropsTitle = myCropsTitle;
        this.myLandLayout = myLandLayout;
        this.name = name;
        this.personalInfoLayout = personalInfoLayout;
        this.profileCompleteProgress = profileCompleteProgress;
        this.profileCompleteLayout = profileCompleteLayout;
        this.profilePic = profilePic;
        this.profileProgressText = profileProgressText;
        this.progressLayout = progressLayout;
        this.reloadLayout = reloadLayout;
        this.reloadMessage = reloadMessage;
        this.suggestedFriends = suggestedFriends;
        this.suggestedFriendsLayout = suggestedFriendsLayout;
        this.suggestedGroups = suggestedGroups;
        this.suggestedGroupsLayout = suggestedGroupsLayout;
        this.suggestedPages = suggestedPages;
        this.suggestedPagesLayout = suggestedPagesLayout;
        this.totalLand = totalLand;
        this.userLocation = userLocation;
        this.userType = userType;
        this.verified = verified;
        // From here on, each alias takes the same parameter as its layout field; for example,
        // followButton and follow both get the follow argument.
        this.followButton = follow;
        this.avatarView = profilePic;
        this.photoView = profilePic;
        this.nameText = name;
        this.memberTypeText = userType;
        this.verifiedBadge = verified;
        this.followersText = followersCountTxt;
        this.followingText = followingCountTxt;
        this.contactLayout = personalInfoLayout;
        this.mobileText = mobile;
        this.emailText = email;
        this.addressText = userLocation;
        this.locationText = location;
        this.noticeLayout = profileCompleteLayout;
        // progressLayout ends up stored under three names in all: progressLayout, progressBar and
        // progress.
        this.progressBar = progressLayout;
        this.progress = progressLayout;
        this.errorLayout = reloadLayout;
        this.errorText = reloadMessage;
        this.cropsLayout = myCropsLayout;
        this.cropsList = myCropsList;
        this.cropsTitle = myCropsTitle;
        this.addCropButton = cropsEdit;
        this.farmDetailsLayout = myLandLayout;
        this.farmDetailsTitle = farmDetailTitle;
        this.totalArea = totalLand;
        this.detailsAction = landEdit;
        this.detailsText = academicDetailText;
        this.editButton = academicEdit;
        this.editDetails = instituteDetailsEdit;
        this.noDetails = institutionDetailText;
        this.established = instYear;
        this.address = instLocation;
        this.website = instWebsite;
        this.sector = instSector;
        this.structure = instStructure;
    }
}
