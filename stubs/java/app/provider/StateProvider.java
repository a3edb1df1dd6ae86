// Stand-in for an internal part of a dependency-injection graph of a library (under the name the
// app's code calls). Only the state kind of app.ui2.ActionDispatcher names it, and nothing builds
// that kind.
// Builds one state object.
package app.provider;

public interface StateProvider {
    Object buildState();
}
