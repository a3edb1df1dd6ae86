/*
 * Handles the string reply to a mandi rates request. It hides the progress bar, empties the
 * activity's mandiRates list and refills it from the JSON rates array when the status is success.
 * It shows the no-results view if the list ends up empty, then tells ratesAdapter to redraw. Any
 * parse error lands in the catch, which still refreshes the adapter and hides the loading view.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.MandiActivity;
import com.android.volley.Response;

import java.util.ArrayList;

import app.model.MandiItem;
import org.json.JSONArray;
import org.json.JSONObject;
import app.util.AppUtils;

public final class MandiRatesListener implements Response.Listener
{
    public final MandiActivity activity;

    public MandiRatesListener(final MandiActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final Object response)
    {
        final String responseStr = (String) response;
        final MandiActivity act = activity;

        final int visibility = View.GONE;
        // Hidden first, so the spinner goes away whether the parsing below succeeds or throws.
        act.binding.progressBar.setVisibility(visibility);

        try
        {
            String responseLabel = "cityResponse=" + responseStr;
            AppUtils.log(responseLabel);

            final ArrayList mandiRates = act.mandiRates;
            // Cleared before parsing, so a failed or non-success reply leaves no earlier rates on
            // screen.
            mandiRates.clear();
            JSONObject json = new JSONObject(responseStr);
            // Status is compared ignoring case, so SUCCESS also counts. Any other value skips the
            // loop, and the empty list then shows the no-results view.
            boolean success = json.getString("status").equalsIgnoreCase("success");
            if (success)
            {
                JSONArray rates = json.getJSONArray("rates");
                final int count = rates.length();
                for (int i = 0; i < count; i++)
                {
                    // A missing field throws out of the loop. Rates added before it stay in the
                    // list, and the adapter is refreshed in the catch.
                    JSONObject rateObj = rates.getJSONObject(i);
                    MandiItem rate = new MandiItem();
                    rate.market = rateObj.getString("apmc");
                    rate.date = rateObj.getString("created_at");
                    rate.commodity = rateObj.getString("commodity");
                    rate.maxPrice = rateObj.getString("max_price");
                    rate.minPrice = rateObj.getString("min_price");
                    // Rates without a minimum price are skipped
                    boolean nullCheck = !rate.minPrice.equals("null");
                    if (nullCheck)
                    {
                        mandiRates.add(rate);
                    }
                }
            }

            int size = mandiRates.size();
            if (size == 0)
            {
                act.binding.noResults.setVisibility(View.VISIBLE);
            }
            act.ratesAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            act.ratesAdapter.notifyDataSetChanged();
            act.binding.loadingView.setVisibility(visibility);
        }
    }
}
