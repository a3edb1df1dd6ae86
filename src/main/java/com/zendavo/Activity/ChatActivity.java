/*
 * Chat screen for one conversation. onCreate reads the other person's id and name, binds the
 * views, and sends clicks to ChatViewClickListener kinds 2 to 5. It then registers receiver for
 * "messages" broadcasts and calls loadMessages, whose reply goes to TaskDispatcher kind 6.
 * sendMessage queues a ChatMessageRequest answered by ChatMessagesListener or ChatErrorListener. A
 * photo goes from the gallery result to the showAttachment popup, whose send button is
 * ChatViewClickListener kind 1. receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.zendavo.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;
import java.util.HashMap;

import app.feed.ChatAdapter;
import app.handlers.ChatDialogListener;
import app.handlers.ChatErrorListener;
import app.handlers.ChatMessageRequest;
import app.handlers.ChatMessagesListener;
import app.handlers.ChatViewClickListener;
import app.model.ChatMessage2;
import app.network.ApiRequest;
import app.network.ApiUrls;
import app.network.UserSession;
import app.shell.BaseActivity;
import app.shell.DispatchReceiver;
import app.util.TaskDispatcher;

/**
 * The messages with one person (extras "profile_id", "name"), newest at the bottom. Sends text,
 * or a photo picked from the gallery (shown in a popup first); a "messages" broadcast for this
 * person (a push arrived) loads the new messages (DispatchReceiver code 3).
 */
public class ChatActivity extends BaseActivity {

    /**
     * Static and not final; it links requestStoragePermission to the check in
     * onRequestPermissionsResult.
     */
    public static int permissionRequestCode = 11;
    /**
     * The request code that onActivityResult accepts for a gallery pick.
     */
    public static final int PICK_IMAGE = 10;

    public App app;
    /**
     * The same App.instance as app.
     */
    public App application;
    public Binding binding;
    public ChatAdapter adapter;
    public final ArrayList<ChatMessage2> messages = new ArrayList<>();
    public final ArrayList<Integer> messageIds = new ArrayList<>();
    public int oldestMessageId;
    public boolean reachedEnd;
    public String profileId;
    /** The text being sent, until the server has it. */
    public String pendingMessage;
    /** The picked photo, uploaded with the next "image" message. */
    public Uri imageUri;
    /** The picked photo while it waits in the popup to be sent. */
    public Uri selectedImage;
    public Dialog attachmentPopup;
    public ProgressDialog progressDialog;
    /**
     * Created with the activity, so onCreate registers and onDestroy unregisters the same
     * instance.
     */
    public final DispatchReceiver receiver = new DispatchReceiver(this, 3);

    public static final class Binding {
        public final ProgressBar progressBar;
        public final Button sendButton;
        /**
         * buttonSend and messageInput are the same views as sendButton and messageEditText, under
         * second names.
         */
        public final Button buttonSend;
        public final EditText messageEditText;
        public final EditText messageInput;
        public final RecyclerView recyclerView;
        public final TextView titleText;

