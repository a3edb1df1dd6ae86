/*
 * Dialog button listener for the post delete prompt, whose behavior is fixed by the action code
 * given at construction. Action 0 does nothing. Any other code opens a progress dialog and posts
 * the delete request for the post shown in the PostDetailsActivity reached through the
 * PostOptionsClickListener.
 */
package app.handlers;

import android.content.DialogInterface;

import com.zendavo.Activity.PostDetailsActivity;
import com.zendavo.R;

import java.util.HashMap;

import app.ui.ProgressHelper;
import app.network.ApiRequest;
import app.network.ApiUrls;
import app.network.UserSession;
import app.util.TaskDispatcher;

public final class PostDeleteDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PostOptionsClickListener postDetailsHolder;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                break;
            default:

                PostDetailsActivity activity = postDetailsHolder.activity;
                int postId = activity.post.id;

                try {
                    ApiRequest postApiRequest = new ApiRequest(activity, ApiUrls.deletePostUrl);

                    ProgressHelper.show(activity, activity.getString(R.string.deleting_post));
                    HashMap hashMap = new HashMap();
                    hashMap.put("package", activity.app.getPackageName());
                    hashMap.put("key", activity.app.getHashKey());
                    // The post id is sent as text, so an id of 57 becomes "57".
                    hashMap.put("post_id", "" + postId);
                    hashMap.put("user_id", UserSession.getUserId());
                    hashMap.put("accessToken", UserSession.getAccessToken());

                    postApiRequest.params = hashMap;
                    // The reply goes to a TaskDispatcher built with the activity and code 14.
                    postApiRequest.send(new TaskDispatcher(activity, 14));
                } catch (Exception e) {
                    e.printStackTrace();
                    // If building or sending the request throws, the progress dialog is closed
                    // here.
                    ProgressHelper.dismiss();
                }
        }
    }

    public PostDeleteDialogListener(PostOptionsClickListener postOptionsListener, int i) {
        this.action = i;

        postDetailsHolder = postOptionsListener;
    }
}
