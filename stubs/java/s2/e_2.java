// Stand-in for a library's internal lookup (here under the name the app's code calls; the merged
// code does not tell which library): q gives the entry for a key.
package s2;

public interface e_2 {
    d_2 q(int key);
}
