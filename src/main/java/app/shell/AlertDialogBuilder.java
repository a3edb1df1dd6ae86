package app.shell;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zendavo.R;

import org.json.JSONObject;

import app.feed.FeedController;
import app.network.ResponseListener;
import app.ui.ProgressHelper;
import app.util.AppUtils;

/**
 * The app's dialog builder (AlertDialog.Builder on the app's theme). Built with a feed adapter and
 * a row position it also receives the reply to deleting that row's post (DeletePostListener): on
 * success the row leaves the list.
 */
public class AlertDialogBuilder extends AlertDialog.Builder implements ResponseListener {
    /** The feed whose post is being deleted; null for a plain dialog builder. */
    public final FeedController adapter;
    public final int position;

    public AlertDialogBuilder(Context context) {
        super(context);
        this.adapter = null;
        this.position = -1;
    }

    public AlertDialogBuilder(FeedController adapter, int position) {
        super(adapter.context);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        ProgressHelper.dismiss();
        FeedController adapter = this.adapter;
        try {
            if (new JSONObject(response).getString("status").equalsIgnoreCase("success")) {
                // A position that no longer exists (the list was reloaded meanwhile) removes
                // nothing.
                if (position >= 0 && position < adapter.items.size()) {
                    adapter.items.remove(position);
                    adapter.notifyDataSetChanged();
                }
                AppUtils.showToast(adapter.context, adapter.context.getString(R.string.post_deleted));
            } else {
                AppUtils.showToast(adapter.context, adapter.context.getString(R.string.failed_to_delete_post));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
        ProgressHelper.dismiss();
    }
}
