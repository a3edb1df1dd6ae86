/*
 * Handles taps for the add-my-crops screen: mode 0 goes back, and any other mode collects the ids
 * of the crops marked selected in the activity's list and posts them as one string. A progress
 * dialog is shown, the cached entry for the update URL is expired, and a request carrying the
 * crops string is queued with a response listener bound to the same activity.
 */
package app.handlers;

import android.os.Build;
import android.view.View;

import com.zendavo.Activity.AddMyCropsActivity;
import com.zendavo.R;
import com.android.volley.DefaultRetryPolicy;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.CropItem;
import app.network.ApiUrls;
import app.ui.ProgressHelper;

public final class AddMyCropsClickListener implements View.OnClickListener {

    public final AddMyCropsActivity activity;
    public final int mode;

    public AddMyCropsClickListener(AddMyCropsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i = mode;
        AddMyCropsActivity a = activity;
        switch (i) {
            case 0:
                a.onBackPressed();
                return;
            default:
        }
        // With an empty list the string stays empty and the request is still sent.
        String crops = "";
        if (a.cropList.size() > 0) {
            ArrayList<String> selectedCrops = new ArrayList<>();
            for (int j = 0; j < a.cropList.size(); j++) {
                if (((CropItem) a.cropList.get(j)).selected) {
                    selectedCrops.add(((CropItem) a.cropList.get(j)).id + "");
                }
            }

            // From API 26 the ids are joined with commas and no spaces, so ids 3 and 7 give "3,7";
            // below it the list's own toString form, "[3, 7]", is sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StringBuilder sb = new StringBuilder();
                for (Iterator<String> it = selectedCrops.iterator(); it.hasNext(); ) {
                    sb.append(it.next());
                    if (it.hasNext()) sb.append(",");
                }
                crops = sb.toString();
            } else {
                crops = selectedCrops.toString();
            }
        }
        ProgressHelper.show(a, a.getResources().getString(R.string.updating));
        String url = ApiUrls.UPDATE_MY_CROPS;
        a.app.getRequestQueue().getCache().invalidate(url, true);
        AddMyCropsRequest str = new AddMyCropsRequest(a, url, new AddMyCropsResponseListener2(a), new ApiErrorListener2(), crops);
        // The first argument is the timeout in milliseconds, 200 seconds per attempt.
        str.setRetryPolicy(new DefaultRetryPolicy(
                200000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        a.app.addToRequestQueue(str);
    }
}
