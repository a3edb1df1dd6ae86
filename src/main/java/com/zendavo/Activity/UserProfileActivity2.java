package com.zendavo.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.AppBarOffsetListener;
import app.handlers.ProfileCoverClickListener;
import app.libraries.CallbackHolder;
import app.network.UserSession;
import app.shell.BaseActivity;
import app.social.ProfileFragment;
import app.util.AppUtils;

/**
 * A user's profile (extra "profile_id"): a collapsing header with the cover (wall) photo over the
 * profile tab (app.social.ProfileFragment), which loads and shows the rest. The fragment reports
 * the cover and name through its dataSource (CallbackHolder.loadProfileImage / updateProfileName).
 * On the own profile the cover can be viewed or changed (ProfileCoverClickListener).
 */
public class UserProfileActivity2 extends BaseActivity {

    public App app;
    public Binding binding;
    public ProfileFragment profileFragment;
    public CollapsingToolbarLayout collapsingToolbar;
    public MenuItem menuItem;
    public String profileId;
    public boolean isOwnProfile;
    /** True once the loaded profile turns out to be the signed-in user's own. */
    public boolean canPost;
    public String fullName = "";
    public String wallPhoto = "";

    public static final class Binding {
        /** The cover (wall) photo. */
        public final ImageView imageView;
        /** "Add a cover photo", shown on the own profile while it has none. */
        public final TextView textView;

        public Binding(UserProfileActivity2 activity) {
            imageView = activity.findViewById(R.id.cover_image);
            textView = activity.findViewById(R.id.add_cover_text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        app = App.instance;
        binding = new Binding(this);
        profileId = getIntent().getStringExtra("profile_id");
        if (profileId == null) {
            profileId = "";
        }
        isOwnProfile = profileId.equalsIgnoreCase("" + UserSession.getUserId());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Shown once the profile has loaded (CallbackHolder.updateProfileName).
        menuItem = toolbar.getMenu().add(Menu.NONE, R.id.share_profile, Menu.NONE, R.string.profile_share);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menuItem.setVisible(false);
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(" ");
        ((AppBarLayout) findViewById(R.id.app_bar)).addOnOffsetChangedListener(new AppBarOffsetListener(this, 0));

        binding.imageView.setOnClickListener(new ProfileCoverClickListener(this, 0));
        binding.textView.setOnClickListener(new ProfileCoverClickListener(this, 1));
        binding.textView.setVisibility(View.GONE);

        if (savedInstanceState == null) {
            profileFragment = new ProfileFragment();
            Bundle args = new Bundle();
            args.putString("userid", profileId);
            profileFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.profile_container, profileFragment).commit();
        } else {
            profileFragment = (ProfileFragment) getSupportFragmentManager().findFragmentById(R.id.profile_container);
        }
        profileFragment.dataSource = new CallbackHolder(this, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share_profile) {
            AppUtils.shareText(this, fullName + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The collapsed header shows the profile's name. */
    public void showToolbarTitle() {
        collapsingToolbar.setTitle(fullName);
    }

    /**
     * Called when canPost changes: the own profile's cover can be changed, so the "add a cover"
     * prompt shows while there is no cover.
     */
    public void refreshProfile() {
        isOwnProfile = canPost;
        boolean noCover = wallPhoto == null || wallPhoto.isEmpty() || wallPhoto.equals("null");
        binding.textView.setVisibility(canPost && noCover ? View.VISIBLE : View.GONE);
    }
}
