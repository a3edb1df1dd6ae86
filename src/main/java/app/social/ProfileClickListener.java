/*
 * Dispatches the taps on the profile screen. Each ProfileFragment view gets an instance with a
 * fixed action code, and onClick switches on it. Most actions open another activity, some through
 * startActivityForResult with distinct request codes. The follow action posts its own request, and
 * the picture action may open a choice dialog. Several actions read followState, so they expect
 * ProfileResponseListener to have filled it first.
 */
package app.social;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zendavo.Activity.AcademicDetailsActivity;
import com.zendavo.Activity.AddMyCropsActivity;
import com.zendavo.Activity.ChatActivity;
import com.zendavo.Activity.CompleteProfileActivity;
import com.zendavo.Activity.FollowersFollowingActivity;
import com.zendavo.Activity.InstitutionDetailsActivity;
import com.zendavo.Activity.LandDetailsActivity;
import com.zendavo.Activity.SubscribeActivity;
import com.zendavo.R;

import java.util.HashMap;

import app.network.ApiRequest;
import app.network.ApiUrls;
import app.network.UserSession;
import app.util.AppUtils;
import app.handlers.DialogClickListener2;
import app.shell.AlertDialogBuilder;
import app.ui2.ActionDispatcher;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 9 each have a case; any other value opens the followers screen with position 1.
     */
    public final int action;
    public final ProfileFragment fragment;
    /** The same fragment, as the picture dialog (DialogClickListener2) reads it. */
    public final ProfileFragment owner;

    public ProfileClickListener(ProfileFragment profileFragment, int action) {
        this.action = action;
        this.fragment = profileFragment;
        this.owner = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ProfileFragment profileFragment = this.fragment;
        switch (action) {
            case 0:
                // Dismissing the notice records progressDismissed on the fragment and then hides
                // noticeLayout.
                profileFragment.progressDismissed = true;
                profileFragment.viewBinding.noticeLayout.setVisibility(View.GONE);
                return;
            case 1:
                // Only subscribed users can open a chat; everyone else is sent to the subscription
                // screen.
                if (UserSession.isSubscribed()) {
                    Intent intent = new Intent(profileFragment.getActivity(), ChatActivity.class);
                    intent.putExtra("profile_id", profileFragment.userId);
                    intent.putExtra("name", profileFragment.followState.name);
                    profileFragment.startActivity(intent);
                    return;
                }
                profileFragment.startActivity(new Intent(profileFragment.getActivity(), SubscribeActivity.class));
                return;
            case 2:
                if (profileFragment.isOwnProfile) {
                    // Without a profile picture there is nothing to view, so go straight to changing it
                    if (AppUtils.isEmpty(profileFragment.followState.profile)) {
                        profileFragment.requestStoragePermission(11);
                        return;
                    }
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(profileFragment.getActivity());
                    // The dialog offers viewing or changing the picture, and its listener is built
                    // with code 13 and this listener.
                    DialogClickListener2 listener = new DialogClickListener2(this, 13);
                    String[] items = {profileFragment.getString(R.string.view_profile_pic), profileFragment.getString(R.string.change_profile_pic)};
                    alertDialogBuilder.setItems(items, listener);
                    Dialog dialog = alertDialogBuilder.create();
                    dialog.show();
                    return;
                }
                // On another user's profile the picture can only be viewed.
                profileFragment.openFullImage(profileFragment.followState.profile);
                return;
            case 3:
                // On the own profile this button edits the profile; on anyone else's profile it
                // follows that user.
                if (profileFragment.isOwnProfile) {
                    profileFragment.startActivityForResult(new Intent(profileFragment.getActivity(), CompleteProfileActivity.class), 15);
                    return;
                }
                try {
                    // The button stays disabled while the request is out, so further taps send
                    // nothing. Here it is re-enabled only if building or sending throws, and the
                    // reply goes to ActionDispatcher with code 16.
                    profileFragment.viewBinding.followButton.setEnabled(false);
                    String followUserUrl = ApiUrls.followUserUrl;
                    ApiRequest apiRequest = new ApiRequest(profileFragment.getActivity(), followUserUrl);
                    HashMap hashMap = new HashMap();
                    hashMap.put("package", profileFragment.app.getPackageName());
                    hashMap.put("key", profileFragment.app.getHashKey());
                    // Prefixing an empty string turns the ids into strings for the form map.
                    hashMap.put("userid", "" + UserSession.getUserId());
                    hashMap.put("profile_id", "" + profileFragment.userId);
                    hashMap.put("accessToken", UserSession.getAccessToken());
                    apiRequest.params = hashMap;
                    apiRequest.send(new ActionDispatcher(profileFragment, 16));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    profileFragment.viewBinding.followButton.setEnabled(true);
                    return;
                }
            case 4:
                // Cases 4 to 8 open editing screens whose results come back under request codes
                // 12, 13, 50, 51 and 15. Case 8 uses the same screen and code as the own-profile
                // branch of case 3.
                profileFragment.startActivityForResult(new Intent(profileFragment.getActivity(), LandDetailsActivity.class), 12);
                return;
            case 5:
                profileFragment.startActivityForResult(new Intent(profileFragment.getActivity(), AddMyCropsActivity.class), 13);
                return;
            case 6:
                profileFragment.startActivityForResult(new Intent(profileFragment.getActivity(), AcademicDetailsActivity.class), 50);
                return;
            case 7:
                profileFragment.startActivityForResult(new Intent(profileFragment.getActivity(), InstitutionDetailsActivity.class), 51);
                return;
            case 8:
                profileFragment.startActivityForResult(new Intent(profileFragment.getActivity(), CompleteProfileActivity.class), 15);
                return;
            case 9:
                // Both follower cases pass the viewed profile's userId, and the default case also
                // adds position 1.
                Intent intent2 = new Intent(profileFragment.getActivity(), FollowersFollowingActivity.class);
                intent2.putExtra("profile_id", profileFragment.userId);
                profileFragment.startActivity(intent2);
                return;
            default:
                Intent intent3 = new Intent(profileFragment.getActivity(), FollowersFollowingActivity.class);
                intent3.putExtra("profile_id", profileFragment.userId);
                intent3.putExtra("position", 1);
                profileFragment.startActivity(intent3);
                return;
        }
    }
}
