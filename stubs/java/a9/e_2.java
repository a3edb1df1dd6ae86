// Stand-in for a Firebase component-registry internal (under the name the app's code calls), which
// can't be had here: Firebase isn't served and its services can't run on this machine.
package a9;

/** A user-agent publisher. */
public interface e_2 {
}
