/*
 * Form for a new product on the page whose id comes in the "page_id" extra. onCreate binds the
 * fields and sends back, pick-picture, preview and submit clicks to AddProductClickListener kinds
 * 0 to 3. Storage permission is handled by openImagePicker and s. A grant clicks the pick view
 * again, and a gallery result with request code 10 is stored in imageUri and shown in the preview.
 */
package com.zendavo.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.AddProductClickListener;
import app.handlers.AddProductClickListener2;
import app.shell.BaseActivity;

/**
 * Adds a product to a page (extra "page_id"): name, description, price range and a picture, sent
 * to addProductUrl (AddProductClickListener 3); the page reloads on RESULT_OK.
 */
public class AddProductActivity extends BaseActivity {

    /**
     * The request code that links the request made in s to the check in
     * onRequestPermissionsResult.
     */
    public static final int STORAGE_PERMISSION_CODE = 2;

    public App app;
    public String pageId;
    /**
     * Null until a picture comes back from the gallery, and it stays null if none is picked.
     */
    public Uri imageUri;
    public Binding binding;

    public static final class Binding {
        public final EditText productNameInput;
        public final EditText descriptionInput;
        public final EditText minPriceInput;
        public final EditText maxPriceInput;
        /** Opens the gallery. */
        public final View pickImageView;
        /** The picked picture. */
        public final ImageView imagePreview;

        public Binding(BaseActivity activity) {
            productNameInput = activity.findViewById(R.id.product_name_input);
            descriptionInput = activity.findViewById(R.id.description_input);
            minPriceInput = activity.findViewById(R.id.min_price_input);
            maxPriceInput = activity.findViewById(R.id.max_price_input);
            pickImageView = activity.findViewById(R.id.pick_image_button);
            imagePreview = activity.findViewById(R.id.image_preview);
        }
    }

    /** Storage permission is missing: explains why when Android asks to, then requests it. */
    public static void openImagePicker(AddProductActivity activity) {
        // True when the user has denied the permission before without choosing never to be asked
        // again. The dialog's buttons then go to AddProductClickListener2 kinds 1 and 0.
        if (activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.please_provide_permission_for_image_loading)
                    .setPositiveButton(R.string.product_allow, new AddProductClickListener2(activity, 1))
                    .setNegativeButton(R.string.group_no, new AddProductClickListener2(activity, 0))
                    .show();
            // The return keeps the permission from being requested here while the dialog is
            // showing.
            return;
        }
        // When no explanation is needed, the permission is requested straight away.
        s(activity);
    }

    /** Requests the storage permission; the result picks the picture (onRequestPermissionsResult). */
    public static void s(AddProductActivity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                STORAGE_PERMISSION_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_form);
        app = App.instance;
        binding = new Binding(this);
        // Null if the intent has no "page_id" extra.
        pageId = getIntent().getStringExtra("page_id");
        ((TextView) findViewById(R.id.title_text)).setText(R.string.page_add_product);
        findViewById(R.id.back_button).setOnClickListener(new AddProductClickListener(this, 0));
        binding.pickImageView.setOnClickListener(new AddProductClickListener(this, 1));
        binding.imagePreview.setOnClickListener(new AddProductClickListener(this, 2));
        findViewById(R.id.submit_button).setOnClickListener(new AddProductClickListener(this, 3));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request code is handled. grantResults can be empty when the request is
        // interrupted, which is why the length is checked before index 0.
        if (requestCode == STORAGE_PERMISSION_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Runs the same click listener as a tap on the pick view, now that the permission is
            // granted.
            binding.pickImageView.performClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 is handled. A cancelled pick, or a result without a URI, keeps the
        // earlier picture.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            binding.imagePreview.setImageURI(imageUri);
            // The preview becomes visible only once a picture has been set in it.
            binding.imagePreview.setVisibility(View.VISIBLE);
        }
    }
}
