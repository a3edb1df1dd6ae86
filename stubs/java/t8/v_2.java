// Stand-in for Firebase's instance id result (firebase-iid, here under the name the app's code
// calls), which can't be had here: its service can't run on this machine. a is the token.
package t8;

public class v_2 {
    public final String a;

    public v_2(String token) {
        this.a = token;
    }
}
