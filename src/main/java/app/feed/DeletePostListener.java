/*
 * Dialog button handler that, for any nonzero code, asks the server to delete a post. It shows a
 * progress dialog, sends the package name, hash key, post id, user id and access token to the
 * delete URL, and hands the reply to an AlertDialogBuilder made from the FeedController and a row
 * index. Code 0 does nothing.
 */
package app.feed;

import android.content.DialogInterface;

import app.network.ApiRequest;
import app.network.ApiUrls;
import app.network.UserSession;
import app.ui.ProgressHelper;
import app.shell.AlertDialogBuilder;

import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.HashMap;

public final class DeletePostListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final PostOptionsClickListener owner;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0:
                return;
            default:
                PostOptionsClickListener postOptionsClickListener = this.owner;
                FeedController feedAdapter = postOptionsClickListener.owner;
                // The post id sent comes from the owner's postId field, while the owner's position
                // field is passed to the reply handler.
                int position = postOptionsClickListener.postId;
                int noOfLikes = postOptionsClickListener.position;
                App app = feedAdapter.app;
                try {
                    ApiRequest a = new ApiRequest(feedAdapter.context, ApiUrls.deletePostUrl);
                    // The progress dialog opens before sending; if building or sending throws, the
                    // catch dismisses it so it does not stay on screen.
                    ProgressHelper.show(feedAdapter.context, feedAdapter.context.getString(R.string.deleting_post));

                    HashMap hashMap = new HashMap();
                    hashMap.put("package", app.getPackageName());
                    hashMap.put("key", app.getHashKey());
                    // Concatenating with an empty string sends the int id as text.
                    hashMap.put("post_id", "" + position);
                    hashMap.put("user_id", UserSession.getUserId());
                    hashMap.put("accessToken", UserSession.getAccessToken());
                    a.params = hashMap;
                    a.send(new AlertDialogBuilder(feedAdapter, noOfLikes));
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressHelper.dismiss();
                }
                return;
        }
    }

    public DeletePostListener(PostOptionsClickListener postOptionsClickListener, int position) {
        this.kind = position;
        this.owner = postOptionsClickListener;
    }
}
