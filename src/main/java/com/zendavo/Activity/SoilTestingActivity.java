package com.zendavo.Activity;

import android.os.Bundle;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.SoilTestingClickListener;
import app.shell.BaseActivity;

/** Soil testing: what it is for, and the way to the labs list and to its FAQ. */
public class SoilTestingActivity extends BaseActivity {

    public App app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soil_testing);
        app = App.instance;
        findViewById(R.id.labs_button).setOnClickListener(new SoilTestingClickListener(this, 0));
        findViewById(R.id.faq_button).setOnClickListener(new SoilTestingClickListener(this, 1));
        findViewById(R.id.back_button).setOnClickListener(new SoilTestingClickListener(this, 2));
    }
}
