// Stand-in for Task of Google Play services (play-services-tasks), which can't be had here: the
// services behind it don't run on this machine. Every Task here is already complete when the caller
// gets it; listeners are called on the main thread, as the real ones are.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(listener);
    }

    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }

    // The app's code calls these members by the short names below.

    /** isSuccessful() */
    public boolean o() {
        return isSuccessful();
    }

    /** getException() */
    public Exception j() {
        return getException();
    }

    /** getResult() */
    public TResult k() {
        return getResult();
    }

    /** addOnCompleteListener(Activity, OnCompleteListener) */
    public Task<TResult> b(Activity activity, OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(activity, listener);
    }

    /** addOnCompleteListener(OnCompleteListener) */
    public Task<TResult> f(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(listener);
    }
}
