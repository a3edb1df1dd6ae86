// Stand-in for Firebase's instance id result (firebase-iid, here under the name the app's code
// calls), which can't be had here: its service can't run on this machine.
package services;

public final class TokenResult extends t8.v_2 {
    public final String token;

    public TokenResult(String token) {
        super(token);
        this.token = token;
    }
}
