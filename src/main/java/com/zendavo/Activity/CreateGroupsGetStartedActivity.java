/*
 * Shows the introduction before the create-group wizard. It sets the title, intro and terms texts
 * in code, because the activity_create_get_started layout is also used for pages, and sends back,
 * get started and the terms link to GroupsStartClickListener with kinds 0, 1 and 2.
 */
package com.zendavo.Activity;

import android.os.Bundle;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.GroupsStartClickListener;
import app.shell.BaseActivity;

/**
 * Introduces groups before the create-group wizard: get started opens CreateGroupActivity2, the
 * terms link opens the group terms in LegalActivity (GroupsStartClickListener 1 and 2).
 */
public class CreateGroupsGetStartedActivity extends BaseActivity {

    public App app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_get_started);
        app = App.instance;
        ((android.widget.TextView) findViewById(R.id.title_text)).setText(R.string.group_create_title);
        ((android.widget.TextView) findViewById(R.id.intro_text)).setText(R.string.group_create_intro);
        ((android.widget.TextView) findViewById(R.id.terms_button)).setText(R.string.groups_terms);
        // Each button gets its own listener; the kind number alone tells it which action to take.
        findViewById(R.id.back_button).setOnClickListener(new GroupsStartClickListener(this, 0));
        findViewById(R.id.get_started_button).setOnClickListener(new GroupsStartClickListener(this, 1));
        findViewById(R.id.terms_button).setOnClickListener(new GroupsStartClickListener(this, 2));
    }
}
