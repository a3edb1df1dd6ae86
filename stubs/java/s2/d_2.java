// Stand-in for a library's internal lookup entry (here under the name the app's code calls; the
// merged code does not tell which library): what s2.e_2 gives for a key.
package s2;

public interface d_2 {
}
