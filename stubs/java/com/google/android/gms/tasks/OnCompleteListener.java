// Stand-in for OnCompleteListener of Google Play services (play-services-tasks), which can't be had
// here: the services behind it don't run on this machine.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
