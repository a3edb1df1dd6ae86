package graph;

import com.facebook.AccessToken;
import com.facebook.GraphResponse;
import com.facebook.GraphRequest;
import com.google.android.gms.internal.measurement.t_2;
import com.zendavo.Activity.LoginActivity;

/**
 * Answer of a Graph API request. Kind 2: the "me" profile of a Facebook sign-in; the handler holds
 * the LoginActivity (m) and the access token (n), and the profile signs the user in.
 */
public final class GraphCallback implements GraphRequest.Callback {
    public final Object handler;
    public final int kind;

    public GraphCallback(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        t_2 login = (t_2) handler;
        ((LoginActivity) login.m).signInWithFacebook((AccessToken) login.n, response.getJSONObject());
    }
}
