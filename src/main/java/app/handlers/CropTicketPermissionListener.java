/*
 * Dialog button handler for the crop-protection ticket screen. A single class serves two buttons,
 * and the id given at construction decides which one. Id 0 shows a toast saying the video or image
 * will not be uploaded. Any other id asks for the storage-write permission with request code 2,
 * whose result reaches the activity's permission-result callback.
 */
package app.handlers;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zendavo.Activity.CropProtectionCreateTicketActivity;
import com.zendavo.R;

public final class CropTicketPermissionListener implements DialogInterface.OnClickListener {
    public final int id;
    public final CropProtectionCreateTicketActivity activity;

    public CropTicketPermissionListener(CropProtectionCreateTicketActivity cropProtectionCreateTicketActivity, int i) {
        this.id = i;
        this.activity = cropProtectionCreateTicketActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The pressed button index passed to onClick is ignored; only the id fixed at construction
        // picks the action.
        switch (this.id) {
            case 0:
                Toast.makeText(this.activity.getApplicationContext(), R.string.video_or_image_will_not_be_uploaded, 0).show();
                return;
            default:
                CropProtectionCreateTicketActivity cropProtectionCreateTicketActivity = this.activity;
                int i2 = CropProtectionCreateTicketActivity.PERMISSION_STATE;
                // Both branches make the same request, so whether a rationale should be shown does
                // not change the outcome.
                if (cropProtectionCreateTicketActivity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    cropProtectionCreateTicketActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                    return;
                } else {
                    cropProtectionCreateTicketActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                    return;
                }
        }
    }
}
