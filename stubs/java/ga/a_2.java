// Stand-in for the OTPless login result (OTPless SDK, here under the name the app's code calls),
// which can't be had here: the SDK is not served and WhatsApp login can't run on this machine.
package ga;

public final class a_2 {
    /** "success" or "failed" */
    public String l;
    /** the error message of a failed login */
    public String m;
    /** the WhatsApp id */
    public String n;
    /** the user's number */
    public String o;
}
