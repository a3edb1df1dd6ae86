/*
 * Collects a page's logo and banner before the page is created. Taps on the three buttons go
 * through CreatePageClickListener. Picking first checks storage permission and then opens the
 * system image chooser. The chosen image goes through a crop screen; its result is decoded, scaled
 * to at most 500 px high, shown in a preview and kept in logoBitmap or bannerBitmap. isLogoPick
 * decides which of the two a returning image fills, so the flag and request codes 0, 2, 12 and 13
 * must stay in step between the listener, pickImage and onActivityResult.
 */
package app.social;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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

import app.binding.CreatePageBinding;
import app.util.AppUtils;
import app.util.ImagePickerBuilder;
import app.core.ColorResources;
import app.util.ImageResult;
import app.util.ImageUtils;
import app.util.TaskDispatcher;
import app.util.ViewFinder;

public class CreatePageFragment extends Fragment {
    public CreatePageBinding binding;
    /**
     * Never assigned in this class, and CreatePageClickListener skips the upload while it is null.
     */
    public TaskDispatcher user;
    /**
     * True for a logo pick and false for a banner pick; CreatePageClickListener writes it before
     * each pick, and onActivityResult reads it to choose crop request 12 or 13.
     */
    public boolean isLogoPick;
    /**
     * The logo and banner bitmaps stay null until a crop succeeds, and they are kept until the
     * finish button sends them.
     */
    public Bitmap logoBitmap;
    public Bitmap bannerBitmap;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        // The layout is inflated with no parent, and its root must be a LinearLayout because of
        // the casts below.
        View root = getLayoutInflater().inflate(R.layout.fragment_create_page_step4, (ViewGroup) null, false);
        // i holds the ID of the view being checked, so when a lookup fails the exception names the
        // first missing view; if finish is absent, for example, the message names R.id.finish.
        int i = R.id.banner;
        ImageView imageViewBanner = (ImageView) ViewFinder.findChildViewById(root, R.id.banner);
        if (imageViewBanner != null) {
            i = R.id.finish;
            Button button = (Button) ViewFinder.findChildViewById(root, R.id.finish);
            if (button != null) {
                i = R.id.logo;
                CircleImageView circleImageViewLogo = (CircleImageView) ViewFinder.findChildViewById(root, R.id.logo);
                if (circleImageViewLogo != null) {
                    i = R.id.select_banner;
                    ImageView imageViewSelectBanner = (ImageView) ViewFinder.findChildViewById(root, R.id.select_banner);
                    if (imageViewSelectBanner != null) {
                        i = R.id.select_logo;
                        ImageView imageViewSelectLogo = (ImageView) ViewFinder.findChildViewById(root, R.id.select_logo);
                        if (imageViewSelectLogo != null) {
                            LinearLayout linearLayoutRootView = (LinearLayout) root;
                            this.binding = new CreatePageBinding((LinearLayout) root, imageViewBanner, button, circleImageViewLogo, imageViewSelectBanner, imageViewSelectLogo, 1);
                            // Each button gets its own listener with a fixed action: 0 uploads, 1
                            // picks the logo and 2 picks the banner.
                            button.setOnClickListener(new CreatePageClickListener(this, 0));
                            this.binding.selectLogoButton.setOnClickListener(new CreatePageClickListener(this, 1));
                            this.binding.selectBannerButton.setOnClickListener(new CreatePageClickListener(this, 2));
                            return linearLayoutRootView;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Only code 2 is handled, which is the code pickImage uses for its permission request.
        if (i != 2) {
            return;
        }
        // 0 is PackageManager.PERMISSION_GRANTED, so a grant runs the pick again, while a denial
        // or an empty result array changes nothing.
        if (iArr.length <= 0 || iArr[0] != 0) {
        } else {
            pickImage();
        }
    }

    public final void pickImage() {
        // Storage permission is only needed below API 32
        if ((Build.VERSION.SDK_INT < 32 && ColorResources.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0 ? 0 : 1) != 0) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            // Request code 0 marks the raw pick, which onActivityResult passes on to the cropper.
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 0);
        } else if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // When the system says a rationale is due, a toast explains the need before the
            // permission is requested.
            AppUtils.showToast(getActivity(), getString(R.string.please_provide_permission_for_image_loading));
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
        } else {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("", "onactivityresult");
        // Picked image goes to the cropper: 12 for the logo, 13 for the banner
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uriSource = data.getData();
            // isLogoPick chooses the route; if building the crop intent throws, the exception is
            // printed and no crop screen opens.
            if (this.isLogoPick) {
                try {
                    ImagePickerBuilder builder = ImageUtils.cropActivity(uriSource);
                    builder.prepare();
                    builder.setMode(1);
                    builder.setFixedRatio(true);
                    startActivityForResult(builder.getIntent(getActivity()), 12);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    ImagePickerBuilder builder2 = ImageUtils.cropActivity(uriSource);
                    builder2.prepare();
                    builder2.setMode(2);
                    builder2.setFixedRatio(true);
                    startActivityForResult(builder2.getIntent(getActivity()), 13);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        // The logo's crop result arrives here. If the bitmap read throws IOException, the
        // exception is printed and logoBitmap keeps its previous value, since the assignment never
        // happens.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            try {
                Log.d("upload", "result code2=" + resultCode);
                ImageResult result = ImageUtils.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    Log.d("upload", "result ok=" + resultCode);
                    Uri uriSource2 = result.uri;
                    Log.d("upload", "result code=" + uriSource2);
                    this.logoBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uriSource2);
                    // A logo taller than 500 px becomes exactly 500 by 500 whatever its width; for
                    // example, 1080 by 1080 becomes 500 by 500.
                    if (this.logoBitmap.getHeight() > 500) {
                        this.logoBitmap = Bitmap.createScaledBitmap(this.logoBitmap, 500, 500, true);
                    }
                    // The preview is made visible only after a bitmap has been decoded.
                    this.binding.logoImage.setVisibility(View.VISIBLE);
                    this.binding.logoImage.setImageBitmap(this.logoBitmap);
                    AppUtils.log("logo=" + this.logoBitmap);
                } else if (resultCode == 204) {
                    Log.d("upload", "error=" + result.error);
                }
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        // Same steps as the logo, filling bannerBitmap and bannerImage, except that a banner over
        // 500 high keeps its aspect ratio when scaled.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            try {
                Log.d("upload", "result code2=" + resultCode);
                ImageResult result2 = ImageUtils.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    Log.d("upload", "result ok=" + resultCode);
                    Uri uriSource3 = result2.uri;
                    Log.d("upload", "result code=" + uriSource3);
                    this.bannerBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uriSource3);
                    if (this.bannerBitmap.getHeight() > 500) {
                        // The width keeps the ratio through integer division: 1920 by 1080 gives
                        // 1920 * 500 / 1080 = 888, so the result is 888 by 500. Math.max keeps the
                        // width at least 1 px, since 1 by 1000 would otherwise give 0.
                        this.bannerBitmap = Bitmap.createScaledBitmap(this.bannerBitmap, Math.max(1, this.bannerBitmap.getWidth() * 500 / this.bannerBitmap.getHeight()), 500, true);
                    }
                    AppUtils.log("logo=" + this.bannerBitmap);
                    this.binding.bannerImage.setVisibility(View.VISIBLE);
                    this.binding.bannerImage.setImageBitmap(this.bannerBitmap);
                } else if (resultCode == 204) {
                    Log.d("upload", "error=" + result2.error);
                }
            } catch (IOException e4) {
                e4.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App _instance = App.instance;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
