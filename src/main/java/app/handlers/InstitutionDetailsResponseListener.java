/*
 * Fills the institution details form from one response. Saved year, address and website go into
 * text fields, and the saved sector and structure ids pick the default rows. Structure and sector
 * options are appended to the activity's lists and bound to two spinners, each with a placeholder
 * first row. The loading layout is hidden only after both spinners are set; a non-success status
 * or a JSON error leaves it showing.
 */
package app.handlers;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.zendavo.Activity.InstitutionDetailsActivity;
import com.zendavo.R;
import com.android.volley.Response;

import app.model.SelectOption;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InstitutionDetailsResponseListener implements Response.Listener {

	public final InstitutionDetailsActivity activity;

	public InstitutionDetailsResponseListener(InstitutionDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		String response2 = (String) response;
		// The progress bar is hidden at once, whatever the outcome.
		this.activity.binding.progressBar.setVisibility(View.GONE);
		
		// Parsing json object response
		// response will be a json object

		try {
			Log.d("Response", "suggested=" + response2);
			JSONObject obj = new JSONObject(response2);

			String status = obj.getString("status");
			if (!status.equals("success")) {
				return;
			}

			// details is read as text. An empty value, or the word null in any case, skips the
			// form fill and keeps the current ids.
			String detailsStr = obj.getString("details");
			if (!detailsStr.isEmpty() && !detailsStr.equalsIgnoreCase("null")) {

				JSONObject details = new JSONObject(detailsStr);
				((EditText) this.activity.binding.yearInput).setText("" + details.optString("year"));
				((EditText) this.activity.binding.addressInput).setText("" + details.optString("address"));
				((EditText) this.activity.binding.websiteInput).setText("" + details.optString("website"));
				// optInt falls back to the id already held, so a missing or non-numeric field
				// keeps the earlier choice.
				this.activity.sectorId = details.optInt("sector_id", this.activity.sectorId);
				this.activity.structureId = details.optInt("structure_id", this.activity.structureId);
			}

			// Both arrays are required; a missing key throws before any option is added.
			JSONArray structureArray = obj.getJSONArray("structures");
			JSONArray sectorArray = obj.getJSONArray("sectors");

			for (int i = 0; i < structureArray.length(); i++) {
				JSONObject item = structureArray.getJSONObject(i);
				SelectOption category = new SelectOption();

				category.id = item.getInt("id");
				category.name = item.getString("name");
				activity.structures.add(category);
			}

			for (int i = 0; i < sectorArray.length(); i++) {
				JSONObject item = sectorArray.getJSONObject(i);
				SelectOption category = new SelectOption();

				category.id = item.getInt("id");
				category.name = item.getString("name");
				activity.sectors.add(category);
			}

			// Row 0 is the placeholder, so a match at list index i selects row i + 1. E.g.
			// structureId 7 found at index 2 selects row 3, and no match leaves row 0. With
			// duplicate ids, the last match wins.
			int selectedIndex = 0;
			ArrayList<String> categories1 = new ArrayList<String>();
			categories1.add(activity.getString(R.string.select_structure));
			for (int i = 0; i < activity.structures.size(); i++) {
				categories1.add(((SelectOption) this.activity.structures.get(i)).name);
				if (((SelectOption) this.activity.structures.get(i)).id == this.activity.structureId) {
					selectedIndex = i + 1;
				}
			}

			ArrayAdapter spinnerAdapter = new InstitutionSpinnerAdapter(activity, categories1, 0);
			spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			((Spinner) this.activity.binding.structureSpinner).setAdapter(spinnerAdapter);
			((Spinner) this.activity.binding.structureSpinner).setSelection(selectedIndex);

			// Reset so that a structure match does not carry over into the sector selection.
			selectedIndex = 0;
			ArrayList<String> categories2 = new ArrayList<String>();
			categories2.add(activity.getString(R.string.select_sector));
			for (int i = 0; i < activity.sectors.size(); i++) {
				categories2.add(((SelectOption) this.activity.sectors.get(i)).name);
				if (((SelectOption) this.activity.sectors.get(i)).id == this.activity.sectorId) {
					selectedIndex = i + 1;
				}
			}

			ArrayAdapter spinnerAdapter2 = new InstitutionSpinnerAdapter(activity, categories2, 1);
			spinnerAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			((Spinner) this.activity.binding.sectorSpinner).setAdapter(spinnerAdapter2);
			((Spinner) this.activity.binding.sectorSpinner).setSelection(selectedIndex);

			this.activity.binding.loadingLayout.setVisibility(View.GONE);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
