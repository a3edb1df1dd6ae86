package app.events;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

/**
 * Logs app events to Facebook for one app id (null means the SDK's own app id).
 */
public final class EventLogger {
    private final AppEventsLogger logger;

    public EventLogger(Context context, String appId) {
        this.logger = AppEventsLogger.newLogger(context, appId);
    }

    public void logEvent(String eventName, Bundle parameters) {
        logger.logEvent(eventName, parameters);
    }
}
