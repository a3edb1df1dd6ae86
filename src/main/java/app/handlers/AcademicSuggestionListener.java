/*
 * Handles the academic suggestion reply by hiding the progress bar first. On a "success" status it
 * fills the subject and college fields from the "details" value, or clears both fields when that
 * value is empty or the text "null". It then hides the loading layout.
 */
package app.handlers;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.zendavo.Activity.AcademicDetailsActivity;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class AcademicSuggestionListener implements Response.Listener {
    public final AcademicDetailsActivity activity;

    public AcademicSuggestionListener(AcademicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        AcademicDetailsActivity act = activity;
        act.binding.progressBar.setVisibility(View.GONE);
        try {
            Log.d("Response", "suggested=" + response);
            JSONObject json = new JSONObject(response);
            // Any other status leaves the loading layout visible and the fields unchanged.
            if (json.getString("status").equals("success")) {
                String details = json.getString("details");
                if (!details.isEmpty() && !details.equalsIgnoreCase("null")) {
                    // The details arrive as JSON text inside a string field, so they are parsed a
                    // second time here. A missing "specialization" or "college" key throws, which
                    // goes to the catch before the loading layout is hidden.
                    JSONObject obj = new JSONObject(details);
                    ((EditText) act.binding.subjectInput).setText("" + obj.getString("specialization"));
                    ((EditText) act.binding.collegeInput).setText("" + obj.getString("college"));
                } else {
                    ((EditText) act.binding.subjectInput).setText("");
                    ((EditText) act.binding.collegeInput).setText("");
                }
                act.binding.loadingLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
