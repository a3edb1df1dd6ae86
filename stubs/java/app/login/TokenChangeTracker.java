// Stand-in for the access-token tracker of Facebook's LoginButton (an internal class of
// facebook-login, here under the name the app's code calls): when the current token changes,
// DispatchReceiver code 8 makes the button set its text again.
package app.login;

public class TokenChangeTracker {

    /** The button whose text follows the token. */
    public interface TokenButton {
        /** Sets the login/logout text from the current token. */
        void e();
    }

    public final TokenButton loginButton;

    public TokenChangeTracker(TokenButton loginButton) {
        this.loginButton = loginButton;
    }
}
