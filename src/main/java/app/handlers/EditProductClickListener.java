/*
 * Handles clicks on the edit-product screen, and the int action chosen at construction decides
 * what a click does. Action 0 goes back, 1 opens the image picker or asks for storage access, 2
 * forwards to the pick button, and any other value validates the form and posts the update. The
 * update runs through EditProductRequest, with EditProductResponseListener and VolleyErrorHandler
 * receiving the outcome, and a progress dialog is shown before it is queued.
 */
package app.handlers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.zendavo.Activity.EditProductActivity;
import com.zendavo.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.network.ApiUrls;
import app.ui.ProgressHelper;
import app.util.RequestUtils;

public final class EditProductClickListener implements View.OnClickListener {
    public final int action;
    public final EditProductActivity activity;

    public EditProductClickListener(EditProductActivity activity, int action) {
        this.action = action;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                boolean storagePermissionGranted;
               // From API 32 (S_V2) on, the write-storage check is skipped and access is treated
               // as granted; older versions need the runtime permission.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                    storagePermissionGranted = true;
                } else {
                    storagePermissionGranted = activity.checkSelfPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                }

                if (storagePermissionGranted) {
                    Intent gallery = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    gallery.setType("image/*");
                    // The chosen image comes back through the activity's onActivityResult with
                    // request code 10.
                    activity.startActivityForResult(
                            Intent.createChooser(gallery, "Select Photo"), 10);
                } else {
                    // Without permission no picker opens; the activity's permission request runs
                    // instead.
                    EditProductActivity.requestStoragePermission(activity);
                }
                return;
            case 2:
                // Reuses whatever click handling the pick button has, so both controls behave
                // alike.
                activity.viewBinding.pickButton.performClick();
                return;
            default:
                // Old errors are cleared first, so only the first failing check below leaves a
                // message.
                activity.viewBinding.nameField.setError(null);
                activity.viewBinding.descriptionField.setError(null);
                activity.viewBinding.minPriceField.setError(null);
                activity.viewBinding.maxPriceField.setError(null);


                // Checks run in order and stop at the first failure: name, then description, then
                // prices. For example, an empty name with an empty description shows only the name
                // error.
                if (RequestUtils.isEmpty(activity.viewBinding.nameField)) {
                    activity.viewBinding.nameField.setError(activity.getString(R.string.please_enter_product_name));
                    return;
                }
                if (RequestUtils.isEmpty(activity.viewBinding.descriptionField)) {
                    activity.viewBinding.descriptionField.setError(activity.getString(R.string.please_enter_description));
                    return;
                }
                // Prices are optional, but once one of them is given both are required.
                if (!RequestUtils.isEmpty(activity.viewBinding.minPriceField) || !RequestUtils.isEmpty(activity.viewBinding.maxPriceField)) {
                    // Example: min "10" with max empty passes into this block and stops at the
                    // max-price error. With both empty, the block is skipped and the product is
                    // sent without prices.
                    if (RequestUtils.isEmpty(activity.viewBinding.minPriceField)) {
                       activity.viewBinding.minPriceField.setError(activity.getString(R.string.please_enter_min_price));
                        return;
                    }
                    if (RequestUtils.isEmpty(activity.viewBinding.maxPriceField)) {
                       activity.viewBinding.maxPriceField.setError(activity.getString(R.string.please_enter_max_price));
                        return;
                    }
                }

                // The name is sent untrimmed, while the other three fields are trimmed.
                String name =activity.viewBinding.nameField.getText().toString();
                String description =activity.viewBinding.descriptionField.getText().toString().trim();
                String minPrice =activity.viewBinding.minPriceField.getText().toString().trim();
                String maxPrice =activity.viewBinding.maxPriceField.getText().toString().trim();

                ProgressHelper.show(activity, activity.getString(R.string.updating_product));

                String url2 = ApiUrls.productUpdateUrl;
                // Marks any cached entry for this URL as fully expired before the request is
                // queued.
                activity.app.getRequestQueue().getCache().invalidate(url2, true);
                Request request = new EditProductRequest(activity, url2, new EditProductResponseListener(activity), new VolleyErrorHandler(), name, description,minPrice,maxPrice);
                // 200-second timeout with one retry; with multiplier 1.0, Volley doubles the
                // timeout to 400 seconds for the retry.
                request.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));
                activity.app.addToRequestQueue(request);
                break;
        }
    }
}
