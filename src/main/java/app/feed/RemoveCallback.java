package app.feed;

import android.view.View;

import org.json.JSONObject;

import app.network.ResponseListener;

/**
 * Handles the reply to an accept or delete. It always re-enables the button.
 */
public final class RemoveCallback implements ResponseListener
{
    public final MultiTypeAdapter adapter;
    public final View view;
    public  final int position;
    public final int mode;

    @Override
    public final void onSuccess(String paramString)
    {
        this.view.setEnabled(true);
        try {
            JSONObject localJSONObject = new JSONObject(paramString);
            String str = localJSONObject.getString("status");
            if (str.equalsIgnoreCase("success")) {
                // Removal uses the position captured at click time, so the list must not change
                // while the request is pending.
                this.adapter.items.remove(this.position);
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
    }

    @Override
    public final void onFailure()
    {
       view.setEnabled(true);

    }
}
