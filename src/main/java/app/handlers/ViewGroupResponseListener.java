/*
 * Turns the group details response into a new Group on the activity and shows it, or reveals the
 * error layout with a message. A "success" status with details not equal to "null" fills the group
 * from the top-level admin, member and request fields plus the nested details object. Any other
 * status, a "null" details value, or a JSON error shows the server's message or a stock fallback.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import com.zendavo.Activity.ViewGroupActivity;
import com.zendavo.R;
import com.android.volley.Response;

import app.model.Group;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewGroupResponseListener implements Response.Listener {

	public final ViewGroupActivity activity;

	public ViewGroupResponseListener(ViewGroupActivity viewGroupActivity) {
		this.activity = viewGroupActivity;
	}

	@Override
	public void onResponse(Object response) {
		String response3 = (String) response;
		this.activity.binding.progressBar.setVisibility(View.GONE);
		JSONObject pages = null;
		try {
			Log.d("Response", "pagedetails=" + response3);
			JSONObject jsonObj = new JSONObject(response3);
			String status = jsonObj.getString("status");
			if (status.equals("success")) {
				String details = jsonObj.getString("details");
				if (!details.equalsIgnoreCase("null")) {
					pages = jsonObj.getJSONObject("details");
					Log.d("response3", "" + pages);
					// The new Group is stored before its fields are read. A missing key then
					// leaves a partly filled group on the activity while the error layout shows.
					this.activity.group = new Group();
					this.activity.group.isAdmin = jsonObj.getBoolean("is_admin");
					this.activity.group.memberCount = jsonObj.getInt("members");

					// is_member and request_type are read only for non-admins; for admins they are
					// left unset here.
					if (!this.activity.group.isAdmin) {
						this.activity.group.isMember = jsonObj.getBoolean("is_member");
						this.activity.group.requestType = jsonObj.getString("request_type");
					}

					this.activity.group.id = pages.getInt("id");
					this.activity.group.name = pages.getString("group_name");
					this.activity.group.about = pages.getString("group_about");
					this.activity.group.cover = pages.getString("cover");
					this.activity.group.logo = pages.getString("logo");
					this.activity.group.contactNo = pages.getString("contact_no");
					this.activity.group.privacy = pages.getString("group_privacy");
					this.activity.group.email = pages.getString("email");
					this.activity.showGroupDetails();
				} else {
					this.activity.binding.progressBar.setVisibility(View.GONE);
					this.activity.binding.errorLayout.setVisibility(View.VISIBLE);
					this.activity.binding.errorText
							.setText(jsonObj.optString("message", this.activity.getString(R.string.unable_to_load_details)));
				}
			} else {
				this.activity.binding.progressBar.setVisibility(View.GONE);
				this.activity.binding.errorLayout.setVisibility(View.VISIBLE);
				this.activity.binding.errorText
						.setText(jsonObj.optString("message", this.activity.getString(R.string.unable_to_load_details)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			this.activity.binding.progressBar.setVisibility(View.GONE);
			this.activity.binding.errorLayout.setVisibility(View.VISIBLE);
			// Here the fallback text is used without looking at any message field.
			this.activity.binding.errorText.setText(R.string.unable_to_load_details);
		}
	}
}
