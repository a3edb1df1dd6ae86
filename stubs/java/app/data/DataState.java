// Stand-in for an internal part of a dependency-injection graph of a library (under the name the
// app's code calls). Only the state kind of app.ui2.ActionDispatcher names it, and nothing builds
// that kind.
// The state built from a component and its options.
package app.data;

import app.core.Component;
import app.support.Options;

public final class DataState {
    public final Component component;
    public final Options options;

    public DataState(Component component, Options options) {
        this.component = component;
        this.options = options;
    }
}
