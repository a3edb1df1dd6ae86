// Stand-in for androidx.core's TypefaceCompat style extractor (package-private in the library,
// here under the name the app's code calls): k the weight of a font, l whether it is italic.
package g0;

public interface a_2 {
    int k(Object font);

    boolean l(Object font);
}
