/*
 * Switches an app component on or off through the package manager and logs the outcome. Any
 * failure is caught and logged, so callers never see an exception.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;

public abstract class ComponentEnabler {
    public static final String LOG_TAG = Logger.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class cls, boolean enabled) {
        String tag = LOG_TAG;
        try {
            String state = "enabled";
            // 1 and 2 are COMPONENT_ENABLED_STATE_ENABLED and _DISABLED. The final 1 is
            // DONT_KILL_APP, so the app keeps running after the change.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            Logger logger = Logger.get();
            String format = "%s %s";
            Object[] args = new Object[2];
            args[0] = cls.getName();
            if (!enabled) {
                state = "disabled";
            }
            args[1] = state;
            logger.debug(tag, String.format(format, args));
        } catch (Exception exception) {
            Logger errorLogger = Logger.get();
            String errorFormat = "%s could not be %s";
            Object[] errorArgs = new Object[2];
            errorArgs[0] = cls.getName();
            Object errorState = "enabled";
            if (!enabled) {
                errorState = "disabled";
            }
            errorArgs[1] = errorState;
            // A failure is only logged at debug level with its exception; the setting is left
            // unchanged.
            errorLogger.debug(tag, String.format(errorFormat, errorArgs), exception);
        }
    }
}
