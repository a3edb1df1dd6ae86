package app.shell;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.zendavo.Activity.FullImageActivity;
import com.zendavo.R;

import app.network.ApiUrls;
import app.network.UserSession;
import app.util.AppUtils;
import app.util.ImagePickerBuilder;
import app.util.ImageUtils;

import java.io.IOException;
import java.util.function.BiConsumer;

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

    /**
     * A cover (picked with pickImage(10)) or logo (pickImage(11)) is cropped first: the cover wide
     * (mode 2, result 20), the logo square (mode 1, result 21). The cropped picture, scaled down to
     * 1080 wide or 500 square, goes to upload, with true for the cover.
     */
    public void cropAndUpload(int requestCode, int resultCode, Intent data, BiConsumer<Bitmap, Boolean> upload) {
        if ((requestCode == 10 || requestCode == 11) && resultCode == RESULT_OK && data != null && data.getData() != null) {
            ImagePickerBuilder builder = ImageUtils.cropActivity(data.getData());
            builder.prepare();
            builder.setMode(requestCode == 10 ? 2 : 1);
            builder.setFixedRatio(true);
            startActivityForResult(builder.getIntent(this), requestCode == 10 ? 20 : 21);
            return;
        }
        if ((requestCode == 20 || requestCode == 21) && resultCode == RESULT_OK) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), ImageUtils.getActivityResult(data).uri);
                if (requestCode == 20 && bitmap.getWidth() > 1080) {
                    float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
                    bitmap = Bitmap.createScaledBitmap(bitmap, 1080, (int) (1080 / ratio), true);
                } else if (requestCode == 21 && bitmap.getWidth() > 500) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, 500, 500, true);
                }
                upload.accept(bitmap, requestCode == 20);
            } catch (IOException e) {
                e.printStackTrace();
                AppUtils.showToast(this, getString(R.string.unable_to_upload));
            }
        }
    }
}
