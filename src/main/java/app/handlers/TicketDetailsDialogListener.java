/*
 * Dialog button handler for the ticket details screen. Mode 0 shows a short toast saying the video
 * will not be uploaded, and any other mode asks the activity to reload the ticket through
 * refreshTicket. The button pressed is ignored, so the mode fixed at construction alone decides
 * the action.
 */
package app.handlers;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zendavo.Activity.TicketDetailsActivity;

public final class TicketDetailsDialogListener implements DialogInterface.OnClickListener {

    public final TicketDetailsActivity activity;
    public final int mode;

    public TicketDetailsDialogListener(TicketDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                Toast.makeText(this.activity.getApplicationContext(), "Video will not be uploaded", Toast.LENGTH_SHORT).show();
                break;

            default:
                int i = TicketDetailsActivity.REQUEST_CODE;
                this.activity.refreshTicket();
                break;
        }
    }
}
