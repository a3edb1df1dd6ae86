/*
 * Shares one click listener across the page-view screen, with index choosing which of twelve
 * actions a tap runs. The actions are: sharing the page link, adding a product, dialling,
 * emailing, opening a WhatsApp chat, reloading, picking an image, viewing or changing the cover
 * and logo, editing the page or sending a page request, writing a post, and inviting people. Most
 * cases read pageInfo, pageId and isOwner from the activity, so those must be loaded before the
 * buttons respond. Owners' cover and logo choices go through DialogClickListener2, which receives
 * this listener back.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zendavo.Activity.AddProductActivity;
import com.zendavo.Activity.EditPageActivity;
import com.zendavo.Activity.InvitePageActivity;
import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.ViewPageActivity;
import com.zendavo.R;

import java.net.URLEncoder;
import java.util.HashMap;

import app.util.TaskDispatcher;
import app.util.RequestUtils;
import app.network.ApiRequest;
import app.network.ApiUrls;
import app.network.UserSession;
import app.util.AppUtils;

public final class ViewPageClickListener implements View.OnClickListener {
    public final int index;
    public final ViewPageActivity activity;

    public ViewPageClickListener(ViewPageActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ViewPageActivity activity = this.activity;
        switch (index) {
            case 0:
                Intent textIntent = new Intent(android.content.Intent.ACTION_SEND);
                // The shared text is only the page address built from pageId; the subject is left
                // empty.
                String url = "https://www.cropnet.example/page.php?id=" + activity.pageId;
                textIntent.setType("text/plain");
                textIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                textIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);
                activity.startActivity(Intent.createChooser(textIntent, "Share Using"));
                break;
            case 1:
                Intent In = new Intent(activity, AddProductActivity.class);
                // Request code 18 marks the add-product result, keeping it apart from the edit
                // screen's code 15 below.
                RequestUtils.putIdExtra(new StringBuilder(), activity.pageInfo.id, "", In, "page_id");
                activity.startActivityForResult(In, 18);
                break;
            case 2:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI only pre-fills the dialler and places no call, so no
                // call permission is needed.
                intent.setData(Uri.parse("tel:" + activity.pageInfo.contactNo));
                // With no dialler, ActivityNotFoundException is caught and ignored.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                break;
            case 3:
                // Uri.fromParts puts the address into the mailto URI, and the chooser lets the
                // user pick a mail app; the subject and body are fixed placeholder texts.
                Intent intent2 = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", " " + activity.pageInfo.email, null));
                intent2.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
                intent2.putExtra(android.content.Intent.EXTRA_TEXT, " ");
                activity.startActivity(Intent.createChooser(intent2, "Choose an Email client :"));
                break;
            case 4:
                int i = ViewPageActivity.REQUEST_CODE;
                activity.reloadPage();
                break;
            case 5:
                activity.pickImage(10);
                break;
            case 6:
                // An owner gets the view-or-change dialog only when pageInfo is loaded and a cover
                // is set; visitors have the cover shown directly.
                if (activity.isOwner) {
                    if (activity.pageInfo != null) {
                        if (!AppUtils.isEmpty(activity.pageInfo.coverImg)) {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                            // DialogClickListener2 gets this listener plus 11 for the cover
                            // choices or 12 for the profile choices.
                            builder.setItems(new String[]{activity.getString(R.string.view_cover_pic), activity.getString(R.string.change_cover_pic)}, new DialogClickListener2(this, 11));
                            builder.create().show();
                        }
                    }
                } else {
                    activity.showImage(activity.pageInfo.coverImg);
                }
                break;
            case 7:
                String contact_no = activity.pageInfo.whatsapp;
                try {
                    activity.getPackageManager();
                    String toNumber = contact_no;
                    // The number gets the +91 prefix and an empty, URL-encoded text. A missing app
                    // to open the link or an encoding failure is caught and reported with a toast.
                    toNumber = "+91" + toNumber;
                    Intent intent3 = new Intent(Intent.ACTION_VIEW);
                    String msg = "";
                    intent3.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + toNumber + "&text=" + URLEncoder.encode(msg, "UTF-8")));
                    activity.startActivity(intent3);

                } catch (Exception e) {
                    Log.e("ERROR WHATSAPP", e.toString());
                    AppUtils.showToast(activity, activity.getString(R.string.unable_to_open_whatsapp));
                }
                break;
            case 8:
                if (activity.isOwner) {
                    // Unlike the cover case, an owner with no logo skips the dialog and goes
                    // straight to picking one with code 11.
                    if (AppUtils.isEmpty(activity.pageInfo.logo)) {
                        activity.pickImage(11);
                    } else {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                        builder.setItems(new String[]{activity.getString(R.string.view_profile_pic), activity.getString(R.string.change_profile_pic)}, new DialogClickListener2(this, 12));
                        builder.create().show();
                    }
                } else {
                    activity.showImage(activity.pageInfo.logo);
                }
                break;
            case 9:
                if (activity.isOwner) {
                    Intent intentPage = new Intent(activity, EditPageActivity.class);
                    intentPage.putExtra("page_id", activity.pageId);
                    // Request code 15 keeps the edit screen's result apart from the add-product
                    // result, which uses 18.
                    activity.startActivityForResult(intentPage, 15);
                } else {
                    try {
                        TextView actionButton = (TextView) activity.viewBinding.actionButton;
                        // The button is re-enabled here only when building or sending throws; on a
                        // normal send it stays disabled after this call.
                        actionButton.setEnabled(false);
                        ApiRequest request = new ApiRequest(activity, ApiUrls.pageUrl);
                        HashMap params = new HashMap();
                        params.put("package", activity.app.getPackageName());
                        params.put("key", activity.app.getHashKey());
                        params.put("userid", UserSession.getUserId() + "");
                        params.put("page_id", activity.pageId + "");
                        params.put("accessToken", UserSession.getAccessToken());
                        request.params = params;
                        request.send(new TaskDispatcher(activity, 17));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((TextView) activity.viewBinding.actionButton).setEnabled(true);
                    }
                }
                break;
            case 10:
                Intent postIntent = new Intent(activity, NewPostActivity.class);
                postIntent.putExtra("post_type", 1);
                postIntent.putExtra("id", activity.pageId);
                postIntent.putExtra("profile_pic", activity.pageInfo.logo);
                postIntent.putExtra("name", activity.pageInfo.name);
                activity.startActivity(postIntent);
                break;
            default:
                // Every index above 10 lands here and opens the invite screen for the page.
                Intent inviteIntent = new Intent(activity, InvitePageActivity.class);
                inviteIntent.putExtra("page_id", activity.pageId);
                activity.startActivity(inviteIntent);
                break;
        }
    }
}
