package app.handlers;

import android.os.AsyncTask;

/**
 * A background task that runs behind a progress dialog; cancelling the dialog cancels the task
 * (ProgressCancelListener).
 */
public abstract class ProgressTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
