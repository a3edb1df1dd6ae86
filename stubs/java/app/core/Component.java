// Stand-in for an internal part of a dependency-injection graph of a library (under the name the
// app's code calls). Only the state kind of app.ui2.ActionDispatcher names it, and nothing builds
// that kind.
// A component of the graph.
package app.core;

public class Component {
}
