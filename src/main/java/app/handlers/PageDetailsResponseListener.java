/*
 * Handles the page-details response for the page screen. It hides the loading view, then either
 * fills a new PageInfo on the activity and builds the header, images, follow button, tabs and
 * WhatsApp row, or shows the error layout. Three cases end in the error layout: a non-success
 * status, a "details" value that reads as "null", and any JSON error while parsing. On the first
 * two the text is the server's "message" when present, otherwise the built-in unable-to-load
 * string. After a parse error it is always the built-in string.
 */
package app.handlers;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zendavo.Activity.ViewPageActivity;
import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.PageInfo;
import app.util.AppUtils;

public final class PageDetailsResponseListener implements Response.Listener {
    public final ViewPageActivity activity;

    public PageDetailsResponseListener(ViewPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object t) {
        String response = (String) t;
        ViewPageActivity a = activity;

        // Hidden up front so every branch below leaves the progress view gone.
        a.binding.progressLayout.setVisibility(View.GONE);

        try {
            Log.d("Response", "pagedetails=" + response);
            JSONObject jObj = new JSONObject(response);
            if (jObj.getString("status").equals("success")) {

                // getString gives the text of any value, so a JSON null and the string "null" in
                // any letter case both count as no details. A missing key throws into the catch.
                if (jObj.getString("details").equalsIgnoreCase("null")) {

                    a.binding.progressLayout.setVisibility(View.GONE);
                    a.binding.errorLayout.setVisibility(View.VISIBLE);
                    ((TextView) a.binding.errorText).setText(jObj.optString("message", a.getString(R.string.unable_to_load_details)));

                } else {
                    JSONObject detailsObj = jObj.getJSONObject("details");
                    Log.d("response3", "" + detailsObj);
                    // Assigned before its fields are read, so if a later field is missing the
                    // activity keeps a partly filled page while the catch shows the error layout.
                    a.page =new PageInfo();
                    // "following" comes from the top level of the response, not from details.
                    a.page.following = jObj.getBoolean("following");
                    a.page.id = detailsObj.getInt("id");

                    a.page.name = detailsObj.getString("page_name");

                    a.page.logo = detailsObj.getString("logo");
                    a.page.contactNo = detailsObj.getString("contact_no");
                    a.page.category = detailsObj.getString("category_name");
                    a.page.followers = detailsObj.getString("no_of_followers");
                    a.page.coverImg = detailsObj.getString("cover_img");
                    a.page.email = detailsObj.getString("email");
                    // Read and dropped; it only has to be present, since a missing key throws.
                    detailsObj.getString("postal_address");
                    a.page.city = detailsObj.getString("city");
                    a.page.state = detailsObj.getString("state");
                    a.page.facebook = detailsObj.getString("fb");
                    a.page.twitter = detailsObj.getString("twitter");
                    a.page.instagram = detailsObj.getString("instagram");
                    a.page.whatsapp = detailsObj.getString("whatsapp");
                    a.page.about = detailsObj.getString("page_about");
                    a.page.creatorId = detailsObj.getString("creator_id");

                    AppUtils.log("email=1" + a.page.email);


                    ((AppCompatTextView) a.binding.pageNameText).setText(a.page.name);
                    ((TextView) a.binding.categoryText).setText(a.page.category);

                    ((TextView) a.binding.likesText).setText(a.page.followers + " " + a.getString(R.string.likes));

                    // The UI steps from here run only once every field above has been read.
                    ViewPageActivity.loadImages(a);
                    a.updateFollowButton();
                    ViewPageActivity.setupViewPager(a, (a).tabsBinding.viewPager);
                    (a).tabsBinding.tabLayout.setupWithViewPager((a).tabsBinding.viewPager);
                    // Only an empty string hides the row; any other value, including the text
                    // "null", shows it.
                    if ((a).page.whatsapp.isEmpty()) {
                        a.binding.whatsappLayout.setVisibility(View.GONE);
                    } else {
                        a.binding.whatsappLayout.setVisibility(View.VISIBLE);
                    }
                }

            } else {

                a.binding.progressLayout.setVisibility(View.GONE);
                a.binding.errorLayout.setVisibility(View.VISIBLE);
                ((TextView) a.binding.errorText).setText(jObj.optString("message", a.getString(R.string.unable_to_load_details)));

            }

        } catch (JSONException e) {
            e.printStackTrace();

            // The parse may fail after part of the page was filled; the error layout is still
            // shown.
            a.binding.progressLayout.setVisibility(View.GONE);
            a.binding.errorLayout.setVisibility(View.VISIBLE);
            ((TextView) a.binding.errorText).setText(R.string.unable_to_load_details);

        }
    }
}
