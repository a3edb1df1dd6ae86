// Stand-in for the configuration a library's internal task runner is built with (here under the
// name the app's code calls; the merged code touches none of its members).
package task;

public interface TaskConfig {
}
