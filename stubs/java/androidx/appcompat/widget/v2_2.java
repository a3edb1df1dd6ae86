// Stand-in for the type of the menu-item listener AppCompat's Toolbar keeps (under the name the
// app's code calls); CallbackSwitch casts it to c0_2, so it declares nothing.
package androidx.appcompat.widget;

public interface v2_2 {
}
