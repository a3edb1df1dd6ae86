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

import app.session.UserSession;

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
                // sharedPopup is static and must be set before this kind can be clicked.
                HomeActivity.sharedPopup.dismiss();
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
                DrawerLayout drawer = (DrawerLayout) activity.binding.drawerLayout;
                // Looks up the drawer on the start side. null means the layout has none, and the
                // click throws below.
                View drawerToOpen = drawer.e(Gravity.START);
                if (drawerToOpen != null) {
                    drawer.o(drawerToOpen);
                    // Update drawer header info each time it opens
                    activity.navAvatar.loadAvatar(UserSession.getName(), activity.profileImageUrl);
                    activity.navNameText.setText(UserSession.getName());
                    // The pincode is shown in the type line; it falls back to an empty string when
                    // none is stored.
                    activity.navTypeText.setText(UserSession.prefs.getString("pincode",""));
                    activity.fetchProfile(false);
                    // Premium users get the premium icon after their name. Others get it cleared,
                    // so an icon from an earlier opening does not remain.
                    if (UserSession.isPremium()) {
                        activity.navNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_premium, 0);
                    } else activity.navNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    // Thrown only when the layout has no drawer at the start gravity.
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.j(Gravity.START));
                }
                return;
            default:
                Intent intent3 = new Intent(activity, UserProfileActivity2.class);
                intent3.putExtra("profile_id", UserSession.getUserId());
                activity.startActivity(intent3);
                return;
        }
    }
}
