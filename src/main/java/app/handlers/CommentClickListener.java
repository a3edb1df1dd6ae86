/*
 * Handles taps on the comment screen, chosen by the action code given at construction. Code 0
 * closes the screen, code 1 posts the typed comment, and any other code closes it with a
 * slide-down animation. Posting builds a CommentRequest for the activity's postId, whose listeners
 * receive the server's reply.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;

import com.zendavo.Activity.CommentActivity;
import com.zendavo.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.network.ApiUrls;
import app.util.AppUtils;

public final class CommentClickListener implements View.OnClickListener {

    public final CommentActivity activity;
    public final int action;

    public CommentClickListener(CommentActivity a, int action) {
        this.action = action;
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        int which = action;
        CommentActivity a = activity;
        switch (which) {
            case 0:
                a.finish();
                break;
            case 1:
                // Empty input sends nothing. Focusing the field points the user back to it.
                if(((EditText)a.binding.commentInput).getText().toString().length() == 0) {
                    ((EditText)a.binding.commentInput).requestFocus();
                    break;
                }
                int postId = a.postId;
                // The text is read here, before the field is cleared below, so the request still
                // carries it.
                String commentText = ((EditText)a.binding.commentInput).getText().toString();
                String url = ApiUrls.addCommentUrl;
                AppUtils.log("loading comments");
                a.binding.progressBar.setVisibility(View.VISIBLE);
                // The second argument, true, fully expires any cached reply for this URL instead
                // of only marking it for refresh.
                a.app.getRequestQueue().getCache().invalidate(url, true);

                Request<String> request = new CommentRequest(a, url, new CommentResponseListener(a, postId), new CommentErrorListener(a), postId, commentText);
                a.app.addToRequestQueue(request);
                // Sets an 18000 ms first timeout, one retry and a backoff multiplier of 1.0.
                request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0f));
                ((EditText) a.binding.commentInput).setText("");
                break;
            default:
                a.finish();
                a.overridePendingTransition(R.anim.slide_stay, R.anim.slide_down);
                return;
        }
    }
}
