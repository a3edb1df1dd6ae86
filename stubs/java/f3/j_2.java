// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; the app's
// images load through Glide's public API.
// A pooled SHA-256 digest that makes cache keys.
package f3;

import java.security.MessageDigest;

public final class j_2 {
    public final MessageDigest a;

    public j_2(MessageDigest digest) {
        this.a = digest;
    }
}
