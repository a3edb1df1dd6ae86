package app.social;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ToastErrorListener implements Response.ErrorListener {
    public final CreateGroupStep2Fragment owner;

    public ToastErrorListener(CreateGroupStep2Fragment owner) {
        this.owner = owner;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Shows the Volley error text briefly, using the value of owner.getActivity() as the toast's
        // context.
        Context context = owner.getActivity();
        if (context == null) {
            return;
        }
        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
