/*
 * Final step of group creation: lets the user pick two images from the device, crops them, scales
 * them and shows them, keeping the results in logo and banner for CreateGroupClickListener to
 * upload. Clicks on select_logo and select_banner set pickBanner and call openImagePicker, which
 * asks for storage permission first when needed and otherwise launches a content chooser.
 * onActivityResult then runs in two passes: the picked image goes to a crop screen whose request
 * code depends on pickBanner, and the crop result is decoded into the matching bitmap and view.
 */
package app.social;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.zendavo.R;
import com.zendavo.Util.App;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import app.binding.ProfileBinding3;
import app.util.ImageResult;
import app.util.ImageUtils;
import app.ui2.ActionDispatcher;
import app.util.AppUtils;
import app.util.ImagePickerBuilder;
import app.core.ColorResources;
import app.util.ViewFinder;

public class CreateGroupStep4Fragment extends Fragment {
    /**
     * Request code for the storage permission; onRequestPermissionsResult matches it to resume
     * picking.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 2;
    /**
     * Both picks share this code, so only pickBanner tells them apart when the chooser returns.
     */
    private static final int PICK_COVER_REQUEST = 0;
    /**
     * Crop request codes: 13 leads to banner and the logo view, 12 to logo and the avatar view.
     */
    private static final int CROP_PROFILE_CAMERA_REQUEST = 13;
    private static final int CROP_COVER_CAMERA_REQUEST = 12;

    public ProfileBinding3 binding;
    public ActionDispatcher host;

    /**
     * Set by CreateGroupClickListener before each pick; true routes the crop to code 12, false to
     * code 13. It survives a permission round trip, so the resumed pick keeps its target.
     */
    public boolean pickBanner;

    /**
     * Filled only after a successful crop, so either may still be null when the finish button
     * sends them.
     */
    public Bitmap logo, banner;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_create_group_step4, null, false);
        // i holds the id of the view being looked up, so the exception below names the first one
        // missing from the layout.
        int i = R.id.banner;
        ImageView bannerView = (ImageView) ViewFinder.findChildViewById(view, R.id.banner);
        if (bannerView != null) {
            i = R.id.finish;
            Button finish = (Button) ViewFinder.findChildViewById(view, R.id.finish);
            if (finish != null) {
                i = R.id.logo;
                CircleImageView logoView = (CircleImageView) ViewFinder.findChildViewById(view, R.id.logo);
                if (logoView != null) {
                    i = R.id.select_banner;
                    ImageView selectBanner = (ImageView) ViewFinder.findChildViewById(view, R.id.select_banner);
                    if (selectBanner != null) {
                        i = R.id.select_logo;
                        ImageView selectLogo = (ImageView) ViewFinder.findChildViewById(view, R.id.select_logo);
                        if (selectLogo != null) {
                            LinearLayout linearLayout = (LinearLayout) view;
                            this.binding = new ProfileBinding3(linearLayout, bannerView, finish, logoView,
                                    selectBanner, selectLogo, 0);
                            // Action codes: 0 submits, 1 and 2 choose the pickBanner value before
                            // picking.
                            finish.setOnClickListener(new CreateGroupClickListener(this, 0));
                            binding.selectLogo.setOnClickListener(new CreateGroupClickListener(this, 1));
                            binding.selectBanner.setOnClickListener(new CreateGroupClickListener(this, 2));
                            return linearLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Retries the pick only when the storage request is granted; a denial or an empty result
        // array leaves things as they are.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImagePicker();
        }
    }

    public final void openImagePicker() {
        /*first checking if the external storage permission has been granted
         * if it is granted then we will open file picker
         * if permission is not granted then we will request for the permission
         */
        if (ColorResources.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_COVER_REQUEST);
        } else {
            // Both branches request the permission; when the system says a rationale is due, a
            // toast asking for it appears first.
            if (getActivity().shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AppUtils.showToast(getActivity(), getString(R.string.please_provide_permission_for_image_loading));
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_EXTERNAL_STORAGE);
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_EXTERNAL_STORAGE);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("", "onactivityresult");
        // First pass: a chooser result with a content Uri is handed to the crop screen; a cancel
        // or a missing Uri ends here.
        if (requestCode == PICK_COVER_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri imageUri = data.getData();

            if (pickBanner) {
                try {
                    // Configures the crop builder with mode 1 and rotation allowed, then starts it
                    // under code 12; any exception is only printed, so the pick ends without
                    // feedback.
                    app.util.ImagePickerBuilder c2 = ImageUtils.cropActivity(imageUri);
                    c2.prepare();
                    c2.setMode(1);
                    c2.setAllowRotation(true);
                    startActivityForResult(c2.getIntent(getActivity()), CROP_COVER_CAMERA_REQUEST);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                try {
                    // Same as above but with mode 2 and code 13.
                    ImagePickerBuilder c2 = ImageUtils.cropActivity(imageUri);

                    c2.prepare();
                    c2.setMode(2);
                    c2.setAllowRotation(true);
                    startActivityForResult(c2.getIntent(getActivity()), CROP_PROFILE_CAMERA_REQUEST);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // Second pass for code 12: the cropped Uri returned through ImageUtils is decoded into
        // logo.
        if (requestCode == CROP_COVER_CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            try {
                Log.d("upload", "result code2=" + resultCode);
                ImageResult imageResult = ImageUtils.getActivityResult(data);

                if (resultCode == Activity.RESULT_OK) {
                    Log.d("upload", "result ok=" + resultCode);
                    Uri resultUri = imageResult.uri;
                    Log.d("upload", "result code=" + resultUri);

                    logo = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);

                    // Scales to a fixed 500 by 500 when taller than 500 pixels, ignoring the
                    // aspect ratio: a 1000 by 800 crop becomes 500 by 500, while a 900 by 400 one
                    // is kept as is.
                    if(logo.getHeight()>500){
                        logo = Bitmap.createScaledBitmap(logo,500,500,true);
                    }
                    binding.avatar.setVisibility(View.VISIBLE);
                    binding.avatar.setImageBitmap(logo);
                    AppUtils.log("logo=" + logo);

                } else if (resultCode == 204) {
                    Log.d("upload", "error=" + imageResult.error);

                }
            } catch (IOException e) {
                // A decode failure is printed and logo keeps its previous value.
                e.printStackTrace();
            }

        }

        // profile image
        if (requestCode == CROP_PROFILE_CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // Second pass for code 13, decoding into banner.
            try {
                Log.d("upload", "result code2=" + resultCode);
                ImageResult imageResult = ImageUtils.getActivityResult(data);

                if (resultCode == Activity.RESULT_OK) {
                    Log.d("upload", "result ok=" + resultCode);
                    Uri resultUri = imageResult.uri;
                    Log.d("upload", "result code=" + resultUri);
                    banner = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);
                    if(banner.getHeight()>500){
                        // Keeps the aspect ratio at height 500: 1200 by 800 gives width
                        // 1200*500/800 = 750; Math.max keeps the width at least 1, as for 1 by
                        // 1000 where the division gives 0.
                        banner =Bitmap.createScaledBitmap(banner,Math.max(1,banner.getWidth()*500/banner.getHeight()),500,true);
                    }
                    AppUtils.log("logo=" + banner);

                    // The banner bitmap is shown in the logo view, made visible first.
                    binding.logo.setVisibility(View.VISIBLE);
                    binding.logo.setImageBitmap(banner);

                } else if (resultCode == 204) {
                    Log.d("upload", "error=" + imageResult.error);

                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public final void onCreate(Bundle p1) {

        super.onCreate(p1);

        App app = App.instance;

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
