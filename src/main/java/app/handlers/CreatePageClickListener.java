/*
 * Dispatches taps on the get-started screen for creating a page, with the action chosen by the
 * mode fixed at construction.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.zendavo.Activity.CreatePageActivity;
import com.zendavo.Activity.CreatePageGetStartedActivity;
import com.zendavo.Activity.LegalActivity;
import com.zendavo.R;

import app.network.ApiUrls;

/**
 * Click listener for CreatePageGetStartedActivity.
 * Handles: back (mode 0), open CreatePageActivity (mode 1), open the page terms (any other mode).
 */
public final class CreatePageClickListener implements View.OnClickListener {

    public final CreatePageGetStartedActivity activity;
    public final int mode;

    public CreatePageClickListener(CreatePageGetStartedActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                Intent intent = new Intent(CreatePageClickListener.this.activity, CreatePageActivity.class);
                // Started for a result with request code 1, so the outcome returns to the
                // get-started activity's result callback under that code.
                activity.startActivityForResult(intent, 1);
                return;
            default:
                // Any mode other than 0 and 1 lands here, passing the localized terms title and
                // the terms endpoint as extras.
                Intent i = new Intent(CreatePageClickListener.this.activity, LegalActivity.class);
                i.putExtra("title", CreatePageClickListener.this.activity.getString(R.string.pages_terms));
                i.putExtra("url", ApiUrls.PAGES_TERMS);
                CreatePageClickListener.this.activity.startActivity(i);
                return;
        }
    }
}
