// Stand-in for FirebaseAuthInvalidCredentialsException of Firebase Authentication (here under the
// name the app's code calls), which can't be had here: it is not served. A wrong code gives it.
package app.errors;

import app.autherror.AuthError;

public class CredentialsException extends AuthError {
    public CredentialsException(String message) {
        super(message);
    }
}
