/*
 * Routes clicks on the soil-lab list screen by position: 0 goes back, 1 applies the state and
 * district filter, 2 opens the filter panel and 3 closes it. Applying moves through the filter one
 * stage at a time, loading states and then districts. Once both are chosen, it saves both names to
 * the shared preferences and reloads the screen through onResume.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Spinner;

import com.zendavo.Activity.SoilTestingLabsListActivity;
import com.zendavo.R;

import app.util.RequestUtils;
import app.network.UserSession;
import app.util.AppUtils;

public final class SoilLabClickListener implements View.OnClickListener {

    public final int position;
    public final SoilTestingLabsListActivity activity;

    public SoilLabClickListener(SoilTestingLabsListActivity activity, int position)
    { this.position = position; this.activity = activity; }

    @Override
    public void onClick(View view) {

        int position = this.position; SoilTestingLabsListActivity activity = this.activity;

        switch (position)
        {
            case 0:
            {
                activity.onBackPressed();
            }
            break;

            case 1:
            {
                // Each tap moves forward one stage only: with no states loaded the tap only loads
                // them, and a later tap with no districts only loads those, so several taps may be
                // needed before the filter is saved.
                if (activity.stateList.size() == 0) {

                    activity.loadStates();
                } else {

                    // Index 0 counts as nothing chosen, matching the prompt row that
                    // SoilStatesResponseListener puts first in the state list.
                    if (((Spinner) activity.binding.stateSpinner).getSelectedItemPosition() == 0) {

                        AppUtils.showToast(activity, activity.getString(R.string.please_select_state));

                    } else {

                        if (activity.districts.size() == 0) {

                            SoilTestingLabsListActivity.loadDistricts(activity, activity.selectedState);
                        } else {

                            if (((Spinner) activity.binding.districtSpinner).getSelectedItemPosition() == 0) {

                                AppUtils.showToast(activity, activity.getString(R.string.please_select_district));
                            } else {

                                // The spinner position indexes districts directly, so the list and
                                // the spinner's adapter must hold the same entries in the same
                                // order.
                                String mteestDistrict = (String) activity.districts.get(((Spinner) activity.binding.districtSpinner).getSelectedItemPosition());

                                SharedPreferences prefs = UserSession.prefs;
                                // The district is stored through RequestUtils.putString, while the
                                // state is written with commit(), which saves synchronously before
                                // onResume runs.
                                RequestUtils.putString(prefs,  "soil_district_name", mteestDistrict);

                                String testState = (String) activity.stateList.get(((Spinner) activity.binding.stateSpinner).getSelectedItemPosition());

                                prefs.edit().putString("soil_state_name", testState).commit();

                                // onResume is called directly so the screen reloads with the saved
                                // names.
                                activity.onResume();
                            }
                        }
                    }
                }
            }
            break;

            case 2:
            {
                activity.binding.filterLayout.setVisibility(View.VISIBLE);

                // States are fetched only when none are loaded yet; position values outside 0 to 3
                // do nothing.
                if (activity.stateList.isEmpty()) activity.loadStates();

                activity.binding.filterIcon.setVisibility(View.VISIBLE);
            }
            break;

            case 3:
            {
                activity.binding.filterLayout.setVisibility(View.GONE);
            }
            break;
        }
    }
}
