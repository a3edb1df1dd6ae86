// Stand-in for the bound service connection of Play Core in-app updates
// (com.google.android.play:core, under the name the app's code calls), which can't be had here: it
// is not served and the Play Store's update service can't be bound on this machine, so no update is
// ever reported. post(call) runs a call on the service.
package service;

public class ServiceBinder {
    public void post(Runnable call) {
        call.run();
    }
}
