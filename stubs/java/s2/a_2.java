// Stand-in for a library's internal lookup entry (here under the name the app's code calls; the
// merged code does not tell which library): one entry holding its value.
package s2;

public class a_2 implements d_2 {
    public final int value;

    public a_2(int value) {
        this.value = value;
    }
}
