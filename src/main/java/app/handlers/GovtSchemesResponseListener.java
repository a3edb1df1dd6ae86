/*
 * Handles the government-schemes list response. It stops the pull-to-refresh spinner first. Then,
 * on a "success" status, it parses each scheme's title and url, replaces the activity's list and
 * tells the adapter to redraw.
 */
package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.GovtSchemesActivity;
import com.android.volley.Response;

import app.model.SchemeTextItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public final class GovtSchemesResponseListener implements Response.Listener {
	
	public final GovtSchemesActivity activity;

	public GovtSchemesResponseListener(GovtSchemesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {

		String response4 = (String) response;
		JSONArray pages = null;
		SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this.activity.binding.swipeRefreshLayout;
		// This runs before parsing, so the spinner stops even when the status is not success or
		// the JSON fails to parse.
		refreshLayout.setRefreshing(false);

		try {
			JSONObject jsonObj = null;
			AppUtils.log("Responsefruitsresponse=" + response4);
			jsonObj = new JSONObject(response4);
			String status = jsonObj.getString("status");
			if (!status.equals("success")) {
				return;
			}
			pages = jsonObj.getJSONArray("schemes");

			// Items are collected separately first. A missing title or url throws before the shown
			// list is cleared, so the old entries remain.
			List<SchemeTextItem> parsed = new ArrayList<>();
			for (int i = 0; i < pages.length(); i++) {
				JSONObject p = pages.getJSONObject(i);
				SchemeTextItem pg = new SchemeTextItem(p.getString("title"), p.getString("url"));
				parsed.add(pg);
			}
			activity.schemes.clear();
			activity.schemes.addAll(parsed);
			activity.adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
