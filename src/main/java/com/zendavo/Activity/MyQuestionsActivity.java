package com.zendavo.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.shell.BaseActivity;
import app.social.QueriesFragment;

/** The user's questions to the experts with their replies (QueriesFragment, every status). */
public class MyQuestionsActivity extends BaseActivity {

    public App app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        app = App.instance;
        ((TextView) findViewById(R.id.title_text)).setText(R.string.services_my_questions);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        if (savedInstanceState == null) {
            // An empty status asks for open and answered questions alike.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, QueriesFragment.newInstance(""))
                    .commit();
        }
    }
}
