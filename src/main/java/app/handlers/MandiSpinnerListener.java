/*
 * Reacts to a row chosen in a spinner on the mandi screen, for actions other than 0. Row 0 empties
 * the mandi items and city names and gives the city spinner a fresh adapter over the now-empty
 * name list. Any other row takes the matching CityItem from activity.cities, stores its code as
 * the selected city and loads mandi prices for it.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.zendavo.Activity.MandiActivity;

import app.model.CityItem;
import app.util.AppUtils;

public final class MandiSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int action;
    public final MandiActivity activity;

    public MandiSpinnerListener(MandiActivity activity, int action) {
        this.action = action;
        this.activity=activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (action) {
            case 0:
                throw null;
            default:
                if (position == 0) {
                    activity.mandiItems.clear();
                    activity.cityNames.clear();

                    ArrayAdapter adapter = new ColoredSpinnerAdapter(this, activity, activity.cityNames, 4);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.viewBinding.citySpinner.setAdapter(adapter);
                } else {
                    // position indexes activity.cities directly, so that list has to line up row
                    // for row with the spinner, including row 0.
                    CityItem item = (CityItem) activity.cities.get(position);
                    activity.selectedCityId = item.code;
                    // City names are cleared before the price load starts.
                    activity.cityNames.clear();
                    MandiActivity.loadMandiPrices(activity, activity.selectedCityId);
                    AppUtils.log("cityParams=0" + activity.selectedCityId);
                }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
