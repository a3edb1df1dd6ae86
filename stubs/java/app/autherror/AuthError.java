// Stand-in for FirebaseException of Firebase (here under the name the app's code calls), which
// can't be had here: Firebase Authentication is not served.
package app.autherror;

public class AuthError extends Exception {
    public AuthError(String message) {
        super(message);
    }
}
