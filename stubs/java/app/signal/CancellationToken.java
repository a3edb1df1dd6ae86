// Stand-in for androidx.core's CancellationSignal as androidx.fragment's special-effects operations
// hold it (here under the name app.shell.ReceiverBinding calls): one pending effect's signal; the
// operation completes once all its signals are removed.
package app.signal;

public class CancellationToken {
}
