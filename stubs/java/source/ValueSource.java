// Stand-in for a library's value holder interface (here under the name the app's code calls):
// gives the object it wraps.
package source;

public interface ValueSource {
    Object getWrapped();
}
