// Stand-in for the shrinker's API-24 helper of androidx.core (the LocaleList lookup that
// ConfigurationCompat.getLocales(...).get(0) does on API 24+). Not the app.ui.AcademicErrorListener
// callback, which only shares the renamed name.
package compat;

import android.os.LocaleList;

import java.util.Locale;

public final class AcademicErrorListener {
    private AcademicErrorListener() {
    }

    /** The first, preferred locale of the list. */
    public static Locale firstLocale(LocaleList locales) {
        return locales.get(0);
    }
}
