/*
 * Click handler for the new-meeting screen, with the action chosen by mode. Mode 0 opens a
 * date-time picker, mode 1 clears the chosen time, mode 2 pastes clipboard text into the link
 * field, and any other mode validates the form and starts creating the meeting. Creation needs at
 * least one selected time, a non-empty link and a non-empty title. The message is the title, a
 * space and the link, so it contains the link; a short deep link is therefore built first, and its
 * result goes to a callback that gets this listener, the link and the message.
 */
package app.handlers;

import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.zendavo.Activity.NewMeetingActivity;
import com.zendavo.R;
import com.zendavo.views.SocialAutoCompleteTextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import dialog.DateTimePickerDialog;
import datetimepicker.DateTimePickerException;
import deeplinks.DeepLinkService;
import app.util.RequestUtils;
import linkbuilder.LinkBuilder;
import linkimpl.DeepLinkServiceImpl;
import platform.PlatformApp;
import app.util.AppUtils;

public final class NewMeetingClickListener implements View.OnClickListener {

    public final NewMeetingActivity activity;
    public final int mode;

    public NewMeetingClickListener(NewMeetingActivity activity, int m) {
        this.mode = m;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NewMeetingActivity activity;
        switch (mode) {
            case 0:
                activity = this.activity;

                activity.getClass();
                DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog();
                Bundle bundle = new Bundle();
                bundle.putString("LABEL", "Select Meeting Date & Time");
                bundle.putString("POSITIVE_BUTTON", "Select");
                bundle.putString("NEGATIVE_BUTTON", "Cancel");
                bundle.putString("DEFAULT_LOCALE", "en");
                dateTimePickerDialog.setArguments(bundle);
                dateTimePickerDialog.displayMode = 1;
                dateTimePickerDialog.showTime = true;

                try {
                    // Picked values are formatted as yyyy-MM-dd HH:mm:ss in the device locale; if
                    // setting the format throws, the error is only printed and the dialog is still
                    // shown.
                    dateTimePickerDialog.setDateFormat(
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
                } catch (DateTimePickerException e) {
                    e.printStackTrace();
                }

                // The value the user picks is handed to a listener that holds the activity.
                dateTimePickerDialog.onDateSetListener = new androidx.appcompat.widget.f0_2(activity, 12);
                dateTimePickerDialog.show(activity.getSupportFragmentManager(), "dialog_time");
                break;

            case 1:
                activity = this.activity;
                activity.clearSelectedTime();
                break;

            case 2:
                // Paste the clipboard text into the link field
                activity = this.activity;
                EditText editText = (EditText)activity.viewBinding.linkInput;
                // The string clipboard is the value of Context.CLIPBOARD_SERVICE.
                ClipboardManager clipboardManager =
                        (ClipboardManager)activity.getSystemService("clipboard");
                // Defaults to empty, so tapping paste with no plain-text or HTML clip clears the
                // field.
                String pastedText = "";
                if (clipboardManager.hasPrimaryClip() &&
                        (clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain") ||
                                clipboardManager.getPrimaryClipDescription().hasMimeType("text/html"))) {
                    // Only the first item of the clip is used.
                    pastedText = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
                }
                editText.setText(pastedText);
                break;

            default:
                activity = this.activity;

                // Checks run in order, and the first failure shows a toast and stops: no selected
                // time first, then an empty link.
                if (activity.selectedTimes.isEmpty()) {
                    AppUtils.showToast(activity, activity.getString(R.string.please_select_meeting_time));
                    break;
                }
                if (RequestUtils.isEmpty((EditText)activity.viewBinding.linkInput)) {
                    AppUtils.showToast(activity, "Please add meeting link");
                    break;
                }

                // An empty title does nothing at all: no toast and no request.
                if (!((SocialAutoCompleteTextView)activity.viewBinding.titleInput).getText().toString().isEmpty()) {
                    // meetingType is the spinner position plus one, so the first entry gives 1; a
                    // user whose userType is "2" gets type 2 whatever the spinner shows.
                    activity.meetingType = ((Spinner)activity.viewBinding.typeSpinner).getSelectedItemPosition() + 1;
                    if (activity.userType.equalsIgnoreCase("2")) {
                        activity.meetingType = 2;
                    }

                    // For example, title Sync and link abc give the message "Sync abc".
                    String message = ((SocialAutoCompleteTextView)activity.viewBinding.titleInput).getText().toString()
                            + " " + ((EditText)activity.viewBinding.linkInput).getText().toString();
                    String link = ((EditText)activity.viewBinding.linkInput).getText().toString();
                    if (link != null && message.contains(link)) {
                        DeepLinkService linkService;
                        // The service instance is fetched while holding a lock on the
                        // DeepLinkService class.
                        synchronized (DeepLinkService.class) {
                            linkService = DeepLinkService.getInstance(PlatformApp.getDefault());
                        }
                        DeepLinkServiceImpl linkServiceImpl = (DeepLinkServiceImpl) linkService;
                        linkServiceImpl.getClass();
                        LinkBuilder linkBuilder = new LinkBuilder(linkServiceImpl);
                        Uri uri = Uri.parse(link);
                        ((Bundle) linkBuilder.parameters).putParcelable("link", uri);
                        linkBuilder.prepare();
                        linkBuilder.buildShortLink().b(activity, new com.facebook.d0_2(this, link, message, 14));
                        // Returns here, so creating the meeting is left to the short-link
                        // callback.
                        return;
                    }

                    NewMeetingActivity.createMeeting(activity, message, activity.meetingType);
                }
        }
    }
}
