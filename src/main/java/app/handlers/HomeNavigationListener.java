package app.handlers;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.MessagingActivity;
import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.NotificationsActivity;
import com.zendavo.Activity.SearchActivity;
import com.zendavo.Activity.UserProfileActivity2;
import com.zendavo.R;

import app.network.UserSession;

/**
 * One listener class for the home screen; kind selects the action. 0 and default open the user's
 * own profile, 1 and 4 open a new post, 2 dismisses the shared popup, and 3 does nothing. 5 opens
 * search, 6 messaging, 7 notifications, and 8 opens the navigation drawer.
 */
public final class HomeNavigationListener implements View.OnClickListener {
    public final int kind;
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        int kind = this.kind;
        HomeActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intent intent = new Intent(activity, UserProfileActivity2.class);
                intent.putExtra("profile_id", "" + UserSession.getUserId());
                activity.startActivity(intent);
                return;
            case 1:
                activity.startActivity(new Intent(activity, NewPostActivity.class));
                return;
            case 2:
                // popupWindow is static and must be set before this kind can be clicked.
                HomeActivity.popupWindow.dismiss();
                return;
            case 3:
                return;
            case 4:
                activity.startActivity(new Intent(activity, NewPostActivity.class));
                return;
            case 5:
                activity.startActivity(new Intent(activity, SearchActivity.class));
                return;
            case 6:
                activity.startActivity(new Intent(activity, MessagingActivity.class));
                return;
            case 7:
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                return;
            case 8:
                DrawerLayout drawer = (DrawerLayout) activity.binding.drawer;
                // Opens the drawer on the start side. A layout with none there makes openDrawer
                // throw IllegalArgumentException, so the header below is not touched.
                drawer.openDrawer(Gravity.START);
                // Update drawer header info each time it opens
                activity.navProfileIcon.setAvatar(UserSession.getName(), activity.profileImageUrl);
                activity.navName.setText(UserSession.getName());
                // The member type name, which the splash and profile replies store under
                // "pincode", is shown in the type line; it is empty when none is stored.
                activity.navType.setText(UserSession.prefs.getString("pincode",""));
                activity.loadUserDetails(false);
                // Premium users get the premium icon after their name. Others get it cleared,
                // so an icon from an earlier opening does not remain.
                if (UserSession.isSubscribed()) {
                    activity.navName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_premium, 0);
                } else activity.navName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                return;
            default:
                Intent intent3 = new Intent(activity, UserProfileActivity2.class);
                intent3.putExtra("profile_id", UserSession.getUserId());
                activity.startActivity(intent3);
                return;
        }
    }
}
