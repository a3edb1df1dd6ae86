/*
 * Handles the two buttons of the PDF download prompt. Action 0 only shows a toast saying the file
 * will not be downloaded, and any other action calls FullPdfActivity.downloadPdf on the bound
 * activity.
 */
package app.handlers;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zendavo.Activity.FullPdfActivity;
import com.zendavo.R;

public final class FullPdfDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final FullPdfActivity activity;

    public FullPdfDialogClickListener(FullPdfActivity fullPdfActivity, int action) {
        this.action = action;
        this.activity = fullPdfActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        FullPdfActivity fullPdfActivity = this.activity;
        switch (action) {
            case 0:
                // Duration 0 is Toast.LENGTH_SHORT. The application context is used for the toast
                // rather than the activity.
                Toast.makeText(fullPdfActivity.getApplicationContext(), R.string.pdf_file_will_not_be_downloaded, 0).show();
                return;
            default:
                FullPdfActivity.downloadPdf(fullPdfActivity);
                return;
        }
    }
}
