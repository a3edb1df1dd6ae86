/*
 * Fills a ProfileFragment's farm details panel from a JSON reply. On a success status it writes
 * the total, leased-in and leased-out areas with their unit, picks the action and title texts, and
 * makes the panel visible.
 */
package app.social;

import android.util.Log;
import android.view.View;

import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class DetailsResponseListener implements Response.Listener<String> {
    public final ProfileFragment owner;

    public DetailsResponseListener(ProfileFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onResponse(String responses) {

        try {
            Log.d("Response", "suggested=" + responses);
            final JSONObject jsonRootObject = new JSONObject(responses);
            final String status = jsonRootObject.getString("status");
            if (status.equals("success")) {
                final String data = jsonRootObject.getString("details");
                // details arrives as text. An empty value or the word null means there are no
                // details, so only the action text changes, to add details.
                if(!data.isEmpty() && !data.equalsIgnoreCase("null")) {
                    JSONObject details = new JSONObject(data);
                    String unit = details.getString("unit");
                    // The numbers are printed as doubles, so a total of 12 with unit acre shows as
                    // 12.0 acre.
                    owner.viewBinding.totalArea.setText(details.getDouble("total") + " " + unit);
                    owner.viewBinding.leasedIn.setText(details.getDouble("leased_in") + " " + unit);
                    owner.viewBinding.leasedOut.setText(details.getDouble("leased_out") + " " + unit);
                    owner.viewBinding.detailsAction.setText(R.string.edit);
                } else {
                    owner.viewBinding.detailsAction.setText(R.string.add_details);
                }
                if(owner.isOwnProfile){
                    owner.viewBinding.farmDetailsTitle.setText(R.string.my_farm_details);
                }
                else {
                    owner.viewBinding.farmDetailsTitle.setText(R.string.farm_details);
                }
                owner.viewBinding.farmDetailsLayout.setVisibility(View.VISIBLE);
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }
}
