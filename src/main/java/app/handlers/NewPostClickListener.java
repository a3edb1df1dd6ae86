/*
 * A single click listener serves the new-post screen's controls, and mode picks the action. The
 * actions are: tagging people, choosing or clearing images, cropping the first image, picking a
 * video, discarding, hiding the link preview, or submitting. It reads and writes the static
 * NewPostActivity.taggedPeople and selectedImages lists as well as several activity fields, so
 * those must be set up before any click. Any mode above 7 submits: it stores privacy, background
 * and tagged ids on the activity, then posts directly or first runs an asynchronous step for a
 * previewed link.
 */
package app.handlers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.TagFollowersActivity;
import com.zendavo.R;
import app.util.ImagePickerBuilder;
import app.util.ImageUtils;
import app.model.TaggedPerson;
import app.ui.ProgressHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class NewPostClickListener implements View.OnClickListener {
    public final int mode;
    public final NewPostActivity activity;

    public NewPostClickListener(NewPostActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Intent intent = new Intent(activity, TagFollowersActivity.class);
                // Mode 1 uses the same request code 10, so both modes return to the same
                // onActivityResult branch.
                activity.startActivityForResult(intent, 10);
                break;
            case 1:
                // Reopens the tag screen only when someone is already tagged. With an empty list
                // the click does nothing.
                if (NewPostActivity.taggedPeople.size() > 0) {
                    Intent intent_2 = new Intent(activity, TagFollowersActivity.class);
                    activity.startActivityForResult(intent_2, 10);
                }
                break;
            case 2:
                activity.openImagePicker();
                break;
            case 3:
                // The list is static, so clearing it removes the selection for every reader.
                // updateMediaPreview then redraws the preview to match.
                NewPostActivity.selectedImages.clear();
                activity.updateMediaPreview();
                break;
            case 4:
                // Only the first selected image is cropped, with a fixed ratio and its result
                // under request code 15. Any exception while building the crop intent is printed
                // and the click is dropped.
                if (NewPostActivity.selectedImages.size() >= 1) {
                    Uri uri = (Uri) NewPostActivity.selectedImages.get(0);
                    try {
                        ImagePickerBuilder picker = ImageUtils.cropActivity(uri);
                        picker.prepare();
                        picker.setFixedRatio(true);
                        picker.setMode(1);
                        activity.startActivityForResult(picker.getIntent(activity), 15);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5:
            {
                boolean has_write_storage_permission;
                // On API 32 and above the storage permission counts as granted. Below that, the
                // runtime WRITE_EXTERNAL_STORAGE check decides.
                if (Build.VERSION.SDK_INT >= 32) {
                    has_write_storage_permission = true;
                } else {
                    has_write_storage_permission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                }
                if (has_write_storage_permission) {
                    Intent intent_video = new Intent();
                    intent_video.setType("video/*");
                    intent_video.setAction(Intent.ACTION_GET_CONTENT);
                    // The chosen video comes back under request code 1.
                    activity.startActivityForResult(Intent.createChooser(intent_video, "Select Video"), 1);
                } else {
                    // Without the permission no picker opens here, and the request is handed to
                    // the activity.
                    activity.requestStoragePermission();
                }
            }
            break;
            case 6:
                activity.confirmDiscard();
                break;
            case 7:
                activity.binding.layoutPreview.setVisibility(View.GONE);
                break;
            default:
                // A submit with no images and empty text is ignored, so at least one of the two is
                // required.
                if (NewPostActivity.selectedImages.size() == 0 && activity.binding.postText.getText().toString().isEmpty()) {
                    break;
                }
                // Spinner positions start at 0 and privacy ids at 1, so position 0 gives privacy
                // 1. A screen opened with privacy "2" always forces privacy 2.
                activity.privacyId = activity.binding.privacy.getSelectedItemPosition() + 1;
                if (activity.privacy.equalsIgnoreCase("2")) {
                    activity.privacyId = 2;
                }
                // Reset to 0 unless the backgrounds list is visible, so an earlier selection is not
                // sent once the layout is hidden.
                activity.background = 0;
                if (activity.binding.backgroundsList.isShown()) {
                    activity.background = activity.selectedBackground;
                }
                // Reset on each submit so an earlier tag list never carries over to this post.
                activity.taggedIds = "";
                if (NewPostActivity.taggedPeople.size() > 0) {
                    ArrayList<String> tag_ids = new ArrayList<>();
                    // Collects each tagged person's id in list order, for example 12 then 40.
                    for (int i = 0; i < NewPostActivity.taggedPeople.size(); i++) {
                        tag_ids.add(((TaggedPerson) NewPostActivity.taggedPeople.get(i)).id);
                    }
                    // On API 26 and above, the ids are joined as "12,40". Below that,
                    // List.toString gives "[12, 40]" with brackets and spaces, so the format sent
                    // depends on the API level.
                    if (Build.VERSION.SDK_INT >= 26) {
                        StringBuilder sb = new StringBuilder();
                        Iterator<String> it = tag_ids.iterator();
                        if (it.hasNext()) {
                            sb.append(it.next());
                            while (it.hasNext()) {
                                sb.append(",");
                                sb.append(it.next());
                            }
                        }
                        activity.taggedIds = sb.toString();
                    } else {
                        activity.taggedIds = tag_ids.toString();
                    }
                }
                String str = activity.binding.postText.getText().toString();

                // If the preview's URL is still in the text, a progress dialog is shown and the
                // work goes to an asynchronous callback that receives this listener, the link and
                // the text. If the preview is hidden, the URL is null or it was removed from the
                // text, the post is submitted at once.
                if (activity.binding.preview.isShown()) {
                    String link = activity.binding.preview.url;
                    if (link != null && str.contains(link)) {
                        ProgressHelper.show(activity, activity.getString(R.string.posting));
                        m8.a_2 dynamicLinks;
                        synchronized (m8.a_2.class) {
                            dynamicLinks = m8.a_2.a(c8.g_2.d());
                        }
                        b4.h_2 linkBuilder = new b4.h_2((n8.g_2) dynamicLinks);
                        ((Bundle) linkBuilder.m).putParcelable("link", Uri.parse(link));
                        linkBuilder.k();
                        linkBuilder.i().b(activity, new com.facebook.d0_2(this, link, str, 15));
                    } else {
                        // Both direct branches pass the same values, so a removed link acts like a
                        // plain text post.
                        NewPostActivity.submitPost(activity, str, activity.privacyId, activity.background, activity.taggedIds);
                    }
                } else {
                    NewPostActivity.submitPost(activity, str, activity.privacyId, activity.background, activity.taggedIds);
                }
        }
    }
}
