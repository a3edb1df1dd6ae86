/*
 * Dexter's result callback for the permissions asked before a picture is picked. target is cast
 * according to mode, so the caller must pass an object of the matching class or the cast throws
 * ClassCastException. When everything is granted, a screen target gets its own pickImage(type)
 * call. A fragment target starts an image chooser itself.
 */
package app.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zendavo.Activity.ViewGroupActivity;
import com.zendavo.Activity.ViewPageActivity;
import com.zendavo.R;

import java.util.List;

import app.social.ProfileFragment;

/**
 * Storage permission result before picking a picture. When granted, the picker opens with the
 * request code {@code type} (10 cover, 11 profile picture). mode picks the target: 0 a
 * ViewGroupActivity, 1 a ViewPageActivity, anything else a ProfileFragment (the same numbering, one
 * lower, as ActivityCallback's error types).
 */
public final class ImagePickerPermissionListener implements MultiplePermissionsListener {

    public final int type;
    public final int mode;
    public final Object target;

    public ImagePickerPermissionListener(int type, int mode, Object target) {
        this.type = type;
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            switch (mode) {
                case 0:
                    ((ViewGroupActivity) target).pickImage(type);
                    return;
                case 1:
                    ((ViewPageActivity) target).pickImage(type);
                    return;
                default:
                    ProfileFragment fragment = (ProfileFragment) target;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    // The fragment's startActivityForResult delivers the chosen picture to the
                    // fragment's own onActivityResult, with type as the request code.
                    fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), type);
                    return;
            }
        }
        // Reached only when not every permission was granted. A plain denial shows nothing; only a
        // permanent one, which the system will no longer ask about, points the user to settings.
        if (report.isAnyPermissionPermanentlyDenied()) {
            android.content.Context context = mode == 0 ? (ViewGroupActivity) target
                    : mode == 1 ? (ViewPageActivity) target : ((ProfileFragment) target).getActivity();
            // getActivity() returns null when the fragment is detached, so no toast is shown then.
            if (context != null) {
                Toast.makeText(context, R.string.profile_permission_from_settings, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing without a rationale screen lets the system permission dialog appear again
        // right away.
        token.continuePermissionRequest();
    }
}
