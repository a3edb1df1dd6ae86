/*
 * Shows a crop protection ticket and lets the user reply with an optional photo. onCreate reads
 * the ticket id, wires the buttons and calls refreshTicket, which shows the loading cover and
 * sends the details request through the App queue; the reply and failure go to listener objects
 * built with this activity. Attaching a photo may first ask for storage permission, and a granted
 * request clicks the attach button again. A picked or captured photo comes back through
 * onActivityResult into selectedImage and stays previewed across reloads.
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.TicketDetailsClickListener;
import app.handlers.TicketDetailsDialogListener;
import app.handlers.TicketDetailsErrorListener;
import app.handlers.TicketDetailsRequest;
import app.handlers.TicketDetailsResponseListener2;
import app.network.ApiUrls;
import app.shell.BaseActivity;

/**
 * One crop protection ticket (extra "id"): its subject, status, question and attachment, the
 * replies, and a reply box that can carry a photo.
 */
public class TicketDetailsActivity extends BaseActivity {

    /** Request code of the storage permission asked before picking a photo. */
    public static int REQUEST_CODE = 2;
    /**
     * Request codes that let onActivityResult tell a picked file (10) from a camera capture (11);
     * results with any other code are ignored.
     */
    public static final int PICK_FILE = 10;
    public static final int CAPTURE = 11;

    public App app;
    public Binding binding;
    public int ticketId;
    /** Address of the ticket's own attachment. */
    public String attachmentUrl;
    /** The photo going with the next reply, or null. */
    public Uri selectedImage;
    /** Where the camera writes a new photo (MediaPermissionListener). */
    public Uri imageUri;

    public static final class Binding {
        public final TextView subjectText;
        public final TextView statusText;
        public final TextView createdAtText;
        public final TextView messageText;
        public final View attachmentView;
        public final RecyclerView repliesRecycler;
        /**
         * loadingOverlay, progressBar and errorLayout are the load states that refreshTicket
         * switches: cover and spinner on, error hidden.
         */
        public final View loadingOverlay;
        public final View progressBar;
        public final View errorLayout;
        public final View attachmentLayout;
        public final ImageView imagePreview;
        public final View attachButton;
        public final EditText messageInput;

        public Binding(TicketDetailsActivity activity) {
            subjectText = activity.findViewById(R.id.subject_text);
            statusText = activity.findViewById(R.id.status_text);
            createdAtText = activity.findViewById(R.id.created_at_text);
            messageText = activity.findViewById(R.id.message_text);
            attachmentView = activity.findViewById(R.id.attachment_view);
            repliesRecycler = activity.findViewById(R.id.replies_recycler);
            loadingOverlay = activity.findViewById(R.id.loading_overlay);
            progressBar = activity.findViewById(R.id.progress_bar);
            errorLayout = activity.findViewById(R.id.error_layout);
            attachmentLayout = activity.findViewById(R.id.attachment_layout);
            imagePreview = activity.findViewById(R.id.image_preview);
            attachButton = activity.findViewById(R.id.attach_button);
            messageInput = activity.findViewById(R.id.message_input);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_details);
        app = App.instance;
        binding = new Binding(this);
        // getIntExtra gives 0 when the launching intent has no "id" extra.
        ticketId = getIntent().getIntExtra("id", 0);
        findViewById(R.id.back_button).setOnClickListener(new TicketDetailsClickListener(this, 0));
        binding.attachmentView.setOnClickListener(new TicketDetailsClickListener(this, 1));
        binding.attachButton.setOnClickListener(new TicketDetailsClickListener(this, 2));
        findViewById(R.id.remove_attachment).setOnClickListener(new TicketDetailsClickListener(this, 3));
        findViewById(R.id.send_button).setOnClickListener(new TicketDetailsClickListener(this, 4));
        // The retry button runs the same path as the first load, so a failed load can be repeated
        // from the error layout.
        findViewById(R.id.retry_button).setOnClickListener(v -> refreshTicket());
        refreshTicket();
    }

    /** Shows the loading cover and loads the ticket again. */
    public void refreshTicket() {
        binding.loadingOverlay.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        loadDetails();
    }

    public void loadDetails() {
        // A photo still waiting to be sent keeps its preview across reloads; only when there is
        // none is the attach button brought back.
        if (selectedImage == null) {
            binding.attachmentLayout.setVisibility(View.GONE);
            binding.attachButton.setVisibility(View.VISIBLE);
        }
        String url = ApiUrls.TICKET_DETAILS_URL;
        // Fully expires the entry cached for this URL, so each reload is not answered from the
        // cache.
        app.getRequestQueue().getCache().invalidate(url, true);
        TicketDetailsRequest request = new TicketDetailsRequest(this, url,
                new TicketDetailsResponseListener2(this), new TicketDetailsErrorListener(this));
        // One retry after an 18000 ms timeout; with multiplier 1 the retry's timeout is 36000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }

    public void requestStoragePermission() {
        // Asked with REQUEST_CODE so that onRequestPermissionsResult can pick out its own answer.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass call above.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as denied; when
        // permission is granted, clicking the attach button again lets its listener go on with the
        // pick.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            binding.attachButton.performClick();
        } else {
            // On denial a dialog explains that storage permission is needed; its OK button is
            // handled by TicketDetailsDialogListener mode 0.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_denied)
                    .setMessage(R.string.services_storage_permission)
                    .setPositiveButton(android.R.string.ok, new TicketDetailsDialogListener(this, 0))
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera (any result but RESULT_OK) leaves selectedImage as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A PICK_FILE result without a data URI fails this test and the CAPTURE test, so it
        // reaches the final return and nothing changes.
        if (requestCode == PICK_FILE && data != null && data.getData() != null) {
            selectedImage = data.getData();
        } else if (requestCode == CAPTURE) {
            // A picked file comes back as data; a new camera photo was written to imageUri.
            selectedImage = data != null && data.getData() != null ? data.getData() : imageUri;
        } else {
            return;
        }
        // Shows the preview and swaps the attach button for the attachment layout, the reverse of
        // what loadDetails does when no photo is held.
        binding.imagePreview.setImageURI(selectedImage);
        binding.imagePreview.setVisibility(View.VISIBLE);
        binding.attachmentLayout.setVisibility(View.VISIBLE);
        binding.attachButton.setVisibility(View.GONE);
    }
}
