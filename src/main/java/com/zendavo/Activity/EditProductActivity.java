/*
 * Prefills a product form from intent extras to edit a page's product post. It reuses the
 * add-product layout and AddProductActivity's view lookups. EditProductClickListener, handed this
 * activity, handles back (0), pick (1), preview tap (2) and submit (3). requestStoragePermission
 * asks for storage access, and onRequestPermissionsResult replays the pick tap once access is
 * granted. A chosen image arrives in onActivityResult, sets imageUri and shows the preview.
 */
package com.zendavo.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.EditProductClickListener;
import app.handlers.EditProductDialogClickListener;
import app.shell.BaseActivity;

/**
 * Edits a product post of a page (extras post_id, page_id, name, description, min_price,
 * max_price): the fields start with the post's values; a new picture is optional. Save
 * (EditProductClickListener 3) sends productUpdateUrl.
 */
public class EditProductActivity extends BaseActivity {

    /**
     * Passed in requestStoragePermission and checked in onRequestPermissionsResult, which ignores
     * any other code.
     */
    public static final int STORAGE_PERMISSION_CODE = 2;

    public App app;
    public String postId;
    public String pageId;
    /**
     * Stays null unless a new picture is picked.
     */
    public Uri imageUri;
    public Binding viewBinding;

    /** The product form (same layout as adding a product) under the names the handlers use. */
    public static final class Binding {
        public final android.widget.EditText nameField;
        public final android.widget.EditText descriptionField;
        public final android.widget.EditText minPriceField;
        public final android.widget.EditText maxPriceField;
        public final View pickButton;
        public final android.widget.ImageView imagePreview;

        /**
         * Built from AddProductActivity's binding created on this activity, so the layout must
         * already be set. This class only renames those views.
         */
        public Binding(AddProductActivity.Binding views) {
            nameField = views.productNameInput;
            descriptionField = views.descriptionInput;
            minPriceField = views.minPriceInput;
            maxPriceField = views.maxPriceInput;
            pickButton = views.pickImageView;
            imagePreview = views.imagePreview;
        }
    }

    /** Requests the storage permission; the result picks the picture (onRequestPermissionsResult). */
    public static void requestStoragePermission(EditProductActivity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                STORAGE_PERMISSION_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_form);
        app = App.instance;
        viewBinding = new Binding(new AddProductActivity.Binding(this));
        Intent intent = getIntent();
        postId = intent.getStringExtra("post_id");
        pageId = intent.getStringExtra("page_id");
        // Each text extra goes through text() so that a missing value or "null" leaves the field
        // empty.
        viewBinding.nameField.setText(text(intent.getStringExtra("name")));
        viewBinding.descriptionField.setText(text(intent.getStringExtra("description")));
        viewBinding.minPriceField.setText(text(intent.getStringExtra("min_price")));
        viewBinding.maxPriceField.setText(text(intent.getStringExtra("max_price")));
        ((TextView) findViewById(R.id.title_text)).setText(R.string.product_edit_title);
        ((TextView) findViewById(R.id.submit_button)).setText(R.string.profile_update);
        findViewById(R.id.back_button).setOnClickListener(new EditProductClickListener(this, 0));
        viewBinding.pickButton.setOnClickListener(new EditProductClickListener(this, 1));
        viewBinding.imagePreview.setOnClickListener(new EditProductClickListener(this, 2));
        findViewById(R.id.submit_button).setOnClickListener(new EditProductClickListener(this, 3));
    }

    private static String text(String value) {
        // For example, null and "null" both give "", and "250" stays "250".
        return value == null || value.equals("null") ? "" : value;
    }

    /** Granted: the picker opens. Refused: a dialog offers to ask again (EditProductDialogClickListener). */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != STORAGE_PERMISSION_CODE) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Replays the pick tap, so listener mode 1 runs again now that access is held.
            viewBinding.pickButton.performClick();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Shown only while the platform still allows a rationale; after a permanent refusal
            // nothing appears. The buttons go to EditProductDialogClickListener modes 1 (allow)
            // and 0 (no).
            new AlertDialog.Builder(this)
                    .setMessage(R.string.please_provide_permission_for_image_loading)
                    .setPositiveButton(R.string.product_allow, new EditProductDialogClickListener(this, 1))
                    .setNegativeButton(R.string.group_no, new EditProductDialogClickListener(this, 0))
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 must match the one the picker is started with. A cancelled pick keeps
        // the previous imageUri and preview.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            viewBinding.imagePreview.setImageURI(imageUri);
            // The preview becomes visible only once a picture has been picked.
            viewBinding.imagePreview.setVisibility(View.VISIBLE);
        }
    }
}