        public Binding(ChatActivity activity) {
            progressBar = activity.findViewById(R.id.progress_bar);
            sendButton = activity.findViewById(R.id.send_button);
            buttonSend = sendButton;
            messageEditText = activity.findViewById(R.id.message_input);
            messageInput = messageEditText;
            recyclerView = activity.findViewById(R.id.recycler_view);
            titleText = activity.findViewById(R.id.title_text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        app = App.instance;
        application = app;
        binding = new Binding(this);
        profileId = getIntent().getStringExtra("profile_id");
        binding.titleText.setText(getIntent().getStringExtra("name"));
        binding.titleText.setOnClickListener(new ChatViewClickListener(this, 3));
        findViewById(R.id.back_button).setOnClickListener(new ChatViewClickListener(this, 2));
        findViewById(R.id.attach_button).setOnClickListener(new ChatViewClickListener(this, 5));
        binding.sendButton.setOnClickListener(new ChatViewClickListener(this, 4));
        // The adapter shares messages, so the list must be changed in place for new rows to show.
        adapter = new ChatAdapter(messages);
        // Newest messages are at the front of the list and shown at the bottom.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        binding.recyclerView.setAdapter(adapter);
        // The filter matches on the "messages" action alone; it does not look at which
        // conversation a broadcast is for.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("messages"));
        binding.progressBar.setVisibility(View.VISIBLE);
        loadMessages();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps LocalBroadcastManager from holding the
        // receiver, and with it this activity, after the screen is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** Loads the messages newer than the newest one shown (all of them at first). */
    public void loadMessages() {
        ApiRequest request = new ApiRequest(this, ApiUrls.chatMessages);
        HashMap<String, String> params = new HashMap<>();
        params.put("package", app.getPackageName());
        params.put("key", app.getHashKey());
        params.put("id", UserSession.getUserId() + "");
        params.put("accessToken", UserSession.getAccessToken());
        params.put("profile_id", profileId);
        // Index 0 is the newest message, because the list is kept newest first. An empty list
        // sends "0" so that every message is fetched; with ids 42, 41 and 40 shown, start_id is
        // "42".
        params.put("start_id", messages.isEmpty() ? "0" : messages.get(0).id + "");
        request.params = params;
        // The reply is handled by TaskDispatcher kind 6, which gets this activity.
        request.send(new TaskDispatcher(this, 6));
    }

    /** Sends a message of messageType ("text" or "image"; an image goes with imageUri). */
    public static void sendMessage(ChatActivity activity, String messageType, String message) {
        // equals is called on messageType, so a null type throws here. Any type other than "text"
        // keeps imageUri for the upload.
        if (messageType.equals("text")) {
            // A text message carries no photo.
            activity.imageUri = null;
        }
        // A text sent while a photo waits in the popup drops that photo as well.
        activity.selectedImage = null;
        activity.pendingMessage = message;
        // The send button is hidden while the request runs, so another tap cannot queue a second
        // send.
        activity.binding.sendButton.setVisibility(View.GONE);
        activity.binding.progressBar.setVisibility(View.VISIBLE);
        ChatMessageRequest request = new ChatMessageRequest(activity, ApiUrls.SEND_MESSAGE_URL,
                new ChatMessagesListener(activity), new ChatErrorListener(activity), message, messageType);
        // The timeout is 30 s with zero retries; a retry after a timeout could post the same
        // message twice.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        activity.app.addToRequestQueue(request);
    }

    public static void requestStoragePermission(ChatActivity activity) {
        // This calls the platform Activity.requestPermissions, not ActivityCompat, and the answer
        // comes back with permissionRequestCode.
        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code is left to super.
        if (requestCode != permissionRequestCode) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A grant repeats the attach click (kind 5) with a null view, so that branch must not
            // depend on its view argument.
            new ChatViewClickListener(this, 5).onClick(null);
        } else {
            // On a denial, or an empty result, a dialog is shown whose buttons go to
            // ChatDialogListener kinds 1 and 0.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.services_storage_permission)
                    .setPositiveButton(R.string.services_allow, new ChatDialogListener(this, 1))
                    .setNegativeButton(R.string.services_not_now, new ChatDialogListener(this, 0))
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, changes nothing and opens no popup.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            // Both fields get the same URI: imageUri for the upload and selectedImage for the
            // popup.
            selectedImage = imageUri;
            showAttachment();
        }
    }

    /** The picked photo with its send button (ChatViewClickListener 1). */
    public void showAttachment() {
        attachmentPopup = new Dialog(this);
        // A new Dialog is built and shown on every pick.
        attachmentPopup.setContentView(R.layout.popup_chat_attachment);
        ((ImageView) attachmentPopup.findViewById(R.id.attachment_image)).setImageURI(selectedImage);
        attachmentPopup.findViewById(R.id.attachment_send).setOnClickListener(new ChatViewClickListener(this, 1));
        // Cancel clears both URIs so that a later send carries no leftover picture.
        attachmentPopup.findViewById(R.id.attachment_cancel).setOnClickListener(v -> {
            imageUri = null;
            selectedImage = null;
            attachmentPopup.dismiss();
        });
        attachmentPopup.show();
    }

    public void dismissProgressDialog() {
        // Checks for null and for a dialog that has already closed before dismissing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared so that a later check sees no dialog.
        progressDialog = null;
    }
}
