package app.callback;

import android.view.View;

import org.json.JSONObject;

import app.feed.MultiTypeAdapter;
import app.network.ResponseListener;

/**
 * Handles the reply to accepting a friend request: on success the request's row leaves the list.
 * The button is enabled again either way.
 */
public final class FollowCallback implements ResponseListener {

    public final MultiTypeAdapter adapter;
    public final View view;
    public final int position;
    private final Object item;

    public FollowCallback(MultiTypeAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
        this.item = adapter.items.get(position);
    }

    @Override
    public final void onSuccess(String response) {
        view.setEnabled(true);
        try {
            if (new JSONObject(response).getString("status").equalsIgnoreCase("success")) {
                adapter.items.remove(item);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure() {
        view.setEnabled(true);
    }
}
