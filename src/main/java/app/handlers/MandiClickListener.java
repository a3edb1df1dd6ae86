/*
 * Click handler for the market rates screen; the mode given at construction picks the action. The
 * actions are: go back, save a state and district, show or hide the selection panel, do nothing,
 * or fetch rates. Saving and fetching both check that their lists are loaded. When a list is
 * empty, the click only starts that load, so a later click does the real work. Rates are requested
 * either for one chosen commodity or for all loaded ones.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import com.zendavo.Activity.MandiActivity;
import com.zendavo.R;

import app.util.RequestUtils;
import app.model.CropItem2;
import app.model.DistrictItem;
import app.model.CityItem;
import app.network.ApiUrls;
import app.network.UserSession;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class MandiClickListener implements View.OnClickListener {

	public final int mode;
	public final MandiActivity activity;

	public MandiClickListener(MandiActivity mandiActivity, int i) {
		this.mode = i;
		this.activity = mandiActivity;
	}
	
	@Override
	public void onClick(View view) {
		switch (mode) {
		case 0:
			this.activity.onBackPressed();
			break;

		case 1: /* save the selected state and district */
			if (this.activity.states.size() == 0) {
				this.activity.loadStates();
			} else {
				// Position 0 of the state spinner counts as no selection. Other positions index
				// states directly, with no offset.
				if (this.activity.binding.stateSpinner.getSelectedItemPosition() == 0) {
					AppUtils.showToast(this.activity, this.activity
							.getString(R.string.please_select_state));
					return;
				}
				if (this.activity.districtList.size() == 0) {
					MandiActivity.loadDistricts(this.activity, this.activity.stateCode);
				} else {
					if (this.activity.binding.districtSpinner
							.getSelectedItemPosition() == 0) {
						AppUtils.showToast(this.activity, this.activity
								.getString(R.string.please_select_district));
						return;
					}
					// The district spinner position is also used directly as the districtList
					// index.
					String cityid = ((DistrictItem) this.activity.districtList
							.get(this.activity.binding.districtSpinner
									.getSelectedItemPosition())).code;
					SharedPreferences prefs = UserSession.prefs;
					RequestUtils.putString(prefs, "mandi_district_code", cityid);
					RequestUtils.putString(prefs, "mandi_district_name",
							((DistrictItem) this.activity.districtList
									.get(this.activity.binding.districtSpinner
											.getSelectedItemPosition())).name);
					RequestUtils.putString(prefs,
							"mandi_state_code",
							((CityItem) this.activity.states.get(
									this.activity.binding.stateSpinner
											.getSelectedItemPosition())).code);
					String stateName = ((CityItem) this.activity.states.get(
							this.activity.binding.stateSpinner
									.getSelectedItemPosition())).name;
					// This last value is committed synchronously before onResume is called
					// directly.
					prefs.edit().putString("mandi_state_name", stateName).commit();
					this.activity.onResume();
				}
			}
			break;

		case 2:
			this.activity.binding.selectionLayout.setVisibility(View.VISIBLE);
			// States are loaded only when none are held, so reopening the panel keeps the list
			// already loaded.
			if (this.activity.states.isEmpty()) {
				this.activity.loadStates();
			}
			this.activity.binding.selectionCard.setVisibility(View.VISIBLE);
			break;
		case 3:
			this.activity.binding.selectionLayout.setVisibility(View.GONE);
			break;
		case 4:
			break;

		default: /* Load rates for the selected commodity, or for all of them */
			if (this.activity.crops.size() == 0) {
				this.activity.loadCommodities(
						this.activity.stateCode,
						this.activity.districtCode);
			} else {
				String commodityName = "";
				// A commodity row above 0 sends only that crop's title; row 0 sends every loaded
				// title.
				if (this.activity.binding.cropSpinner
						.getSelectedItemPosition() > 0) {
					commodityName = ((CropItem2) this.activity.crops
							.get(this.activity.binding.cropSpinner
									.getSelectedItemPosition())).title;
				} else {
					ArrayList<String> list = new ArrayList<String>();
					// The loop starts at index 0, so the entry behind the spinner's first row is
					// included too.
					for (int i = 0; i < this.activity.crops.size(); i++) {
						list.add("'"
								+ ((CropItem2) this.activity.crops.get(i)).title
								+ "'");
					}
					// Both branches wrap each title in single quotes, but the output differs.
					// Titles Wheat and Rice give 'Wheat','Rice' on API 26 and up, and ['Wheat',
					// 'Rice'] below it, because ArrayList.toString adds brackets and spaces.
					if (Build.VERSION.SDK_INT >= 26) {
						StringBuilder builder = new StringBuilder();
						Iterator iterator = list.iterator();
						if (iterator.hasNext()) {
							builder.append((CharSequence) iterator.next());
							while (iterator.hasNext()) {
								builder.append(",");
								builder.append((CharSequence) iterator
										.next());
							}
						}
						commodityName = builder.toString();
					} else {
						commodityName = list.toString();
					}
				}
				this.activity.binding.progressBar
						.setVisibility(View.VISIBLE);
				this.activity.binding.loadingLayout
						.setVisibility(View.VISIBLE);
				this.activity.binding.noDataText
						.setVisibility(View.GONE);
				String URL = ApiUrls.MANDI_RATES_URL;
				AppUtils.log("url=" + URL);
				// Fully expires any cached entry stored under this URL before the new request is
				// queued.
				this.activity.appController.getRequestQueue().getCache()
						.invalidate(URL, true);
				MandiRequest jsObjRequest = new MandiRequest(
						this.activity, URL,
						new MandiRatesListener(
								this.activity),
						new MandiErrorListener3(
								this.activity),
						commodityName);
				this.activity.appController
						.addToRequestQueue(jsObjRequest);
			}
			break;
		}
	}
}
