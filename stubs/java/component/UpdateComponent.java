// Stand-in for the update component of Play Core in-app updates (com.google.android.play:core,
// under the name the app's code calls), which can't be had here: it is not served and the Play
// Store's update service can't be bound on this machine, so no update is ever reported.
// managerProvider gives the one AppUpdateManager.
package component;

import common.UpdateManagerImpl;
import common.UpdateService;
import service.LazyProvider;

public final class UpdateComponent {
    public final Object managerProvider;

    public UpdateComponent(final appcontext.ContextModule module) {
        managerProvider = new LazyProvider(() -> new UpdateManagerImpl(module.context, new UpdateService()));
    }
}
