/*
 * A stateless marker state that prints as IN_PROGRESS; States keeps one shared instance.
 */
package app.work;

import state.State;

public final class InProgressState extends State {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
