// Stand-in for the request-update-info call of Play Core in-app updates
// (com.google.android.play:core, under the name the app's code calls), which can't be had here: it
// is not served and the Play Store's update service can't be bound on this machine, so no update is
// ever reported. With no service nothing runs it; it would report "no update".
package appupdate;

import common.UpdateService;
import completion.TaskCompletion;

public final class UpdateInfoRequest implements Runnable {
    public final UpdateService service;
    public final TaskCompletion completion;
    public final String packageName;

    public UpdateInfoRequest(UpdateService service, TaskCompletion completion, String packageName, TaskCompletion onError) {
        this.service = service;
        this.completion = completion;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        completion.succeed(new r7.m_2());
    }
}
