// Stand-in for the lock a library's internal task runner runs its work under (here under the name
// the app's code calls; the merged code touches none of its members).
package task;

public interface TaskGuard {
}
