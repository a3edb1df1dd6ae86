/*
 * Form with one crop name field. onCreate binds the field and sends back (0) and add (1) clicks to
 * AddCropClickListener, which gets this activity and through it binding and app.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.widget.EditText;

import app.shell.BaseActivity;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.AddCropClickListener;

/**
 * Suggests a crop that is missing from the list: the name goes to ADD_CROP_URL
 * (AddCropClickListener 1) and the screen closes with RESULT_OK.
 */
public class AddNewCropActivity extends BaseActivity {

    public App app;
    /**
     * The same App.instance as app, kept under a second name.
     */
    public App appController;
    public Binding binding;

    public static final class Binding {
        public final EditText nameInput;

        public Binding(AddNewCropActivity activity) {
            nameInput = activity.findViewById(R.id.name_input);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_crop);
        app = App.instance;
        appController = app;
        // Built after setContentView so that findViewById can find name_input.
        binding = new Binding(this);
        findViewById(R.id.back_button).setOnClickListener(new AddCropClickListener(this, 0));
        findViewById(R.id.add_button).setOnClickListener(new AddCropClickListener(this, 1));
    }
}
