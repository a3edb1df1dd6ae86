/*
 * A state that carries the failure's Throwable and prints it as FAILURE with the message; a null
 * message prints as null.
 */
package app.work;

import state.State;

public final class FailureState extends State {
    public final Throwable exception;

    public FailureState(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public final String toString() {
        return String.format("FAILURE (%s)", exception.getMessage());
    }
}
