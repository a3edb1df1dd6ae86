/*
 * Builds a support-ticket form whose crop choices come from a fresh server load and whose photo
 * comes from a file picker or the camera. onCreate binds the views, gives each button a
 * CropTicketClickListener with its own mode number, and starts loadCrops. The request and its
 * response and error listeners are handed this activity. A picked or captured photo arrives in
 * onActivityResult, which sets attachmentUri and shows it. A granted storage permission replays
 * the tap on the photo view.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.handlers.CropProtectionCropsListener;
import app.handlers.CropTicketClickListener;
import app.handlers.CropTicketErrorListener;
import app.handlers.CropTicketPermissionListener;
import app.handlers.CropTicketRequest;
import app.model.CropItem;
import app.network.ApiUrls;
import app.network.UserSession;
import app.shell.BaseActivity;

/**
 * Raises a crop protection ticket: crop (from the server's list), subject, question and an
 * optional photo. CropTicketClickListener checks the form and the subscription, and sends it.
 */
public class CropProtectionCreateTicketActivity extends BaseActivity {

    /** Request code of the storage permission asked before picking a photo. */
    public static int PERMISSION_STATE = 2;
    /**
     * Request codes for the two photo sources. onActivityResult tells them apart only by these
     * values, so whatever starts the picker or camera must use the same ones.
     */
    public static final int PICK_FILE = 10;
    public static final int CAPTURE = 11;

    /**
     * app and appController both point to App.instance from onCreate.
     */
    public App app;
    public App appController;
    public Binding binding;
    public ArrayList<CropItem> cropList = new ArrayList<>();
    /** The photo sent with the ticket. */
    public Uri attachmentUri;
    /** Where the camera writes a new photo (MediaPermissionListener). */
    public Uri imageUri;

    /**
     * Looks up the form's views once. It has to be built after setContentView, because
     * findViewById finds nothing before the layout is set.
     */
    public static final class Binding {
        public final LinearLayout helpLayout;
        public final Spinner cropSpinner;
        public final EditText subjectInput;
        public final EditText messageInput;
        public final ImageView imageView;
        public final RelativeLayout loadingLayout;
        public final ProgressBar progressBar;

        public Binding(CropProtectionCreateTicketActivity activity) {
            helpLayout = activity.findViewById(R.id.help_layout);
            cropSpinner = activity.findViewById(R.id.crop_spinner);
            subjectInput = activity.findViewById(R.id.subject_input);
            messageInput = activity.findViewById(R.id.message_input);
            imageView = activity.findViewById(R.id.image_view);
            loadingLayout = activity.findViewById(R.id.loading_layout);
            progressBar = activity.findViewById(R.id.progress_bar);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_ticket);
        app = App.instance;
        appController = app;
        binding = new Binding(this);
        // The stored flag defaults to true, so the help panel shows unless show_ticket_help has
        // been saved as false.
        binding.helpLayout.setVisibility(UserSession.prefs.getBoolean("show_ticket_help", true) ? View.VISIBLE : View.GONE);
        // The int is the listener's mode: 1 closes help, 2 is shared by back and cancel, 3 is the
        // photo, 4 is attach and 5 is submit. The permission result replays the photo view's tap,
        // so that view keeps mode 3.
        findViewById(R.id.help_close).setOnClickListener(new CropTicketClickListener(this, 1));
        findViewById(R.id.back_button).setOnClickListener(new CropTicketClickListener(this, 2));
        findViewById(R.id.cancel_button).setOnClickListener(new CropTicketClickListener(this, 2));
        binding.imageView.setOnClickListener(new CropTicketClickListener(this, 3));
        findViewById(R.id.attach_button).setOnClickListener(new CropTicketClickListener(this, 4));
        findViewById(R.id.submit_button).setOnClickListener(new CropTicketClickListener(this, 5));
        // After a failed load the cover stays: a tap on it loads the crops again.
        binding.loadingLayout.setOnClickListener(v -> {
            // While the progress bar is still shown, a tap on the cover queues no second request.
            if (binding.progressBar.getVisibility() != View.VISIBLE) {
                loadCrops();
            }
        });
        loadCrops();
    }

    public void loadCrops() {
        // The cover and progress bar go up before every request, including a retry started from a
        // tap on the cover.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        String url = ApiUrls.CROPS_URL;
        // Marks the cached crop list fully expired, so Volley fetches it from the network instead
        // of answering from cache.
        app.getRequestQueue().getCache().invalidate(url, true);
        CropTicketRequest request = new CropTicketRequest(this, url, new CropProtectionCropsListener(this),
                new CropTicketErrorListener(this));
        // The first try times out after 18000 ms. The single retry's timeout grows by 18000 × 1 to
        // 36000 ms, so a dead server is reported after about 54 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera leaves the current attachment and preview unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A PICK_FILE result with no data URI fails this test and reaches the last branch, which
        // returns, so nothing is attached.
        if (requestCode == PICK_FILE && data != null && data.getData() != null) {
            attachmentUri = data.getData();
        } else if (requestCode == CAPTURE) {
            // A picked file comes back as data; a new camera photo was written to imageUri.
            attachmentUri = data != null && data.getData() != null ? data.getData() : imageUri;
        } else {
            return;
        }
        binding.imageView.setImageURI(attachmentUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_STATE) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The tap on the photo is replayed, so its mode-3 listener runs again now that access
            // is held.
            binding.imageView.performClick();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The allow and not-now buttons go to CropTicketPermissionListener modes 1 and 0.
            // After a permanent refusal the platform reports no rationale, so nothing is shown.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_denied)
                    .setMessage(R.string.services_storage_permission)
                    .setPositiveButton(R.string.services_allow, new CropTicketPermissionListener(this, 1))
                    .setNegativeButton(R.string.services_not_now, new CropTicketPermissionListener(this, 0))
                    .show();
        }
    }
}
