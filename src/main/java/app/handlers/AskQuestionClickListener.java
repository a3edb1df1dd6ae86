/*
 * Handles taps on the ask-question screen, with the action given at construction choosing the
 * behaviour. Action 0 goes back. Action 1 checks the subject and message fields and, if both are
 * filled, shows a progress dialog and queues an AskQuestionRequest whose reply goes to
 * AskQuestionResponseListener and whose errors go to VolleyErrorHandler2. Any other value opens
 * MyQuestionsActivity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zendavo.Activity.AskQuestionActivity;
import com.zendavo.Activity.MyQuestionsActivity;
import com.zendavo.R;
import com.android.volley.DefaultRetryPolicy;

import app.network.ApiUrls;
import app.util.RequestUtils;
import app.ui.ProgressHelper;

public final class AskQuestionClickListener implements View.OnClickListener {

    // Variables
    public final AskQuestionActivity activity;
    public final int action;

    public AskQuestionClickListener(AskQuestionActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (this.action)
        {
            case 0:
                this.activity.onBackPressed();
                break;

            // Old errors are cleared first so that a field fixed since the last tap loses its
            // message. The subject is checked before the message, so each tap flags only the first
            // empty field.
            case 1:

                ((EditText)this.activity.binding.subjectInput).setError(null);
                ((EditText)this.activity.binding.messageInput).setError(null);

                if (RequestUtils.isEmpty(((EditText)this.activity.binding.subjectInput)))
                {
                    ((EditText)this.activity.binding.subjectInput).setError(this.activity.getString(R.string.please_enter_subject));
                }
                else if (RequestUtils.isEmpty(((EditText)this.activity.binding.messageInput)))
                {
                    ((EditText)this.activity.binding.messageInput).setError(this.activity.getString(R.string.please_enter_message));
                }
                else
                {
                    ProgressHelper.show(this.activity, this.activity.getString(R.string.sending_query));

                    String url = ApiUrls.ASK_QUESTION;
                    // Passing true as fullExpire marks any cached entry under this URL as fully
                    // expired, so the answer comes from the network.
                    this.activity.app.getRequestQueue().getCache().invalidate(url, true);
                    AskQuestionRequest stringRequest = new AskQuestionRequest(this.activity, url, new AskQuestionResponseListener(this.activity),
                            new VolleyErrorHandler2());
                    // Gives a 200000 ms first timeout, 1 retry and the default backoff multiplier
                    // of 1, so the retry waits 200000 + 200000 × 1 = 400000 ms.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                            200000,
                            1,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    this.activity.app.addToRequestQueue(stringRequest);
                }
                break;

            default:

                this.activity.startActivity(new Intent(this.activity, MyQuestionsActivity.class));
                break;
        }
    }
}
