/*
 * On a dialog button press, opens a mail app with a fixed recipient and subject through an
 * ACTION_SENDTO mailto intent. Mode 0 makes the click do nothing. Any other mode sends the intent,
 * using the activity held by the HomeBillingListener as the context.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;

import com.zendavo.Activity.HomeActivity;

public final class FeedbackMailClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final HomeBillingListener host;

    public FeedbackMailClickListener(HomeBillingListener billingListener, int mode) {
        super();
        this.mode = mode;
        this.host = billingListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (mode == 0) return;
        Context activityContext1 = host.activity;
        PopupWindow popupWindow = HomeActivity.popupWindow;

        String uriText = "mailto:" + Uri.encode("feedback@greenfield.example") +
                "?subject=" + Uri.encode("GreenField App Suggestion") +
                "&body=" + Uri.encode(Uri.encode(""));

        Uri uri = Uri.parse(uriText);
        // ACTION_SENDTO with a mailto Uri limits the choice to apps that handle mailto links, not
        // every app that can share text.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(uri);

        // If no app handles mailto, startActivity throws ActivityNotFoundException, which is
        // caught and ignored here.
        try {
            activityContext1.startActivity(sendIntent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
