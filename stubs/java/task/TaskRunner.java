// Stand-in for a library's internal task runner (here under the name the app's code calls), built
// by CallbackHolder.build from its providers: four dependencies, its configuration, the guard its
// work runs under and a service handle. Nothing here starts it.
package task;

import deps.Dependency;
import support.ServiceHandle;

public final class TaskRunner {
    public final Dependency first;
    public final Dependency second;
    public final Dependency third;
    public final Dependency fourth;
    public final TaskConfig config;
    public final TaskGuard guard;
    public final ServiceHandle service;

    public TaskRunner(Dependency first, Dependency second, Dependency third, Dependency fourth,
            TaskConfig config, TaskGuard guard, ServiceHandle service) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.config = config;
        this.guard = guard;
        this.service = service;
    }
}
