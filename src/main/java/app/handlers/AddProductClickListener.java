/*
 * A single listener class serves four controls on the add-product screen, and the action number
 * given at construction picks which one. Action 0 goes back, 1 opens an image picker, 2 forwards
 * the click to the image view, and any other value validates the form and submits it. Submission
 * clears old field errors and stops at the first missing required field or at a missing image.
 * Once everything passes, it shows a progress dialog, expires any cached reply for the add-product
 * URL and queues an AddProductRequest with a long timeout.
 */
package app.handlers;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.zendavo.Activity.AddProductActivity;
import com.zendavo.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.network.ApiUrls;
import app.util.RequestUtils;
import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class AddProductClickListener implements View.OnClickListener {

    public final int action;
    public final AddProductActivity activity;

    public AddProductClickListener(AddProductActivity addProductActivity, int action) {
        this.action = action;
        this.activity = addProductActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AddProductActivity addProductActivity = this.activity;
        switch (action) {
            case 0:
                addProductActivity.onBackPressed();
                return;
            case 1:
                int storagePermissionCode = AddProductActivity.STORAGE_PERMISSION_CODE;
                boolean permissionMissing;
                // From SDK level 32 up, no WRITE_EXTERNAL_STORAGE check is made. Below that, any
                // result other than 0 (PERMISSION_GRANTED) counts as missing.
                if (Build.VERSION.SDK_INT >= 32) {
                    permissionMissing = false;
                } else {
                    permissionMissing = addProductActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0;
                }
                if (permissionMissing) {
                    // When the permission counts as missing, control passes to
                    // AddProductActivity.openImagePicker and the chooser below is not shown.
                    AddProductActivity.openImagePicker(addProductActivity);
                    return;
                }
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // Request code 10 comes back with the result in the activity's onActivityResult,
                // which lets that callback recognise this pick.
                addProductActivity.startActivityForResult(Intent.createChooser(intent, "Select Photo"), 10);
                return;
            case 2:
                // Simulates a tap on pickImageView so that view's own click listener handles the
                // pick.
                addProductActivity.binding.pickImageView.performClick();
                return;
            default:
                // Errors left over from an earlier attempt are cleared first, so only the field
                // failing now shows one.
                addProductActivity.binding.productNameInput.setError(null);
                addProductActivity.binding.descriptionInput.setError(null);
                addProductActivity.binding.minPriceInput.setError(null);
                addProductActivity.binding.maxPriceInput.setError(null);
                // The checks run in screen order and return on the first failure, so each click
                // shows at most one field error.
                if (RequestUtils.isEmpty(addProductActivity.binding.productNameInput)) {
                    addProductActivity.binding.productNameInput.setError(addProductActivity.getString(R.string.please_enter_product_name));
                    return;
                }
                if (RequestUtils.isEmpty(addProductActivity.binding.descriptionInput)) {
                    addProductActivity.binding.descriptionInput.setError(addProductActivity.getString(R.string.please_enter_description));
                    return;
                }
                // Prices are optional, but once one is given both are required
                if (!RequestUtils.isEmpty(addProductActivity.binding.minPriceInput) || !RequestUtils.isEmpty(addProductActivity.binding.maxPriceInput)) {
                    // For example, if min is filled and max is empty, the max field gets the
                    // error. If both are empty, the price checks are skipped and two empty strings
                    // are sent.
                    if (RequestUtils.isEmpty(addProductActivity.binding.minPriceInput)) {
                        addProductActivity.binding.minPriceInput.setError(addProductActivity.getString(R.string.please_enter_min_price));
                        return;
                    } else if (RequestUtils.isEmpty(addProductActivity.binding.maxPriceInput)) {
                        addProductActivity.binding.maxPriceInput.setError(addProductActivity.getString(R.string.please_enter_max_price));
                        return;
                    }
                }
                // The image is checked after the text fields, so the toast appears only when every
                // field passes.
                if (addProductActivity.imageUri == null) {
                    AppUtils.showToast(addProductActivity, addProductActivity.getString(R.string.please_select_image));
                    return;
                }
                // The name is sent as typed, while the description and both prices are trimmed.
                String productName = addProductActivity.binding.productNameInput.getText().toString();
                String description = addProductActivity.binding.descriptionInput.getText().toString().trim();
                String minPrice = addProductActivity.binding.minPriceInput.getText().toString().trim();
                String maxPrice = addProductActivity.binding.maxPriceInput.getText().toString().trim();
                ProgressHelper.show(addProductActivity, addProductActivity.getString(R.string.adding_product));
                String url = ApiUrls.addProductUrl;
                // Passing true fully expires any cached entry for this URL, so an earlier reply is
                // not served in place of a new one.
                addProductActivity.app.getRequestQueue().getCache().invalidate(url, true);
                Request addProductRequest = new AddProductRequest(addProductActivity, url, new AddProductResponseListener(addProductActivity), new ApiErrorListener4(), productName, description, minPrice, maxPrice);
                // The first attempt may wait up to 200000 ms (200 seconds), and one retry is
                // allowed with a backoff multiplier of 1.0.
                addProductRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));
                addProductActivity.app.addToRequestQueue(addProductRequest);
                return;
        }
    }
}
