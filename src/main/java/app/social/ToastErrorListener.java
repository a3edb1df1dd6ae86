package app.social;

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
        Toast.makeText(owner.getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
