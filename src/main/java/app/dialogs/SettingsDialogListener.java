package app.dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.handlers.MediaPermissionListener;

/**
 * Buttons of the "permission denied" prompt for the location the weather needs: action 0 opens
 * this app's system settings page, where the permission can be granted; anything else cancels.
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener {

    public final MediaPermissionListener owner;
    public final int action;

    public SettingsDialogListener(MediaPermissionListener owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", owner.context.getPackageName(), null));
                owner.context.startActivity(intent);
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
