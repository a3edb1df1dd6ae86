// Stand-in for a Firebase component-registry internal (under the name the app's code calls), which
// can't be had here: Firebase isn't served and its services can't run on this machine.
package a9;

import java.util.Set;

/** The default user-agent publisher over the registered library versions. */
public final class b_2 implements e_2 {
    public final Set versions;
    public final c_2 registrar;

    public b_2(Set versions, c_2 registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}
