/*
 * Lets cancelling a dialog stop its ProgressTask: onCancel calls cancel(true) on the task.
 */
package app.handlers;

import android.content.DialogInterface;

public final class ProgressCancelListener implements DialogInterface.OnCancelListener
{
    public final ProgressTask task;

    public ProgressCancelListener(ProgressTask task)
    {
        this.task = task;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        task.cancel(true);
    }
}
