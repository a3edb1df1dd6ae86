// Stand-in for a Dagger-style factory of a library's internal wiring (here under the name the app's
// code calls): builds a new instance from its providers.
package factory;

public interface InstanceFactory {
    Object build();
}
