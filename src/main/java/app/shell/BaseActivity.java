package app.shell;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.network.UserSession;
import app.util.AppUtils;

/**
 * Common base of the app's screens outside Home (splash, sign-in, profile, group and page screens).
 * Handlers take this type where they only need an activity, for example App.isOnline and
 * App.showNoInternetDialog. The language the user chose on the welcome screen or in the drawer is
 * applied before a screen builds its views, so every screen shows it.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.applyLocale(this, UserSession.getLanguage());
        super.onCreate(savedInstanceState);
    }
}
