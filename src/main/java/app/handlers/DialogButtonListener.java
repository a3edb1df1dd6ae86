/*
 * Each instance is tied to one button by its action number. Both buttons use the context held by a
 * MediaPermissionListener, which the settings branch casts to CropProtectionCreateTicketActivity
 * to build and launch its intent.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zendavo.Activity.CropProtectionCreateTicketActivity;

/**
 * Dialog button handler for MediaPermissionListener's permission prompt: action 0 opens this
 * app's system settings page, anything else cancels.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final MediaPermissionListener ratingFragment;
    public final int action;

    public DialogButtonListener(MediaPermissionListener ratingFragment, int action) {
        this.action = action;
        this.ratingFragment = ratingFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                MediaPermissionListener ratingFragment = this.ratingFragment;
                // Uri.fromParts("package", name, null) gives the package: URI that the app-details
                // settings screen reads. The cast throws ClassCastException if the context is any
                // other activity type.
                intent.setData(Uri.fromParts("package", ((CropProtectionCreateTicketActivity) ratingFragment.context).getPackageName(), null));
                ((CropProtectionCreateTicketActivity) ratingFragment.context).startActivity(intent);
                break;
            default:
                // cancel() also fires the dialog's cancel listener, which dismiss() would not.
                dialogInterface.cancel();
                break;
        }
    }
}
