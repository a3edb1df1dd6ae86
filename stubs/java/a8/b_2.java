// Stand-in for OnSuccessListener of its tasks of Play Core in-app updates
// (com.google.android.play:core, under the name the app's code calls), which can't be had here: it
// is not served and the Play Store's update service can't be bound on this machine, so no update is
// ever reported.
package a8;

public interface b_2 {
    void onSuccess(Object result);
}
