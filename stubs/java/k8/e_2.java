// Stand-in for a Firebase component-registry internal (under the name the app's code calls), which
// can't be had here: Firebase isn't served and its services can't run on this machine.
package k8;

/** A component factory: builds a component from the container. */
public interface e_2 {
    Object l(u_2 container);
}
