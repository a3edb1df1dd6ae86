/*
 * Picks one of two tab fragments from the boolean extra "pages", which defaults to false, sets the
 * matching title, and puts the chosen fragment in tabs_container.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.shell.BaseActivity;
import app.social.GroupsTabsFragment;
import app.social.PagesFragment2;

/**
 * Hosts the groups tabs (GroupsTabsFragment) or, with the extra "pages" set, the pages tabs
 * (PagesFragment2); the Home drawer opens it.
 */
public class GroupsPagesActivity extends BaseActivity {

    public App app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groups_pages);
        app = App.instance;
        boolean pages = getIntent().getBooleanExtra("pages", false);
        ((TextView) findViewById(R.id.title_text)).setText(pages ? R.string.groups_pages_pages : R.string.Groups);
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        // After a recreation the fragment manager restores the fragment already in the container,
        // so it is placed only on a first start.
        if (savedInstanceState == null) {
            Fragment tabs = pages ? new PagesFragment2() : new GroupsTabsFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.tabs_container, tabs).commit();
        }
    }
}
