/*
 * One click-listener class serves the ticket-details screen, with the action code chosen at
 * construction. Code 0 closes the screen and code 1 opens the attachment. Code 2 offers Gallery or
 * Camera as an image source, and code 3 drops the selected image. Any other code posts the typed
 * text and any selected image as a new ticket message. The image actions and the send action share
 * the activity's selectedImage field.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.network.ApiUrls;
import app.shell.AlertDialogBuilder;
import app.shell.DialogCallback;
import app.ui.ProgressHelper;
import app.util.RequestUtils;

import com.zendavo.Activity.TicketDetailsActivity;
import com.zendavo.R;
import com.android.volley.DefaultRetryPolicy;

public final class TicketDetailsClickListener implements View.OnClickListener
{
    public final int action;
    public final TicketDetailsActivity activity;

    public TicketDetailsClickListener(final TicketDetailsActivity activity, final int n) {
        action = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        int n = action;
        final TicketDetailsActivity activity = this.activity;
        switch (n) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                // Opens the attachment URL with whatever app handles ACTION_VIEW for it. With none,
                // ActivityNotFoundException is caught and ignored.
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.attachmentUrl)));
                } catch (ActivityNotFoundException ignored) {
                }
                return;
            }
            case 2: {
                final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                // The item index passed to DialogClickListener2 follows this array order: 0 for
                // Gallery, 1 for Camera.
                alertDialogBuilder.setItems(new String[] { "Gallery", "Camera" }, new DialogClickListener2(this, 6));
                final androidx.appcompat.app.AlertDialog dialog = alertDialogBuilder.create();
                dialog.setTitle("Select Image Source");
                dialog.show();
                return;
            }
            case 3: {
                activity.binding.imagePreview.setVisibility(View.GONE);
                // Clearing selectedImage matters because the send action checks it to decide
                // whether an image-only message may be sent.
                activity.selectedImage = null;
                activity.binding.attachButton.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                // A send happens when the input is not empty (as judged by RequestUtils.isEmpty)
                // or an image is selected; otherwise the tap does nothing and shows no error.
                if (!RequestUtils.isEmpty(activity.binding.messageInput) || activity.selectedImage != null) {
                    // The text is trimmed before sending; with only an image selected it may be an
                    // empty string.
                    final String string = activity.binding.messageInput.getText().toString().trim();
                    ProgressHelper.show(activity, activity.getString(R.string.adding_message));
                    final String url = ApiUrls.addTicketMessageUrl;
                    // Marks the cached entry for this URL as fully expired before the request is
                    // queued.
                    activity.app.getRequestQueue().getCache().invalidate(url, true);
                    final TicketCreateRequest ticketCreateRequest = new TicketCreateRequest(activity, url, new TicketDetailsResponseListener(activity), new ApiErrorListenerAlt(), string);
                    // The timeout starts at 200000 ms with one retry; a backoff of 1.0 grows the
                    // retry's timeout to 400000 ms.
                    ticketCreateRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));
                    activity.app.addToRequestQueue(ticketCreateRequest);
                }
                return;
            }
        }
    }
}
