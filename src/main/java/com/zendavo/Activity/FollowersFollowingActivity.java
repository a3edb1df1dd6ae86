/*
 * Shows whom a profile follows and who follows it, with follow suggestions only on the user's own
 * profile. onCreate uses the logged-in user when no profile id is given and shows or hides the
 * suggestions area. On a first start it places both fragments in one transaction, and each
 * fragment receives the profile id through its arguments.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.network.UserSession;
import app.shell.BaseActivity;
import app.social.FollowersSuggestionsFragment;
import app.social.NetworkTabsFragment;

/**
 * Followers and following of a profile (extras "profile_id" and "position": 0 opens Following, 1
 * Followers) in the tabs of NetworkTabsFragment. On the own profile, suggested people to follow
 * (FollowersSuggestionsFragment) are listed below the tabs.
 */
public class FollowersFollowingActivity extends BaseActivity {

    public App app;
    public String profileId;
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers_following);
        app = App.instance;
        profileId = getIntent().getStringExtra("profile_id");
        // Without the extra, the screen shows the logged-in user's own network.
        if (profileId == null) {
            profileId = UserSession.getUserId();
        }
        position = getIntent().getIntExtra("position", 0);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.profile_network);
        findViewById(R.id.back_button).setOnClickListener(v -> finish());

        // The id is compared with the session user's id, ignoring case.
        boolean ownProfile = profileId.equalsIgnoreCase("" + UserSession.getUserId());
        findViewById(R.id.suggestions_layout).setVisibility(ownProfile ? View.VISIBLE : View.GONE);
        // After a recreation the fragment manager restores the fragments it held, so they are
        // added only on a first start.
        if (savedInstanceState == null) {
            NetworkTabsFragment tabs = new NetworkTabsFragment();
            Bundle args = new Bundle();
            args.putString("profile_id", profileId);
            args.putInt("position", position);
            tabs.setArguments(args);
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.tabs_container, tabs);
            if (ownProfile) {
                FollowersSuggestionsFragment suggestions = new FollowersSuggestionsFragment();
                Bundle suggestionArgs = new Bundle();
                suggestionArgs.putString("param", profileId);
                suggestions.setArguments(suggestionArgs);
                transaction.replace(R.id.suggestions_container, suggestions);
            }
            // One commit places the tabs and, on the own profile, the suggestions together.
            transaction.commit();
        }
    }
}
