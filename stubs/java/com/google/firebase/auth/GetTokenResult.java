// Stand-in for GetTokenResult of Firebase Authentication (firebase-auth), which can't be had here:
// it is not served and its service can't run on this machine.
package com.google.firebase.auth;

public final class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
