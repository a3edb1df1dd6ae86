/*
 * Answers the buttons of a dialog on the edit-product screen. Action 0 shows a short toast saying
 * the video will not be uploaded, and any other action runs the activity's storage-permission
 * request again.
 */
package app.handlers;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zendavo.Activity.EditProductActivity;

public final class EditProductDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final EditProductActivity activity;

    public EditProductDialogClickListener(EditProductActivity activity,int action) {
        this.action = action;
        this.activity=activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action){
            case 0:
                // The literal 0 is the value of Toast.LENGTH_SHORT.
                Toast.makeText(activity.getApplicationContext(), "Video will not be uploaded", 0).show();
                return;
            default:
                EditProductActivity.requestStoragePermission(activity);
        }
    }
}
