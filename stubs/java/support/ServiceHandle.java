// Stand-in for the service handle a library's internal task runner is built with (here under the
// name the app's code calls; the merged code touches none of its members).
package support;

public interface ServiceHandle {
}
