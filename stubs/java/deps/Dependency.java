// Stand-in for a dependency provider of a library's internal wiring (a Dagger-style Provider, here
// under the name the app's code calls; the merged code does not tell which library): gives the
// instance it provides.
package deps;

public interface Dependency {
    Object get();
}
