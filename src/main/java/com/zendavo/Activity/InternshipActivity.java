/*
 * Sets up the internship form: the layout is inflated, the status radio group and the pursuing
 * section are gathered into Binding, and status changes go to InternshipRadioListener, which is
 * given this activity and can reach those views through its public binding. Binding must be built
 * after setContentView, because its lookups search the inflated layout.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import app.shell.BaseActivity;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.InternshipRadioListener;

/**
 * The internship form. Choosing "pursuing" shows the fields about the current course
 * (InternshipRadioListener); the other choice hides them.
 */
public class InternshipActivity extends BaseActivity {

    public App app;
    public Binding binding;

    public static final class Binding {
        public final RadioGroup statusGroup;
        public final View pursuingLayout;

        public Binding(InternshipActivity activity) {
            statusGroup = activity.findViewById(R.id.status_group);
            pursuingLayout = activity.findViewById(R.id.pursuing_layout);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internship);
        app = App.instance;
        binding = new Binding(this);
        // The listener is handed the activity itself, so binding has to be assigned on the line
        // above before any check change can arrive.
        binding.statusGroup.setOnCheckedChangeListener(new InternshipRadioListener(this));
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
    }
}
