// Stand-in for an internal listener type of AppCompat's menu views (under the name the app's code
// calls); the app only passes it around, so it declares nothing.
package androidx.appcompat.widget;

public interface q_2 {
}
