/*
 * Handles the server's reply to accepting or deleting one list row, keeping the adapter, the
 * tapped view and the row's item. Both success and failure enable the view again. Only a JSON
 * reply whose status equals "success", ignoring letter case, removes the item and refreshes the
 * list.
 */
package app.feed;

import android.view.View;

import org.json.JSONObject;

import app.network.ResponseListener;

public final class RemoveCallback implements ResponseListener
{
    public final MultiTypeAdapter adapter;
    public final View view;
    public  final int position;
    public final int mode;
    private final Object item;

    @Override
    public final void onSuccess(String paramString)
    {
        this.view.setEnabled(true);
        try {
            JSONObject localJSONObject = new JSONObject(paramString);
            String str = localJSONObject.getString("status");
            // A reply that is not JSON or has no status throws, the exception is only printed, and
            // the item stays in the list.
            if (str.equalsIgnoreCase("success")) {
                // Removal uses the item captured at click time, so earlier removals while the
                // request is pending do not shift it.
                this.adapter.items.remove(this.item);
                // The whole list is rebound, because the removed index is not passed to the
                // adapter.
                adapter.notifyDataSetChanged();

            }

        }
        catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public RemoveCallback(MultiTypeAdapter adapter, View paramView, int paramInt, int mode)
    {
        this.mode=mode;
        this.adapter = adapter;
        this.view = paramView;
        this.position = paramInt;
        // get throws if paramInt is out of range, so callers must check the index before
        // constructing this callback.
        this.item = adapter.items.get(paramInt);
    }

    @Override
    public final void onFailure()
    {
       // On failure the list is left unchanged and only the button becomes usable again.
       view.setEnabled(true);

    }
}
