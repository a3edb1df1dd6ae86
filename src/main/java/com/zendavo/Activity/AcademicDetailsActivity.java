/*
 * Shows the student's saved academic details and lets them edit them. onCreate looks up the views
 * into a Binding, sends back (0) and update (1) clicks to AcademicDetailsClickListener, and then
 * calls loadDetails. loadDetails shows the loading views and queues a string request. Its reply
 * goes to AcademicSuggestionListener and its error to AcademicDetailsErrorListener, and both
 * receive this activity. binding is set before loadDetails runs, because loadDetails uses it
 * straight away.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.shell.BaseActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.AcademicDetailsClickListener;
import app.handlers.AcademicDetailsErrorListener;
import app.handlers.AcademicDetailsRequest2;
import app.handlers.AcademicSuggestionListener;
import app.network.ApiUrls;

/**
 * The student's college and subject. The saved values are fetched first and shown in the fields;
 * the update button (AcademicDetailsClickListener 1) sends them back and closes with RESULT_OK.
 */
public class AcademicDetailsActivity extends BaseActivity {

    public App app;
    public Binding binding;

    /**
     * Each view is looked up once in the constructor, so a Binding must be built after
     * setContentView; any id not in the layout leaves its field null.
     */
    public static final class Binding {
        public final EditText collegeInput;
        public final EditText subjectInput;
        public final RelativeLayout loadingLayout;
        public final ProgressBar progressBar;

        public Binding(AcademicDetailsActivity activity) {
            collegeInput = activity.findViewById(R.id.college_input);
            subjectInput = activity.findViewById(R.id.subject_input);
            loadingLayout = activity.findViewById(R.id.loading_layout);
            progressBar = activity.findViewById(R.id.progress_bar);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academic_details);
        app = App.instance;
        binding = new Binding(this);
        findViewById(R.id.back_button).setOnClickListener(new AcademicDetailsClickListener(this, 0));
        findViewById(R.id.update_button).setOnClickListener(new AcademicDetailsClickListener(this, 1));
        loadDetails();
    }

    /** Fetches the saved academic details (the same reply the profile's academic section reads). */
    public void loadDetails() {
        // Both are made visible before the request is queued, and nothing in this class hides them
        // again.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        String url = ApiUrls.farmDetailsUrl;
        // Marking the cached entry for this URL as fully expired makes Volley fetch the saved
        // values again rather than serve a stored reply.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new AcademicDetailsRequest2(this, url, new AcademicSuggestionListener(this),
                new AcademicDetailsErrorListener(this));
        // The timeout is 18 s with one retry. Volley grows the timeout by timeout times
        // multiplier, so with 1f the retry waits 18000 + 18000 = 36000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
