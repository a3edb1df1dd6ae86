/*
 * Dialog button listener for the chat screen whose reaction is fixed by the action code passed to
 * the constructor, not by which button was pressed.
 */
package app.handlers;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zendavo.Activity.ChatActivity;

public final class ChatDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ChatActivity chatActivity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatActivity mainActivitys = chatActivity;
        // Action 0 only shows the not-uploaded toast; every other code asks ChatActivity for
        // storage permission.
        switch (action) {
            case 0:
                Toast.makeText(mainActivitys.getApplicationContext(), "Video will not be uploaded", Toast.LENGTH_SHORT).show();
                break;
            default:

                ChatActivity.requestStoragePermission(mainActivitys);
                break;
        }
    }

    public ChatDialogListener(ChatActivity chatActivity, int i) {
        action = i;
        this.chatActivity = chatActivity;
    }
}
