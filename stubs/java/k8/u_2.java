// Stand-in for a Firebase component-registry internal (under the name the app's code calls), which
// can't be had here: Firebase isn't served and its services can't run on this machine.
package k8;

import java.util.Set;

/** The component container a factory reads its dependencies from. */
public interface u_2 {
    Object a(Class type);

    Set c(Class type);
}
