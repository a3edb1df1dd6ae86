/*
 * Click handler for the post details screen, where the mode fixed at construction picks the
 * action. Actions are: open the poster's profile, show the post option menu, open comments, likers
 * or the shared post, offer share choices, show the product description, send a like, message the
 * seller on WhatsApp, go back, retry loading, or open the first media item full screen. Modes 2,
 * 3, 5 to 9 and the default read the activity's post, so they expect it to be loaded. Modes 0 and
 * 1 do the same thing, and every mode above 11 opens the full image.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.zendavo.Activity.CommentActivity;
import com.zendavo.Activity.FullImageActivity;
import com.zendavo.Activity.PostDetailsActivity;
import com.zendavo.Activity.PostLikesUserActivity;
import com.zendavo.R;
import app.model.PostMedia;
import app.network.ApiRequest;
import app.network.ApiUrls;
import app.network.UserSession;
import app.util.AppUtils;

import java.net.URLEncoder;
import java.util.HashMap;

public final class PostDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final PostDetailsActivity activity;

    public PostDetailsClickListener(PostDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                activity.openProfile();
                break;
            }
            case 1:
                activity.openProfile();
                break;
            case 2: {
                PostDetailsActivity x = activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(x);
                // the post owner can edit or delete, others can only report
                boolean z = (x.post.postedBy + "").equalsIgnoreCase(
                        UserSession.getUserId());
                // The owner gets three items (copy link, delete, edit) and others get two (copy
                // link, report). The listener receives the same flag that chose the list.
                builder.setItems(z ? new String[]{x.getString(R.string.copy_link), x.getString(R.string.delete),
                        x.getString(R.string.edit)}
                        : new String[]{x.getString(R.string.copy_link), x.getString(R.string.report_post)}, new PostOptionsClickListener(x, z));
                builder.create().show();
                break;
            }

            case 3: {
                Intent intent = new Intent(activity, CommentActivity.class);
                // Passed under "post_id" as the id's own type; mode 9 passes a string instead.
                intent.putExtra("post_id", activity.post.id);
                activity.startActivity(intent);
            }
            // This break sits outside the case's braces but still ends case 3.
            break;
            case 4: {
                LinearLayout linearLayout = activity.binding.shareLayout;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Item 0 is share now and item 1 is share with; both go to ActionClickListener
                // together with the share layout.
                builder.setItems(new String[]{activity.getString(R.string.share_now),
                        activity.getString(R.string.share_with)},
                        new ActionClickListener(this, linearLayout, 0));
                builder.create().show();
                break;
            }
            case 5:
                try {
                    // Disabled so a second tap cannot start another request; the catch re-enables
                    // it only when building or sending throws.
                    activity.binding.likeButton.setEnabled(false);
                    ApiRequest apiClient = new ApiRequest(activity,
                            ApiUrls.POST_LIKE_URL);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("package", activity.app.getPackageName());
                    params.put("key", activity.app.getHashKey());
                    params.put("userid", UserSession.getUserId() + "");
                    params.put("post_id", activity.post.id + "");
                    params.put("accessToken", UserSession.getAccessToken());
                    Log.d("params", params.keySet() + "1111");
                    apiClient.params = params;
                    apiClient.send(new androidx.appcompat.widget.f0_2(activity, 14));
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.binding.likeButton.setEnabled(true);
                }
                break;

            case 6:
                Intent intent1 = new Intent(activity, PostLikesUserActivity.class);
                intent1.putExtra("post_id", activity.post.id);
                activity.startActivity(intent1);

                break;
            case 7:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.product_description);
                builder.setMessage(activity.post.productDescription);
                builder.setPositiveButton(R.string.close, new DialogClickListener2(this, 5));
                builder.setIcon(R.drawable.icon_info);
                builder.show();
                break;


            case 8:
                // The post's text is appended as is to a fixed greeting; URL encoding happens
                // below.
                String message = "Hi, I found your product on Croply App. I want to know more about " + activity.post.text;

                String toNumber = activity.post.whatsapp;
                try {
                    activity.getPackageManager();
                    Intent i = new Intent(Intent.ACTION_VIEW);

                    // Only the message is URL-encoded; a fixed country prefix is put before the
                    // stored number, which goes in unchanged.
                    String url = "https://api.whatsapp.com/send?phone=+91" + toNumber + "&text=" + URLEncoder.encode(message, "UTF-8");
                    i.setData(Uri.parse(url));
                    activity.startActivity(i);
                } catch (Exception e) {
                    Log.e("ERROR WHATSAPP", e.toString());
                    AppUtils.showToast(activity, activity.getString(R.string.unable_to_open_whatsapp));
                }
                break;

            case 9:
                Intent post = new Intent(activity, PostDetailsActivity.class);
                // The shared post's id is sent as a string under "post_id".
                post.putExtra("post_id", activity.post.sharedPost.id + "");
                activity.startActivity(post);
                break;
            case 10:
                activity.onBackPressed();
                break;
            case 11:
                activity.retry();
                break;
            default:
                PostDetailsActivity activity13 = activity;
                // Only the first media item is used.
                String mediaUrl = ((PostMedia) activity13.post.media.get(0)).path;
                // A path that is blank or the text "null" after trimming opens nothing; otherwise,
                // for example, "uploads/a.jpg" opens IMAGE_BASE_URL followed by "uploads/a.jpg".
                if (!mediaUrl.trim().equals("null") && !mediaUrl.trim().isEmpty()) {
                    Intent intent13 = new Intent(activity13, FullImageActivity.class);
                    intent13.putExtra("image_url", ApiUrls.IMAGE_BASE_URL + mediaUrl);
                    activity13.startActivity(intent13);
                    break;
                }


                break;
        }

    }
}
