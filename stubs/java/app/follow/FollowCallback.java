// Stand-in for an internal part of a dependency-injection graph of a library (under the name the
// app's code calls). Only the state kind of app.ui2.ActionDispatcher names it, and nothing builds
// that kind.
// Holds the component and options a state is built from.
package app.follow;

public class FollowCallback {
    public Object component;
    public Object options;
}
