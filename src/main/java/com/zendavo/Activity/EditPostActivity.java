/*
 * Prefills an edit screen for an existing post from the launching intent: author name and avatar,
 * text and the privacy spinner. Posting is left to EditPostClickListener, which is handed this
 * activity. A request to postTagsUrl is started at the same time, with
 * EditPostTagsResponseListener handling its reply. The close button and the back key both go
 * through confirmDiscard, whose dialog buttons go to EditPostDialogListener.
 */
package com.zendavo.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.views.AvatarView;
import com.zendavo.views.SocialAutoCompleteTextView;

import java.util.ArrayList;

import app.feed.HashtagAdapter;
import app.handlers.EditPostClickListener;
import app.handlers.EditPostDialogListener;
import app.handlers.EditPostRequest2;
import app.handlers.EditPostTagsResponseListener;
import app.handlers.EmptyErrorListener2;
import app.model.PrivacyOption;
import app.network.ApiUrls;
import app.shell.DialogCallback;

/**
 * Edits a post's text and privacy (extras post_id, post_type 1 page / 2 group / none for a user
 * post, privacy, profile_pic, name, text). EditPostClickListener sends the edit; hashtags are
 * suggested while typing. Leaving asks first (EditPostDialogListener).
 */
public class EditPostActivity extends AppCompatActivity {
    public App app;
    public Binding binding;
    /**
     * 0 if the post_id extra is missing.
     */
    public int postId;
    /** 0 for a user post, 1 for a page post, 2 for a group post; a group post stays private. */
    public int postCategory;
    /**
     * Empty until an image is picked. It then holds the content URI as a string, not a filesystem
     * path.
     */
    public String mediaPath = "";
    public final ArrayList<String> hashtags = new ArrayList<>();

    /**
     * postTypeSpinner is the view with id privacy. Built after setContentView.
     */
    public static final class Binding {
        public final SocialAutoCompleteTextView postInput;
        public final RelativeLayout headerLayout;
        public final ImageView mediaImage;
        public final View mediaLayout;
        public final Spinner postTypeSpinner;
        public final AvatarView profilePic;
        public final TextView username;

        public Binding(EditPostActivity activity) {
            postInput = activity.findViewById(R.id.post_text);
            headerLayout = activity.findViewById(R.id.header_layout);
            mediaImage = activity.findViewById(R.id.media_image);
            mediaLayout = activity.findViewById(R.id.media_layout);
            postTypeSpinner = activity.findViewById(R.id.privacy);
            profilePic = activity.findViewById(R.id.profile_pic);
            username = activity.findViewById(R.id.username);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_post);
        app = App.instance;
        binding = new Binding(this);
        Intent intent = getIntent();
        postId = intent.getIntExtra("post_id", 0);
        postCategory = intent.getIntExtra("post_type", 0);
        // Defaults to 1, which selects the first (public) row.
        int privacy = intent.getIntExtra("privacy", 1);
        String name = intent.getStringExtra("name");
        String profilePic = intent.getStringExtra("profile_pic");

        binding.username.setText(name);
        // The avatar URL is profilePicUrl followed by the stored picture name. With no picture, an
        // empty URL is passed along with the name.
        if (profilePic != null && !profilePic.isEmpty()) {
            binding.profilePic.setAvatar(name, ApiUrls.profilePicUrl + profilePic);
        } else {
            binding.profilePic.setAvatar(name, "");
        }
        binding.postInput.setText(intent.getStringExtra("text"));

        // The same two choices as the composer, in the same order: public first, followers second.
        ArrayList<PrivacyOption> privacyOptions = new ArrayList<>();
        privacyOptions.add(new PrivacyOption(getString(R.string.public_str), R.drawable.ic_baseline_public_24,
                getString(R.string.anyone_on_or_off_zendavo)));
        privacyOptions.add(new PrivacyOption(getString(R.string.followers), R.drawable.ic_baseline_private_24,
                getString(R.string.your_followers_on_zendavo)));
        binding.postTypeSpinner.setAdapter(new HashtagAdapter(this, privacyOptions, 0));
        // Privacy is 1-based: 1 selects public (row 0) and 2 selects followers (row 1). 0 or
        // anything above 2 leaves the spinner on its first row.
        if (privacy >= 1 && privacy <= privacyOptions.size()) {
            binding.postTypeSpinner.setSelection(privacy - 1);
        }
        // Page and group posts have no privacy choice, as in the composer.
        if (postCategory != 0) {
            // Only hidden; the selection made above still stands.
            binding.postTypeSpinner.setVisibility(View.GONE);
        }
        // The media area starts hidden, and only a picked image (onActivityResult) shows it again.
        binding.mediaLayout.setVisibility(View.GONE);

        // Modes 0 removes media, 2 closes the header and 3 posts.
        findViewById(R.id.remove_media).setOnClickListener(new EditPostClickListener(this, 0));
        findViewById(R.id.close_header).setOnClickListener(new EditPostClickListener(this, 2));
        findViewById(R.id.btn_post).setOnClickListener(new EditPostClickListener(this, 3));
        findViewById(R.id.close_activity).setOnClickListener(v -> confirmDiscard());

        String url = ApiUrls.postTagsUrl;
        // Expires the cached tag list so the suggestions come from the network.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> tagsRequest = new EditPostRequest2(this, url, new EditPostTagsResponseListener(this),
                new EmptyErrorListener2());
        // No retry policy is set on this request, so Volley's default applies, unlike the
        // activity's other loads.
        app.addToRequestQueue(tagsRequest);
    }

    /** Asks before leaving; yes closes the screen without saving. */
    public final void confirmDiscard() {
        // The dialog's buttons are added before show, so both are present when it opens.
        DialogCallback dialog = new DialogCallback(this);
        dialog.setTitle(getString(R.string.are_you_sure));
        dialog.setMessage(getString(R.string.your_post_will_be_discarded_if_you_leave));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), new EditPostDialogListener(this, dialog, 0));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), new EditPostDialogListener(this, dialog, 1));
        dialog.show();
    }

    /** Picks an image from the gallery (request code 0) and shows it in the media area. */
    public final void selectMedia() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 0 must match the check in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a URI, leaves mediaPath and the preview unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            mediaPath = uri.toString();
            binding.mediaImage.setImageURI(uri);
            binding.mediaLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. It only shows the same discard dialog as the close button, so
        // the screen closes only through that dialog.
        confirmDiscard();
    }
}
