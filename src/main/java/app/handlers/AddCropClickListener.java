/*
 * Serves two click roles on the add-crop screen, chosen by mode. Mode 0 acts as back. Any other
 * mode checks the crop name, then shows a progress dialog and queues an AddCropRequest carrying
 * the trimmed name, whose reply goes to AddCropResponseListener or ApiErrorListenerOne.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;

import com.zendavo.Activity.AddNewCropActivity;
import com.zendavo.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;

import app.network.ApiUrls;
import app.ui.ProgressHelper;

public final class AddCropClickListener implements View.OnClickListener {
    public final int mode;
    public final AddNewCropActivity activity;

    public AddCropClickListener(AddNewCropActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;

            default:
                String str = ((EditText) activity.binding.nameInput).getText().toString().trim();
                ((EditText) activity.binding.nameInput).setError(null);
                // The old error has just been cleared, so a corrected name no longer shows it. A
                // name of only spaces trims to empty and is rejected here.
                if (str.isEmpty()) {
                    ((EditText) activity.binding.nameInput).setError(activity.getString(R.string.please_enter_name));
                } else {
                    ProgressHelper.show(activity, activity.getString(R.string.adding));
                    String url = ApiUrls.ADD_CROP_URL;
                    // Fully expires any cached reply for this URL so the request goes to the
                    // server.
                    activity.appController.getRequestQueue().getCache().invalidate(url, true);
                    Request<String> request = new AddCropRequest(activity, url, new AddCropResponseListener(activity), new ApiErrorListenerOne(), str);
                    // 200000 ms timeout, one retry and backoff multiplier 1, so the retry also
                    // waits up to 200 seconds: at most two attempts.
                    RetryPolicy retryPolicy = new DefaultRetryPolicy(200000, 1, 1f);
                    request.setRetryPolicy(retryPolicy);
                    activity.appController.addToRequestQueue(request);
                }
                break;
        }
    }
}
