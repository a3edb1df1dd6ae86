/*
 * Handles the outcome of a Dexter multi-permission request, and an integer action chosen at
 * construction decides what happens next. Actions 0 and 1 treat the context as a
 * CropProtectionCreateTicketActivity and a TicketDetailsActivity respectively. When every
 * permission is granted, they create a MediaStore image entry, store its Uri in the activity's
 * imageUri field, and launch a chooser with request code 11 that offers taking a photo, recording
 * video or picking any openable file. On a permanent denial, action 0 and the default show a
 * dialog pointing to settings, while action 1 only shows a toast. Rationale callbacks continue the
 * request without showing any explanation.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.zendavo.Activity.CropProtectionCreateTicketActivity;
import com.zendavo.Activity.TicketDetailsActivity;
import com.zendavo.R;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import app.dialogs.SettingsDialogListener;
import app.util.AppUtils;

public final class MediaPermissionListener implements MultiplePermissionsListener {

    /**
     * 0 and 1 select the two ticket activities; any other value uses the default branch, whose
     * dialog shows the location-permission message.
     */
    public final int action;
    /**
     * Actions 0 and 1 cast this to a concrete activity, so passing any other type with those codes
     * throws ClassCastException.
     */
    public final Context context;

    public MediaPermissionListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        switch (action) {
            case 0:
                if (report.areAllPermissionsGranted()) {
                    ContentValues values = new ContentValues();
                    // The inserted row's Uri becomes the camera's output target. It is stored on
                    // the activity rather than in a local because the capture finishes, and the
                    // photo is written there, after this method returns.
                    values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
                    ((CropProtectionCreateTicketActivity) context).imageUri = ((CropProtectionCreateTicketActivity) context).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ((CropProtectionCreateTicketActivity) context).imageUri);
                    Intent recordIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // The chooser's main intent is a picker for openable content of any MIME type,
                    // and the photo and video capture intents are added as extra initial options.
                    final Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                    Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    contentSelectionIntent.setType("*/*");

                    Intent[] intentArray = new Intent[]{captureIntent, recordIntent};
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "Choose an action");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                    ((CropProtectionCreateTicketActivity) context).startActivityForResult(chooserIntent, 11);
                }
                // Both buttons go to DialogButtonListener, with code 0 for the settings button and
                // 1 for cancel.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder((CropProtectionCreateTicketActivity) context);
                    builder.setTitle(com.zendavo.R.string.permission_denied);
                    builder.setMessage(com.zendavo.R.string.approve_permission_from_settings);
                    builder.setPositiveButton(com.zendavo.R.string.settings, new DialogButtonListener(this, 0));
                    builder.setNegativeButton(com.zendavo.R.string.cancel, new DialogButtonListener(this, 1));
                    builder.show();
                }
                break;
            case 1:
                if (report.areAllPermissionsGranted()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
                    ((TicketDetailsActivity) context).imageUri = ((TicketDetailsActivity) context).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ((TicketDetailsActivity) context).imageUri);
                    Intent recordIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    final Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                    Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    contentSelectionIntent.setType("*/*");

                    Intent[] intentArray = new Intent[]{captureIntent, recordIntent};
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "Choose an action");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                    ((TicketDetailsActivity) context).startActivityForResult(chooserIntent, 11);
                }

                if (report.isAnyPermissionPermanentlyDenied()) {
                    // This action shows only a toast instead of the settings dialog.
                    AppUtils.showToast((TicketDetailsActivity) context, "Approve permissions from settings");
                }
                break;
            default:
                // The default action takes no step on a full grant; only a permanent denial
                // produces the settings dialog.
                report.areAllPermissionsGranted();
                if (report.isAnyPermissionPermanentlyDenied()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.permission_denied);
                    builder.setMessage(R.string.location_permission_required_weather_stats_settings);
                    // SettingsDialogListener handles these buttons with codes 0 and 1, unlike the
                    // DialogButtonListener used by action 0.
                    builder.setPositiveButton(R.string.settings, new SettingsDialogListener(this, 0));
                    builder.setNegativeButton(R.string.cancel, new SettingsDialogListener(this, 1));
                    builder.show();
                }
                break;
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(final List<PermissionRequest> permissions, final PermissionToken token) {
        // Every branch continues the request in the same way, so the action code has no effect
        // here.
        switch (action) {
            case 0:
                token.continuePermissionRequest();
                break;
            case 1:
                token.continuePermissionRequest();
                break;
            default:
                token.continuePermissionRequest();
                break;
        }
    }
}
