/*
 * Prefills a group edit form from the launching intent's extras and leaves saving to
 * EditGroupClickListener, which is handed this activity with its binding and groupId. Privacy is a
 * two-row spinner whose starting row comes from the privacy extra. The text fields go through
 * text(), so a missing value or the literal "null" shows as empty.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.regex.Pattern;

import app.handlers.EditGroupClickListener;
import app.shell.BaseActivity;

/**
 * Edits a group (extras group_id, privacy, name, email, phone, about from ViewGroupActivity): save
 * (EditGroupClickListener 1) checks the fields and sends them to editGroupUrl.
 */
public class EditGroupActivity extends BaseActivity {

    public static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    public App app;
    public String groupId;
    public Binding binding;

    /**
     * Built after setContentView; contactInput receives the phone extra.
     */
    public static final class Binding {
        public final EditText nameInput;
        public final Spinner privacySpinner;
        public final EditText aboutInput;
        public final EditText emailInput;
        public final EditText contactInput;

        public Binding(EditGroupActivity activity) {
            nameInput = activity.findViewById(R.id.name_input);
            privacySpinner = activity.findViewById(R.id.privacy_spinner);
            aboutInput = activity.findViewById(R.id.about_input);
            emailInput = activity.findViewById(R.id.email_input);
            contactInput = activity.findViewById(R.id.contact_input);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group);
        app = App.instance;
        binding = new Binding(this);
        // Null if the extra is absent.
        groupId = getIntent().getStringExtra("group_id");
        // Row 0 is sent as privacy 1 (public), row 1 as privacy 2 (closed).
        ArrayAdapter<CharSequence> privacy = ArrayAdapter.createFromResource(this, R.array.group_privacy_options,
                android.R.layout.simple_spinner_item);
        privacy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.privacySpinner.setAdapter(privacy);
        String current = getIntent().getStringExtra("privacy");
        // A missing extra, "1" or "Public" selects row 0. "2", "closed" or any other value selects
        // row 1.
        boolean isPublic = current == null || current.equals("1") || current.equalsIgnoreCase("public");
        binding.privacySpinner.setSelection(isPublic ? 0 : 1);
        binding.nameInput.setText(text("name"));
        binding.aboutInput.setText(text("about"));
        binding.emailInput.setText(text("email"));
        binding.contactInput.setText(text("phone"));
        // Mode 0 is back and mode 1 is update, one listener class with two jobs.
        findViewById(R.id.back_button).setOnClickListener(new EditGroupClickListener(this, 0));
        findViewById(R.id.update_button).setOnClickListener(new EditGroupClickListener(this, 1));
    }

    /** An extra as shown in a field: absent or the server's "null" is empty. */
    private String text(String key) {
        String value = getIntent().getStringExtra(key);
        // For example, null and "null" both give "", and "Farmers" stays "Farmers".
        return value == null || value.equals("null") ? "" : value;
    }
}
