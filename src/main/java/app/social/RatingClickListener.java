/*
 * Handles a dialog button for the fragment behind FeedResponseListener. Index 0 does nothing; any
 * other index opens a store details link built by HomeFragment.buildAppLinkIntent.
 */
package app.social;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

public final class RatingClickListener implements DialogInterface.OnClickListener {
    public final FeedResponseListener owner;
    public final int index;

    public RatingClickListener(FeedResponseListener owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0:
                break;
            default:
                try {
                    Intent intent = HomeFragment.buildAppLinkIntent(owner.feedFragment, "market://details");
                    owner.feedFragment.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = HomeFragment.buildAppLinkIntent(owner.feedFragment, "https://play.google.com/store/apps/details");
                    owner.feedFragment.startActivity(intent);
                }
                break;
        }
    }
}
