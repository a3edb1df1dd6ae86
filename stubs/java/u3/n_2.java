// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; the app's
// images load through Glide's public API.
// Glide's utilities: a holds the hex digits used to print keys.
package u3;

public final class n_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
}
