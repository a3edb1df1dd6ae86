/*
 * Click handler for the full-image screen. There is one instance per control, told apart by the
 * action code.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.FullImageActivity;
import com.zendavo.R;

public final class FullImageClickListener implements View.OnClickListener {

    public final int action;
    public final FullImageActivity activity;

    public FullImageClickListener(FullImageActivity a, int action) {
        this.action = action;
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        FullImageActivity a = activity;
        // Actions 0 and 1 both go back. Any other value opens a one-item dialog offering photo
        // download, handled by DialogClickListener2 with code 2.
        switch (action) {
            case 0:
                // Return and break have the same effect here, since nothing follows the switch.
                a.onBackPressed();
                return;
            case 1:
                a.onBackPressed();
                break;
            default:
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(a);
                // The dialog listener is handed this click listener, not the activity. Its
                // activity field is the way back to the screen.
                builder.setItems(new String[]{a.getString(R.string.download_photo)}, new DialogClickListener2(FullImageClickListener.this, 2));
                builder.create().show();
                break;
        }
    }
}
