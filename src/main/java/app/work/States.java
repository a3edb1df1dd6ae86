/*
 * Shared SUCCESS and IN_PROGRESS states, created once as implicitly public static final interface
 * fields.
 */
package app.work;

public interface States {
    SuccessState SUCCESS = new SuccessState();
    InProgressState IN_PROGRESS = new InProgressState();
}
