/*
 * Sends taps on a group screen's controls to navigation, sharing, image and membership actions,
 * with the behaviour picked by an integer action code fixed at construction. Each instance holds
 * the owning ViewGroupActivity and reads its groupId, isAdmin flag and group fields when the tap
 * happens, so it sees the activity's state at that moment rather than when the listener was made.
 * Several branches act only for admins and fall back to viewing or joining for other users.
 * Picture choices open a list dialog, and its selection goes to a DialogClickListener2 built from
 * this listener and a follow-up code.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.zendavo.Activity.EditGroupActivity;
import com.zendavo.Activity.GroupMembersActivity;
import com.zendavo.Activity.InviteGroupActivity;
import com.zendavo.Activity.NewMeetingActivity;
import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.RequestsActivity;
import com.zendavo.Activity.ViewGroupActivity;
import com.zendavo.R;

import app.shell.AlertDialogBuilder;
import app.util.AppUtils;

public final class GroupViewClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: codes 0 to 9 have their own cases, and any other value opens the
     * join requests screen.
     */
    public final int action;
    public final ViewGroupActivity activity;

    public GroupViewClickListener(ViewGroupActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                Intent inviteIntent = new Intent(activity, InviteGroupActivity.class);
                inviteIntent.putExtra("group_id", activity.groupId);
                activity.startActivity(inviteIntent);

                break;
            // Shares a text link built from the group id through the system chooser, with the
            // subject extra set to an empty string.
            case 1:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                String shareBodyText = "https://www.farmapp.example/group.php?id=" + activity.groupId;
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                activity.startActivity(Intent.createChooser(shareIntent, "Share Using"));

                break;
            case 2:
                // A non-admin gets no response from this click.
                if (activity.isAdmin) {
                    Intent membersIntent = new Intent(activity, GroupMembersActivity.class);
                    membersIntent.putExtra("group_id", activity.groupId);
                    activity.startActivity(membersIntent);
                }
                break;
            case 3:
                activity.handleOptionsClick();

                break;
            case 4:
                // pickImage gets 10 here, while case 6 passes 11 when it picks the profile
                // picture.
                activity.pickImage(10);
                break;
            case 5:
                // An admin sees the view/change dialog only when a group is loaded and its cover
                // picture is non-empty; otherwise the click does nothing. A non-admin goes
                // straight to viewing the cover.
                if (activity.isAdmin) {
                    if (activity.group != null && !AppUtils.isEmpty(activity.group.coverPic)) {
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                        // The follow-up code 9 here, and 10 in case 6, is passed to
                        // DialogClickListener2 together with this listener.
                        alertDialogBuilder.setItems(new String[]{activity.getString(R.string.view_cover_pic), activity.getString(R.string.change_cover_pic)}, new DialogClickListener2(this, 9));
                        alertDialogBuilder.create().show();
                    }
                } else {
                    activity.viewImage(activity.group.coverPic);
                }
                break;
            case 6:
                if (activity.isAdmin) {
                    // Unlike the cover case, an admin with no profile picture skips the dialog and
                    // picks an image directly.
                    if (AppUtils.isEmpty(activity.group.profilePic)) {
                        activity.pickImage(11);
                    } else {
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                        alertDialogBuilder.setItems(new String[]{activity.getString(R.string.view_profile_pic), activity.getString(R.string.change_profile_pic)}, new DialogClickListener2(this, 10));
                        alertDialogBuilder.create().show();
                    }
                } else {
                    activity.viewImage(activity.group.profilePic);
                }
                break;
            case 7:
                if (activity.isAdmin) {
                    Intent editIntent = new Intent(activity, EditGroupActivity.class);
                    editIntent.putExtra("group_id", activity.groupId);
                    editIntent.putExtra("privacy", activity.group.privacy);
                    editIntent.putExtra("name", activity.group.name);
                    editIntent.putExtra("email", activity.group.email);
                    editIntent.putExtra("phone", activity.group.phone);
                    editIntent.putExtra("about", activity.group.about);
                    // Started for a result with request code 15, passing the current privacy,
                    // name, email, phone and about values as extras.
                    activity.startActivityForResult(editIntent, 15);
                } else {
                    // For non-admins this button toggles membership. A joined member whose request
                    // status is "accept" (compared ignoring case) is asked to confirm leaving. A
                    // joined member with any other status is asked to cancel the pending request.
                    // A non-member joins directly.
                    if (activity.group.isJoined) {
                        if (activity.group.requestStatus.equalsIgnoreCase("accept")) {
                            activity.showLeaveConfirmation(activity.getString(R.string.do_you_really_want_to_leave_this_group));
                        } else {
                            activity.showLeaveConfirmation(activity.getString(R.string.do_you_really_want_to_cancel_the_joining_request));
                        }
                    } else {
                        activity.joinGroup();
                    }
                }
                break;
            case 8:
                Intent postIntent = new Intent(activity, NewPostActivity.class);
                // Case 9 passes these same five extras to NewMeetingActivity.
                postIntent.putExtra("post_type", 2);
                postIntent.putExtra("id", activity.groupId);
                postIntent.putExtra("privacy", activity.group.privacy);
                postIntent.putExtra("profile_pic", activity.group.profilePic);
                postIntent.putExtra("name", activity.group.name);
                activity.startActivity(postIntent);
                break;
            case 9:
                Intent meetingIntent = new Intent(activity, NewMeetingActivity.class);
                meetingIntent.putExtra("post_type", 2);
                meetingIntent.putExtra("id", activity.groupId);
                meetingIntent.putExtra("privacy", activity.group.privacy);
                meetingIntent.putExtra("profile_pic", activity.group.profilePic);
                meetingIntent.putExtra("name", activity.group.name);
                activity.startActivity(meetingIntent);
                break;
            // Any action code outside 0 to 9 lands here.
            default:
                Intent requestsIntent = new Intent(activity, RequestsActivity.class);
                requestsIntent.putExtra("group_id", activity.groupId);
                activity.startActivity(requestsIntent);

                break;
        }
    }
}
