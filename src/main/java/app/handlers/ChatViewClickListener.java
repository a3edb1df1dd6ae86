/*
 * One click listener class serves several chat screen views, and each instance is bound to a
 * ChatActivity and an action code chosen at construction. Codes 0 to 4 do nothing, send an image
 * message, go back, open the other user's profile, or send the typed message; any other code
 * starts image picking. Messages go out through the static ChatActivity.sendMessage, which takes
 * the activity together with a type and a text.
 */
package app.handlers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zendavo.Activity.ChatActivity;
import com.zendavo.Activity.UserProfileActivity2;

public final class ChatViewClickListener implements View.OnClickListener {
    public final int action;
    public final ChatActivity chatActivity;

    @Override
    public final void onClick(View view) {
        ChatActivity chatActivitys = chatActivity;
        switch (action) {
            case 0:
                break;
            case 1:
                ChatActivity.sendMessage(chatActivitys, "image", "hi");
                chatActivitys.attachmentPopup.dismiss();
                break;
            case 2:
                chatActivitys.onBackPressed();
                break;
            case 3:
                Intent i = new Intent(chatActivitys, UserProfileActivity2.class);
                i.putExtra("profile_id", chatActivitys.getIntent().getStringExtra("profile_id"));
                chatActivitys.startActivity(i);
                break;
            case 4:
                // Trimming makes a message of only spaces count as empty, so nothing is sent and
                // the keyboard stays open.
                String message = chatActivitys.binding.messageEditText.getText().toString().trim();

                if (message.length() > 0) {

                    // With an image selected, the message goes out as type image with text "hi";
                    // the typed text then only decides whether anything is sent.
                    if (chatActivitys.selectedImage != null) {
                        ChatActivity.sendMessage(chatActivitys, "image", "hi");
                    } else {
                        ChatActivity.sendMessage(chatActivitys, "text", message);
                    }

                    InputMethodManager inputMethodManager = (InputMethodManager) chatActivitys.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // When no view has focus, a fresh View stands in so getWindowToken is not
                    // called on null.
                    inputMethodManager.hideSoftInputFromWindow((chatActivitys.getCurrentFocus() == null ? new View(chatActivitys) : chatActivitys.getCurrentFocus()).getWindowToken(), 0);
                }

                break;
            default:
                int permissionCode = ChatActivity.permissionRequestCode;
                // Storage permission is not needed from API 32 on
                boolean canPickImage = false;
                // On API 32 and above the permission check is skipped; below it,
                // WRITE_EXTERNAL_STORAGE must already be granted, otherwise the permission is
                // requested and no picker opens.
                if (Build.VERSION.SDK_INT >= 32) {
                    canPickImage = true;
                } else if (chatActivitys.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    canPickImage = true;
                }

                if (canPickImage) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // The chosen picture comes back to the activity's result handling under
                    // request code 10.
                    chatActivitys.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 10);
                } else {

                    ChatActivity.requestStoragePermission(chatActivitys);
                }

                break;
        }
    }

    public ChatViewClickListener(ChatActivity chatActivity, int i) {
        action = i;
        this.chatActivity = chatActivity;
    }
}
