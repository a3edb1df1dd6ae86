/*
 * Handles the server reply that loads a page for editing. On a success status it fills a new
 * PageInfo on the activity and shows it. It then fills the activity's category lists and binds
 * them to the category spinner, preselecting the page's own category. A details value of "null"
 * hides the details section instead. Any other status leaves the screen untouched apart from the
 * hidden progress bar.
 */
package app.handlers;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.util.AppUtils;
import app.model.Category;
import app.model.PageInfo;

import com.zendavo.Activity.EditPageActivity;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EditPageResponseListener implements Response.Listener
{
    public final EditPageActivity activity;

    public EditPageResponseListener(final EditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final Object o) {
        final String s = (String)o;
        final EditPageActivity activity = this.activity;
        // The progress bar is hidden before parsing, so it is gone whatever the reply holds, even
        // when parsing fails.
        activity.binding.progressBar.setVisibility(View.GONE);
        try {
            Log.d("Response", "pagedetails=" + s);
            final JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getString("status").equals("success")) {
                // Details whose text reads "null", in any letter case, mean there is no page, so
                // no PageInfo, categories or spinner are set up.
                if (jsonObject.getString("details").equalsIgnoreCase("null")) {
                    activity.binding.detailsLayout.setVisibility(View.GONE);
                }
                else {
                    final JSONObject jsonObject2 = jsonObject.getJSONObject("details");
                    Log.d("response3", "" + jsonObject2);
                    // A new PageInfo replaces any earlier one. A missing key makes getString or
                    // getInt throw, which leaves this page only partly filled and skips the
                    // spinner setup.
                    activity.page = new PageInfo();
                    activity.page.id = jsonObject2.getInt("id");
                    activity.page.name = jsonObject2.getString("page_name");
                    activity.page.contactNo = jsonObject2.getString("contact_no");
                    activity.page.email = jsonObject2.getString("email");
                    activity.page.address = jsonObject2.getString("postal_address");
                    activity.page.city = jsonObject2.getString("city");
                    activity.page.state = jsonObject2.getString("state");
                    activity.page.facebook = jsonObject2.getString("fb");
                    activity.page.twitter = jsonObject2.getString("twitter");
                    activity.page.instagram = jsonObject2.getString("instagram");
                    activity.page.about = jsonObject2.getString("page_about");
                    activity.page.website = jsonObject2.getString("website");
                    activity.page.whatsapp = jsonObject2.getString("whatsapp");
                    activity.page.creatorId = jsonObject2.getString("creator_id");
                    final int categoryId = jsonObject2.getInt("category");
                    AppUtils.log("email=1" + activity.page.email);
                    // The page details are shown before the categories are parsed, so
                    // showPageDetails runs before the spinner has an adapter.
                    activity.showPageDetails();
                    final JSONArray jsonArray = jsonObject.getJSONArray("categories");
                    int i = 0;
                    // The index defaults to 0, so the first category is selected when no id
                    // matches. For ids [5, 9, 12] and a page category of 9, index ends at 1; if an
                    // id repeats, the last match wins.
                    int index = 0;
                    while (i < jsonArray.length()) {
                        final JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                        Log.d("response3", "" + jsonObject2);
                        final Category category = new Category();
                        category.id = jsonObject3.getInt("id");
                        category.name = jsonObject3.getString("cat_name");
                        // Categories are appended to whatever the activity's list already holds.
                        // The index counts positions in this JSON array, so it matches a spinner
                        // position only while the lists start out empty.
                        activity.categories.add(category);
                        if (categoryId == category.id) {
                            index = i;
                        }
                        ++i;
                    }
                    // The names are copied in list order, so each spinner position lines up with
                    // the Category at the same index in activity.categories.
                    for (int j = 0; j < activity.categories.size(); ++j) {
                        activity.categoryNames.add(((Category)activity.categories.get(j)).name.toString());
                    }
                    final ArrayAdapter adapter = new ColoredSpinnerAdapter(this, activity, activity.categoryNames, 0);
                    adapter.setDropDownViewResource(17367049);
                    ((Spinner)activity.binding.categorySpinner).setAdapter(adapter);
                    ((Spinner)activity.binding.categorySpinner).setSelection(index);
                }
            }
        }
        catch (JSONException ex) {
            // JSON errors are only printed; no message is shown and the spinner is left as it was.
            ex.printStackTrace();
        }
    }
}
