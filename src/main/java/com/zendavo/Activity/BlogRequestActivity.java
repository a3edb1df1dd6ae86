/*
 * Blog request form. onCreate binds the views, fills the name from UserSession, and sends back (0)
 * and submit (1) clicks to BlogRequestClickListener. The public EMAIL_PATTERN and phonePattern are
 * the rules for email and mobile numbers.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.regex.Pattern;

import app.handlers.BlogRequestClickListener;
import app.network.UserSession;
import app.shell.BaseActivity;

/**
 * Asks for a blog article: name, mobile, optional email and a topic ("Others" needs a
 * description). BlogRequestClickListener checks and sends the form.
 */
public class BlogRequestActivity extends BaseActivity {

    public static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    public App app;
    public Binding binding;
    /** Ten digits. */
    public String phonePattern = "[0-9]{10}";

    public static final class Binding {
        public final EditText nameInput;
        public final EditText phoneInput;
        public final EditText emailInput;
        public final Spinner categorySpinner;
        public final EditText subjectInput;

        public Binding(BlogRequestActivity activity) {
            nameInput = activity.findViewById(R.id.name_input);
            phoneInput = activity.findViewById(R.id.phone_input);
            emailInput = activity.findViewById(R.id.email_input);
            categorySpinner = activity.findViewById(R.id.category_spinner);
            subjectInput = activity.findViewById(R.id.subject_input);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_request);
        app = App.instance;
        binding = new Binding(this);
        // Prefilled with the saved name, and the user can still edit it.
        binding.nameInput.setText(UserSession.getName());
        findViewById(R.id.back_button).setOnClickListener(new BlogRequestClickListener(this, 0));
        findViewById(R.id.submit_button).setOnClickListener(new BlogRequestClickListener(this, 1));
    }
}
