/*
 * Click handler shared by several views of the crop-protection ticket screen. The mode given at
 * construction picks the action: hide the help banner, go back, pick an image source, forward to
 * the image view, or submit. Submitting first sends unsubscribed users to the subscription screen.
 * It then checks the form step by step, and only when every check passes does it queue a ticket
 * request, whose response and error go to separate listeners.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.zendavo.Activity.CropProtectionCreateTicketActivity;
import com.zendavo.Activity.SubscribeActivity;
import com.zendavo.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.util.RequestUtils;
import app.ui.ProgressHelper;
import app.network.ApiUrls;
import app.network.UserSession;
import app.util.AppUtils;

public final class CropTicketClickListener implements View.OnClickListener {

	public final int mode;
	public final CropProtectionCreateTicketActivity activity;

	public CropTicketClickListener(CropProtectionCreateTicketActivity cropCreateTicketActivity, int type) {
		this.mode = type;
		this.activity = cropCreateTicketActivity;
	}
	
	@Override
	public void onClick(final View view) {
		switch (mode) {
		case 0:
			break;

		case 1: /* Hide help */
			this.activity.binding.helpLayout.setVisibility(View.GONE);
			// commit writes the false flag synchronously, before the click returns.
			UserSession.prefs.edit().putBoolean("show_ticket_help", false)
					.commit();

			break;

		case 2: /* Cancel */
			this.activity.onBackPressed();
			break;

		case 3: /* Choose image source */
			AlertDialog.Builder alert = new AlertDialog.Builder(this.activity);
			// The choice made in the dialog goes to DialogClickListener2 with this listener and
			// mode 0. Item 0 is Gallery and item 1 is Camera.
			alert.setItems(new String[] { "Gallery", "Camera" }, new DialogClickListener2(this, 0));
			AlertDialog dialogInterface = alert.create();

			dialogInterface.setTitle("Select Image Source");
			dialogInterface.show();

			break;
		case 4: /* Forward to the image view */
			((ImageView) this.activity.binding.imageView).performClick();
			break;

		default: /* Submit new ticket */
			if (!UserSession.isSubscribed()) {
				activity.startActivity(new Intent(activity, SubscribeActivity.class));
				return;
			}

			((EditText) this.activity.binding.subjectInput).setError(null);
			((EditText) this.activity.binding.messageInput).setError(null);

			// With no crops loaded, this click only starts loading them; nothing is sent until a
			// later click.
			if (this.activity.cropList.size() == 0) {
				this.activity.loadCrops();
			} else if (((Spinner) this.activity.binding.cropSpinner).getSelectedItemPosition() == 0) {
				AppUtils.showToast(this.activity, this.activity.getString(R.string.please_select_crop));
			} else if (RequestUtils.isEmpty((EditText) this.activity.binding.subjectInput)) {
				((EditText) this.activity.binding.subjectInput).setError(this.activity.getString(R.string.please_enter_subject));
			} else if (RequestUtils.isEmpty((EditText) this.activity.binding.messageInput)) {
				((EditText) this.activity.binding.messageInput).setError(this.activity.getString(R.string.please_enter_message));
			} else {
				String typeText = ((Spinner) this.activity.binding.cropSpinner).getSelectedItem().toString();
				String subject = ((EditText) this.activity.binding.subjectInput).getText().toString().trim();
				String message = ((EditText) this.activity.binding.messageInput).getText().toString().trim();

				ProgressHelper.show(this.activity, this.activity.getString(R.string.creating_ticket));

				String URL = ApiUrls.CREATE_TICKET_URL;
				this.activity.appController.getRequestQueue().getCache().invalidate(URL, true);
				Request createTickeReq = new CropProtectionTicketRequest(this.activity, URL,
						new CreateTicketResponseListener(this.activity), new VolleyErrorMessageListener(), subject, message,
						typeText);
				// A 200-second timeout, one retry and a backoff multiplier of 1.0, so the retry
				// also waits up to 200 seconds.
				createTickeReq.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));
				this.activity.appController.addToRequestQueue(createTickeReq);
			}

			break;
		}
	}
}
