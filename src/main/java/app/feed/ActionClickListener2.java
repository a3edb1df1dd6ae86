/*
 * Handles taps on feed row controls, with the behaviour chosen by the action code fixed at
 * construction, so one instance serves one kind of button. Most branches first read a row index
 * from the tapped view, either from a tag, from the holder stored as the tag, or through
 * RequestUtils.getPosition, and compare it with the size of controller.items. An index past the
 * end shows a refresh toast instead of acting. A valid index leads, depending on the code, to a
 * share dialog handled by ShareDialogListener, a like toggle, a profile, the post menu or an
 * expanded row on the shared FeedController. Other codes open an image or start an activity
 * without touching the list.
 */
package app.feed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.handlers.DialogClickListener2;
import app.holder.SharedPostViewHolder;
import app.holder.ProductViewHolder;
import app.model.Post;
import app.util.RequestUtils;
import app.shell.AlertDialogBuilder;
import app.util.AppUtils;
import com.zendavo.Activity.PostDetailsActivity;
import com.zendavo.Activity.SubscribeActivity;
import com.zendavo.R;

import java.net.URLEncoder;

///This class used for listening to button click
public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Every branch uses this controller's items list or context, and ShareDialogListener reaches
     * the context through this field as well.
     */
    public  final FeedController controller;
    /**
     * The code that onClick's switch matches; it never changes after construction.
     */
    public  final int action;

    /**
     * The type argument becomes the action code unchecked, and a code with no label of its own
     * falls to the post-menu default branch.
     */
    public ActionClickListener2(FeedController controller,int type) {
        this.action = type;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {

        switch (action) {

            // The index is parsed from the string form of the tag under R.string.tag_followers,
            // and the row view comes from the tag under R.string.t_c. With 5 items, a tag of "4"
            // opens the dialog while "5" shows the toast. The two dialog entries arrive as which 0
            // and 1 in ShareDialogListener, and the last argument (0, 1 or 2) picks which set of
            // row views it changes.
            case 0:
                int position = Integer.parseInt(v.getTag(R.string.tag_followers).toString());
                View view = (View) v.getTag(R.string.t_c);
                if(position > controller.items.size() - 1) {
                    Toast.makeText(controller.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                }else {
                    AlertDialogBuilder builder = new AlertDialogBuilder(controller.context);
                    builder.setItems(new String[]{controller.context.getString(R.string.share_now), controller.context.getString(R.string.share_with)}, new ShareDialogListener(this, position, view, 0));
                    builder.create().show();
                }
                break;

            // Same flow as case 0, but with share type 1, which hides a different set of views in
            // the row.
            case 8:
                int positionGallery = Integer.parseInt(v.getTag(R.string.tag_followers).toString());
                View viewGallery = (View) v.getTag(R.string.t_c);

                if(positionGallery > controller.items.size() - 1) {
                    Toast.makeText(controller.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                }else {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(controller.context);
                    alertDialogBuilder.setItems(new String[]{controller.context.getString(R.string.share_now), controller.context.getString(R.string.share_with)}, new ShareDialogListener(this, positionGallery, viewGallery, 1));
                    alertDialogBuilder.create().show();
                }
                break;

            // Same flow again, with share type 2, which ShareDialogListener handles in its default
            // branch.
            case 15: {
                int positionPromotion = Integer.parseInt(v.getTag(R.string.tag_followers).toString());
                View viewPromotion = (View) v.getTag(R.string.t_c);

                if(positionPromotion > controller.items.size() - 1){
                    Toast.makeText(controller.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();

                }else {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(controller.context);
                    alertDialogBuilder.setItems(new String[]{controller.context.getString(R.string.share_now), controller.context.getString(R.string.share_with)}, new ShareDialogListener(this, positionPromotion, viewPromotion, 2));
                    alertDialogBuilder.create().show();
                }
                break;
            }

            // The tag is the row's holder itself, and its selected field is the item index. The
            // static toggleLike receives the holder's like button and its three count views
            // together with the controller.
            case 1:
                PostViewHolder holder = (PostViewHolder) v.getTag();

                if(holder.selected > controller.items.size() - 1) {
                    Toast.makeText(controller.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                }else {
                    FeedController.toggleLike(holder.selected, holder.likeButton, holder.likesCount, holder.viewCount, holder.commentCount, controller);
                }
                break;

            // Same like toggle, for a row bound with a SharedPostViewHolder.
            case 9:
                SharedPostViewHolder holderPromotion = (SharedPostViewHolder) v.getTag();

                if(holderPromotion.selected > controller.items.size() - 1) {
                    Toast.makeText(controller.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                }else {
                    FeedController.toggleLike(holderPromotion.selected, holderPromotion.likeButton, holderPromotion.likesCount, holderPromotion.viewCount, holderPromotion.commentCount, controller);
                }
                break;

            // Same like toggle, for a row bound with a ProductViewHolder.
            case 16:
                ProductViewHolder holderPromotion2 = (ProductViewHolder) v.getTag();

                if(holderPromotion2.selected > controller.items.size() - 1) {
                    Toast.makeText(controller.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                }else {
                    FeedController.toggleLike(holderPromotion2.selected, holderPromotion2.likeButton, holderPromotion2.likesCount, holderPromotion2.viewCount, holderPromotion2.commentCount, controller);
                }break;

            // The tag here is the shared post's id, not a row position; it goes into the intent as
            // text, e.g. 57 becomes "57".
            case 3:
                int post_position = RequestUtils.getPosition(v);
                Intent i = new Intent(controller.context, PostDetailsActivity.class);
                i.putExtra("post_id", post_position + "");
                controller.context.startActivity(i);
                break;

            // The tag under R.string.app_name holds the image URL as text; no list index is read,
            // so no bounds check is made.
            case 2:
                String url = v.getTag(R.string.app_name).toString();
                controller.openFullImage(url);
                break;

            case 10:
                String url2 = v.getTag(R.string.app_name).toString();
                controller.openFullImage(url2);
                break;

            case 4:
                int position2 = RequestUtils.getPosition(v);
                if(position2 > controller.items.size() - 1) {
                    Toast.makeText(controller.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                }
                break;

            case 11:
                int position3 = RequestUtils.getPosition(v);
                if(position3 > controller.items.size() - 1) {
                    Toast.makeText(controller.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                }
                break;

            // Codes 19, 20 and 21 all open SubscribeActivity without reading any tag or index.
            case 19:

                Intent launchModel22 = new Intent(controller.context, SubscribeActivity.class);
                controller.context.startActivity(launchModel22);
                break;
            case 20:

                Intent launchModel2 = new Intent(controller.context, SubscribeActivity.class);
                controller.context.startActivity(launchModel2);
                break;

            case 21:
                Intent launchModel = new Intent(controller.context, SubscribeActivity.class);
                controller.context.startActivity(launchModel);
                break;

            case 5:             //Open user profile
                int position1 = RequestUtils.getPosition(v);
                if(position1 > controller.items.size() - 1) {
                    Toast.makeText(controller.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                }else {
                    controller.openProfile((Post) controller.items.get(position1));
                }
                break;

            case 6: //Open poster profile
                int position2_ = RequestUtils.getPosition(v);
                if(position2_ > controller.items.size() - 1) {
                    Toast.makeText(controller.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                }else {
                    // Opens the shared post's author, not the sharer.
                    controller.openProfile(((Post) controller.items.get(position2_)).sharedPost);
                }
                break;

            // Codes 12 and 24 repeat case 5, opening the profile of the Post at the tapped index.
            case 12:
                int position2__ = RequestUtils.getPosition(v);
                if(position2__ > controller.items.size() - 1) {
                    Toast.makeText(controller.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                }else {
                    controller.openProfile((Post) controller.items.get(position2__));
                }
                break;

            case 24:
                int position2__1_ = RequestUtils.getPosition(v);
                if(position2__1_ > controller.items.size() - 1) {
                    Toast.makeText(controller.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                }else {
                    controller.openProfile((Post) controller.items.get(position2__1_));
                }
                break;

            // Builds a WhatsApp chat link from the post's whatsapp number with the +91 prefix and
            // a fixed message ending in the post text. URLEncoder turns spaces into plus signs, so
            // a post text of "Red rice" ends the link as "...about+Red+rice".
            case 18:

                int position2___ = RequestUtils.getPosition(v);
                if(position2___ > controller.items.size() - 1) {
                    AppUtils.showToast(controller.context, "Please refresh page. Some error occured");
                }else {

                    ///Get data
                    Post post = (Post) controller.items.get(position2___);
                    String promotionUrl = "Hi, I found your product on Harvestly App. I want to know more about " + post.text;

                    String e = post.whatsapp;
                    try {
                        controller.context.getPackageManager();

                        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                        sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+91" + e + "&text=" + URLEncoder.encode(promotionUrl, "UTF-8")));
                        controller.context.startActivity(sendIntent);

                    }catch (Exception eC_){
                        Log.e("ERROR WHATSAPP", eC_.toString());
                        AppUtils.showToast(controller.context, controller.context.getString(R.string.unable_to_open_whatsapp));
                    }
                    break;
                }break;

            // Shows the product description of the Post at the index in a dialog. Its close button
            // gets a DialogClickListener2 built from this listener and code 14.
            case 17: {

                int position2____ = RequestUtils.getPosition(v);
                if(position2____ > controller.items.size() - 1) {
                    AppUtils.showToast(controller.context, "Please refresh page. Some error occured");
                }else {
                    AlertDialogBuilder builder = new AlertDialogBuilder(controller.context);
                    builder.setTitle(R.string.product_description);
                    builder.setMessage(((Post) controller.items.get(position2____)).productDescription);
                    builder.setPositiveButton(R.string.close, new DialogClickListener2(this, 14));
                    builder.setIcon(R.drawable.icon_info);
                    builder.show();
                }
                break;
            }

            // The post menu receives both the post id and its row index.
            case 14:     //Open post menu
                int position3_ = RequestUtils.getPosition(v);

                if(position3_ > controller.items.size() - 1) {
                    Toast.makeText(controller.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                }else {
                    controller.showPostMenu(((Post) controller.items.get(position3_)).id, position3_);
                }
                break;

            // Label order does not matter in a switch: action 7 and every code without a label of
            // its own, e.g. 25, land here. Labels written below this block, such as 13 and 22,
            // still match their own branches.
            case 7:
            default: {
                int position3Default = RequestUtils.getPosition(v);

                if(position3Default > controller.items.size() - 1) {
                    Toast.makeText(controller.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                }else {
                    controller.showPostMenu(((Post) controller.items.get(position3Default)).id, position3Default);
                }
                break;
            }

            // Another image-opening code; the URL again comes from the R.string.app_name tag.
            case 22:
                String url__ = v.getTag(R.string.app_name).toString();
                controller.openFullImage(url__);
                break;

            case 23:
                int position3_2 = RequestUtils.getPosition(v);
                if(position3_2 > controller.items.size() - 1) {
                    Toast.makeText(controller.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                }
                break;


            // Like the other branches this checks the index first. Only
            // the changed row is refreshed.
            case 13:
                int position4 = RequestUtils.getPosition(v);
                if(position4 > controller.items.size() - 1) {
                    Toast.makeText(controller.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
                    // This break leaves the switch before get is called, which would throw for an
                    // index past the end.
                    break;
                }
                ((Post) controller.items.get(position4)).expanded = true;
                controller.notifyItemChanged(position4);
                break;
        }
    }

}
