/*
 * Handles taps on the cover area of a profile screen, with position choosing the action. At
 * position 0, the user's own profile offers a dialog to view or change the cover, while another
 * user's profile opens the cover full size. Any other position asks the profile fragment for
 * storage permission with request code 10.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.UserProfileActivity2;
import com.zendavo.R;

import app.shell.AlertDialogBuilder;
import app.social.ProfileFragment;
import app.util.AppUtils;

public final class ProfileCoverClickListener implements View.OnClickListener {

    public final int position;
    public final UserProfileActivity2 activity;

    public ProfileCoverClickListener(UserProfileActivity2 activity, int position)
    {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        int position = this.position;

        UserProfileActivity2 activity = this.activity;

        switch (position)
        {
            case 0:
            {
                if (activity.isOwnProfile) {

                    ProfileFragment fragment = activity.profileFragment;

                    // The dialog opens only when the device is online and either no fragment
                    // exists yet or its followState is set; otherwise the tap does nothing.
                    if ((fragment == null || fragment.followState != null) && !AppUtils.isOffline(activity.app)) {

                        AlertDialogBuilder alert = new AlertDialogBuilder(activity);
                        String[] loc = {
                                activity.getString(R.string.view_cover_pic),
                                activity.getString(R.string.change_cover_pic)
                        };

                        // The chosen item is handled by DialogClickListener2, which receives this
                        // listener and the value 7.
                        alert.setItems(loc, new DialogClickListener2(this, 7));
                        alert.create().show();
                    }
                }
                else
                {
                    ProfileFragment fragment = activity.profileFragment;

                    // When there is no fragment, the tap is ignored.
                    if (fragment != null) {

                        fragment.openFullImage(activity.wallPhoto);
                    }
                }
            }
            break;

            default: {

                ProfileFragment fragment = activity.profileFragment;
                if (fragment != null) {
                    fragment.requestStoragePermission(10);
                }
            }
        }
    }
}
