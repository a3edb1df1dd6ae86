/*
 * Parses a crop-details JSON reply and fills the crop screen with the temperature text and three
 * vertical RecyclerViews: time info, varieties and specifications. Each list is built from its own
 * JSON array and handed to its own MultiViewAdapter. Only a status of exactly "success" fills the
 * views, and the content layout is shown afterwards unless parsing throws. A JSONException from a
 * missing key or wrong type stops the parse at that point, so lists attached earlier stay and the
 * later ones are left untouched.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.Activity.CropsInfoActivity;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.feed.MultiViewAdapter;
import app.feed.StringPair;
import app.model.CropTimeItem;
import app.model.CropTimeRangeItem;
import app.util.AppUtils;

public final class CropsInfoResponseListener implements Response.Listener<String> {

    // Variables
    public final CropsInfoActivity activity;

    public CropsInfoResponseListener(CropsInfoActivity activity)
    {
        this.activity  = activity;
    }

    @Override
    public final void onResponse(String response) {

        // The progress bar is hidden before parsing, so it goes away even when the body is not
        // JSON.
        this.activity.binding.progressBar.setVisibility(View.GONE);
        try {

            AppUtils.log("followersResponse=" + response);

            JSONObject mainObj = new JSONObject(response);

            // equals is case-sensitive, so a status of "Success" falls through and leaves every
            // view unfilled.
            if (mainObj.getString("status").equals("success"))
            {
                JSONObject detailsObj = mainObj.getJSONObject("crop_details");
                ((TextView)this.activity.binding.temperatureText).setText(detailsObj.getString("temperature_etc"));

                // parsing for time_info
                JSONArray timeInfoArray = detailsObj.getJSONArray("time_info");

                ArrayList<CropTimeItem> timeItems = new ArrayList<>();

                int i = 0;
                // Every field is read with getString, so an entry without season, time or duration
                // throws and ends the whole parse. An empty array gives an empty list.
                while (i < timeInfoArray.length())
                {
                    JSONObject infoObj = timeInfoArray.getJSONObject(i);
                    CropTimeItem timeItem = new CropTimeItem();
                    timeItem.season = infoObj.getString("season");
                    timeItem.time = infoObj.getString("time");
                    timeItem.duration = infoObj.getString("duration");

                    timeItems.add(timeItem);

                    i++;
                }

                // setHasFixedSize tells the RecyclerView that its own size does not depend on the
                // adapter's contents.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
                ((RecyclerView)this.activity.binding.timeInfoList).setHasFixedSize(true);
                ((RecyclerView)this.activity.binding.timeInfoList).setLayoutManager(layoutManager);
                // The third argument differs per list: 1 here, 2 for varieties and 0 for
                // specifications.
                MultiViewAdapter adapter_10 = new MultiViewAdapter(this.activity, timeItems, 1, 0);
                ((RecyclerView)this.activity.binding.timeInfoList).setAdapter(adapter_10);

                // parsing for varieties
                JSONArray varietiesArray = detailsObj.getJSONArray("varieties");

                ArrayList<CropTimeRangeItem> varietyItems = new ArrayList<>();

                int j = 0;
                while (j < varietiesArray.length())
                {
                    JSONObject varietyObject = varietiesArray.getJSONObject(j);
                    CropTimeRangeItem timeItem = new CropTimeRangeItem();
                    timeItem.feature = varietyObject.getString("feature");
                    timeItem.name = varietyObject.getString("name");
                    timeItem.duration = varietyObject.getString("duration");

                    varietyItems.add(timeItem);

                    j++;
                }

                LinearLayoutManager layoutManager2 = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
                ((RecyclerView)this.activity.binding.varietiesList).setHasFixedSize(true);
                ((RecyclerView)this.activity.binding.varietiesList).setLayoutManager(layoutManager2);
                MultiViewAdapter adapter_11 = new MultiViewAdapter(this.activity, varietyItems, 2, 0);
                ((RecyclerView)this.activity.binding.varietiesList).setAdapter(adapter_11);

                // parsing for crop specifications
                JSONArray specArray = detailsObj.getJSONArray("specifications");

                // Each specification becomes a StringPair with the title first and the description
                // second.
                ArrayList<StringPair> stringPairs = new ArrayList<>();

                int k = 0;
                while (k < specArray.length())
                {
                    JSONObject pairObject = specArray.getJSONObject(k);
                    StringPair stringPair = new StringPair();
                    stringPair.first = pairObject.getString("title");
                    stringPair.second = pairObject.getString("description");

                    stringPairs.add(stringPair);

                    k++;
                }

                LinearLayoutManager layoutManager3 = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
                ((RecyclerView)this.activity.binding.specificationsList).setHasFixedSize(true);
                ((RecyclerView)this.activity.binding.specificationsList).setLayoutManager(layoutManager3);
                MultiViewAdapter adapter_12 = new MultiViewAdapter(this.activity, stringPairs, 0, 0);
                ((RecyclerView)this.activity.binding.specificationsList).setAdapter(adapter_12);
            }

            // This line is also reached after a non-success status, showing the layout with
            // whatever it held before. A JSONException skips it.
            this.activity.binding.contentLayout.setVisibility(View.VISIBLE);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
