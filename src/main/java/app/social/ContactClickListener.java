/*
 * Handles taps on the contact fields of PageAboutFragment. Action type 0 opens the dialer with the
 * shown phone text, and any other value opens an email chooser addressed to the shown email text.
 */
package app.social;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

public final class ContactClickListener implements View.OnClickListener {
    public final int actionType;
    public final PageAboutFragment owner;

    public ContactClickListener(PageAboutFragment pageAboutFragment, int actionType) {
        this.actionType = actionType;
        this.owner = pageAboutFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0:
                // ACTION_DIAL only prefills the dialer and the user still confirms, so no call
                // permission is needed.
                Intent callIntent = new Intent("android.intent.action.DIAL");
                callIntent.setData(Uri.parse("tel:" + ((TextView) this.owner.binding.phone).getText().toString()));
                this.owner.startActivity(callIntent);
                return;
            default:
                Intent mail = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", " " + ((TextView) this.owner.binding.email).getText().toString(), null));
                mail.putExtra("android.intent.extra.SUBJECT", "Subject");
                mail.putExtra("android.intent.extra.TEXT", " ");
                // The chooser appears even when a default mail app is set.
                this.owner.startActivity(Intent.createChooser(mail, "Choose an Email client :"));
                return;
        }
    }
}
