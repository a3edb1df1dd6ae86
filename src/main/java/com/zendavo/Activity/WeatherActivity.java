/*
 * Hosts WeatherFragment in the shared fragment host layout, with a weather title and a back button
 * that acts like the system back.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.shell.BaseActivity;
import app.social.WeatherFragment;

/** The weather forecast for the device's location (WeatherFragment, as on the Home weather tab). */
public class WeatherActivity extends BaseActivity {

    public App app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        app = App.instance;
        ((TextView) findViewById(R.id.title_text)).setText(R.string.weather);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        // Adding the fragment only on a fresh start lets the fragment manager restore it after
        // recreation rather than replace it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new WeatherFragment())
                    .commit();
        }
    }
}
