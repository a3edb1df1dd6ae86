package com.zendavo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.CreatePageClickListener;
import app.shell.BaseActivity;

/**
 * Introduces pages before the create-page wizard: get started opens CreatePageActivity (request 1),
 * the terms link opens the page terms in LegalActivity (app.handlers.CreatePageClickListener).
 */
public class CreatePageGetStartedActivity extends BaseActivity {

    public App app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_get_started);
        app = App.instance;
        ((TextView) findViewById(R.id.title_text)).setText(R.string.page_create_title);
        ((TextView) findViewById(R.id.intro_text)).setText(R.string.page_create_intro);
        ((TextView) findViewById(R.id.terms_button)).setText(R.string.pages_terms);
        findViewById(R.id.back_button).setOnClickListener(new CreatePageClickListener(this, 0));
        findViewById(R.id.get_started_button).setOnClickListener(new CreatePageClickListener(this, 1));
        findViewById(R.id.terms_button).setOnClickListener(new CreatePageClickListener(this, 2));
    }

    /** A created page (the wizard opened it already) closes this introduction too. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
