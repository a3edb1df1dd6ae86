package app.shell;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zendavo.Activity.FullImageActivity;

import app.network.ApiUrls;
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

    /** Shows an uploaded picture (a path under the image base address) full screen; no path, nothing. */
    public void openFullImage(String path) {
        if (path == null || path.trim().isEmpty() || path.trim().equals("null")) {
            return;
        }
        Intent intent = new Intent(this, FullImageActivity.class);
        intent.putExtra("image_url", ApiUrls.IMAGE_BASE_URL + path);
        startActivity(intent);
    }

    /** Opens the picture chooser; the result comes back under the given request code. */
    public void pickImage(int code) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), code);
    }
}
