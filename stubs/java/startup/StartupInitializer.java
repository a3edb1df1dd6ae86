// Stand-in for the Facebook SDK's AppEventsLogger.activateApp as the shrinker inlined it into App:
// the one-argument activateApp(application) is activateApp(application, null), null meaning the
// application id from the manifest. Called after FacebookSdk.sdkInitialize; starts app-event logging.
package startup;

import android.app.Application;

import com.facebook.appevents.AppEventsLogger;

public final class StartupInitializer {
    private StartupInitializer() {
    }

    public static void initialize(Application application, String applicationId) {
        AppEventsLogger.activateApp(application, applicationId);
    }
}
