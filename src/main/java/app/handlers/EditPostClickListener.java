/*
 * Handles clicks on the edit-post screen by action code: 0 removes the attached media, 1 starts
 * media selection, 2 hides the header, and any other value submits the edit. Submission queues an
 * EditPostRequest carrying the text and a post type, and EditPostResponseListener handles the
 * reply.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.zendavo.Activity.EditPostActivity;
import com.zendavo.views.SocialAutoCompleteTextView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.network.ApiUrls;
import app.ui.ProgressHelper;

public final class EditPostClickListener implements View.OnClickListener {
    public final int action;
    public final EditPostActivity activity;

    public EditPostClickListener(EditPostActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ((ImageView) activity.binding.mediaImage).setImageDrawable(null);
                activity.binding.mediaLayout.setVisibility(View.GONE);
                // Clearing mediaPath matters for submit, which counts media only while this path
                // is non-empty.
                activity.mediaPath = null;
                break;
            case 1:
                activity.selectMedia();
                break;
            case 2:
                activity.binding.headerLayout.setVisibility(View.GONE);
                break;
            default:
                // Sends only when there is media or non-empty text; otherwise the tap does nothing
                // and shows no message.
                if ((activity.mediaPath != null && !activity.mediaPath.isEmpty()) || !((SocialAutoCompleteTextView) activity.binding.postInput).getText().toString().isEmpty()) {
                    // Spinner positions start at 0 and post types at 1, so position 2 gives type
                    // 3; a postCategory of 2 overrides this with type 2.
                    int postType = ((Spinner) activity.binding.postTypeSpinner).getSelectedItemPosition() + 1;
                    if (activity.postCategory == 2)
                        postType = 2;
                    String postContent = ((SocialAutoCompleteTextView) activity.binding.postInput).getText().toString();
                    ProgressHelper.show(activity, "Editing");

                    String url = ApiUrls.editPostUrl;
                    activity.app.getRequestQueue().getCache().invalidate(url, true);
                    final Request stringRequest =
                            new EditPostRequest(activity, url, new EditPostResponseListener(activity), new ApiErrorListenerTwo(), postContent, postType);
                    // Uses the same 200000 ms timeout with one retry as the profile update.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0F));
                    activity.app.addToRequestQueue(stringRequest);
                }
                break;
        }
    }
}
