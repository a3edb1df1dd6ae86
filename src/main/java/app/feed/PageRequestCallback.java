/*
 * Handles the server reply to an invite sent by PageActionClickListener. Success and failure both
 * re-enable the clicked view. On success, a JSON reply whose status equals success, ignoring case,
 * sets invited on the FollowState at the stored position and refreshes InviteAdapter. Codes 0 and
 * 1 run identical steps.
 */
package app.feed;

import android.view.View;

import app.model.FollowState;
import app.network.ResponseListener;

import org.json.JSONObject;

public final class PageRequestCallback implements ResponseListener {

    public final int kind;
    public final InviteAdapter owner;
    public final View view;
    public final int position;

    @Override
    public final void onSuccess(String result) {
        switch (this.kind) {
            case 0:
                // Re-enabling comes before parsing so the view is clickable again even when the
                // reply is malformed.
                this.view.setEnabled(true);
                try {
                    // Non-JSON text or a missing status key throws into the catch, which only logs
                    // and leaves the item uninvited.
                    if (new JSONObject(result).getString("status").equalsIgnoreCase("success")) {
                        ((FollowState) this.owner.items.get(this.position)).invited = true;
                        this.owner.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                this.view.setEnabled(true);
                try {
                    if (new JSONObject(result).getString("status").equalsIgnoreCase("success")) {
                        ((FollowState) this.owner.items.get(this.position)).invited = true;
                        this.owner.notifyDataSetChanged();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
        }

    }

    @Override
    public final void onFailure() {
        switch (this.kind) {
            case 0:
                // Failure changes no item; it only undoes the disable done before sending.
                this.view.setEnabled(true);
                return;
            default:
                this.view.setEnabled(true);
                return;
        }
    }

    public PageRequestCallback(InviteAdapter groupListAdapter, View view, int position, int position2) {
        this.kind = position2;
        this.owner = groupListAdapter;
        this.view = view;
        this.position = position;
    }
}
