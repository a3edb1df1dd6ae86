/*
 * Runs the screen for writing a new post as a user, a page or a group, chosen by the "post_type"
 * intent extra. onCreate binds every view and throws if one is missing. It then fills in the
 * poster's name and avatar, sets up the privacy options and click handlers, and works out city and
 * state. It also requests suggested tags and takes in an image or text shared from another app.
 * Picked images and tagged people sit in two static lists: onCreate clears them, onActivityResult
 * fills them from the gallery, cropper and tagging screens, and updateMediaPreview reads them to
 * pick the single-image view, the grid or the background strip. submitPost shows a progress dialog
 * and queues the upload request.
 */
package com.zendavo.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.libraries.CallbackHolder;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.f0_2;
import androidx.appcompat.widget.LinkPreviewWatcher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.imagesGrid.ImageCollectionView;
import com.zendavo.views.AvatarView;
import com.zendavo.views.RichLinkView;
import com.zendavo.views.SocialAutoCompleteTextView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;

import app.color.BitmapDecoder;

import app.handlers.ApiErrorListenerThree;
import app.handlers.DialogClickListener2;
import app.shell.DialogCallback;
import app.handlers.EmptyErrorListener3;
import app.handlers.ImageLoadCallback;
import app.handlers.NewPostClickListener;
import app.handlers.NewPostDialogListener;
import app.handlers.NewPostRequest;
import app.handlers.NewPostResponseListener;
import app.handlers.NewPostRequest2;
import app.handlers.NewPostTagsResponseListener;


import app.model.PrivacyOption;
import app.model.TaggedPerson;

import app.ui.StringUtils;

import app.network.ApiUrls;
import app.util.LocationHelper;
import app.util.NetworkUtils;
import app.network.UserSession;

import app.chips.SpacingDecoration;
import app.feed.CategoryNameAdapter;
import app.feed.HashtagAdapter;
import app.feed.MenuAdapter;

import app.binding.PostFormBinding;

import app.util.TaskDispatcher;

import k2.ImageItem;

import app.util.ViewFinder;

import app.util.ImageResult;

import app.util.ImageUtils;

import app.util.HtmlCompat;
import app.util.StringBuilders;

import app.util.AppUtils;

import app.ui2.ActionDispatcher;

import w3.FilePathUtils;

import app.ui.ProgressHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class NewPostActivity extends AppCompatActivity {
    /**
     * Static, so one list serves every instance of the screen. onCreate empties it, and a
     * request-code-10 result rebuilds it from the entries of ApiUrls.taggablePeople whose selected
     * flag is set.
     */
    public static final ArrayList<TaggedPerson> taggedPeople = new ArrayList<TaggedPerson>();
    /**
     * Static list of picked image Uris. onCreate empties it, gallery picks (request 0) append to
     * it, and a crop result (request 15) replaces its contents with the single cropped Uri.
     * updateMediaPreview chooses its layout from the list's size.
     */
    public static final ArrayList<Uri> selectedImages = new ArrayList<Uri>();
    public App app;
    /**
     * Taken from the "privacy" intent extra; when the extra is absent onCreate sets it to "1".
     */
    public String privacy;
    public String profilePic, userName, userId;
    /**
     * Filled once in onCreate, either from a location fix or from the district and state stored in
     * UserSession.
     */
    public String city = "";
    public String state = "";

    /**
     * 0 is a user post, 1 a page post, and any other value a group post. Any non-zero value also
     * hides the tag-people button and the privacy spinner.
     */
    public int postType;
    public String userType;
    public MenuAdapter backgroundsAdapter;
    public CategoryNameAdapter hashtagsAdapter;
    /**
     * Thumbnail of the last picked video (request 1). It stays null when thumbnail creation
     * returns null or throws IOException, and the null is still passed to the image view.
     */
    public Bitmap previewBitmap = null;
    /**
     * Index into ApiUrls.POST_BACKGROUNDS, with 0 meaning none. updateMediaPreview applies it
     * again whenever the image list becomes empty.
     */
    public int selectedBackground = 0;
    /**
     * Backing list for hashtagsAdapter; setupHashtagChips hands this same field to the adapter it
     * builds.
     */
    public final ArrayList<String> hashtags = new ArrayList<>();
    public int tagLimit = 0;
    public int mentionLimit = 0;
    public PostFormBinding binding;
    /** Set by the post button: the privacy id, the background and the tagged ids sent with the post. */
    public int privacyId;
    public int background;
    public String taggedIds = "";
    public String draftText = "";

    /**
     * Shows the posting progress dialog, expires any cached entry for the new-post URL, and queues
     * a NewPostRequest. Note that the request constructor receives secondValue before firstValue,
     * so callers must pass them in this method's order.
     */
    public static void submitPost(NewPostActivity activity, String postText, int firstValue, int secondValue, String extraValue) {
        ProgressHelper.show(activity, activity.getString(R.string.posting));
        String url = ApiUrls.newPostUrl;
        activity.app.getRequestQueue().getCache().invalidate(url, true);
        Request request = new NewPostRequest(activity, url, new NewPostResponseListener(activity),
                new ApiErrorListenerThree(), postText, secondValue, firstValue, extraValue);
        // Volley's DefaultRetryPolicy grows the timeout by timeout times the multiplier before
        // each retry. The first try therefore waits 200,000 ms, and the single retry waits 200,000
        // + 200,000 × 1.0 = 400,000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0F));
        activity.app.addToRequestQueue(request);
    }

    /**
     * Asks before leaving the screen and is reached from onBackPressed. The yes and no buttons
     * share one listener class, told apart by the ints 0 and 1. The neutral button gets an empty
     * label.
     */
    public final void confirmDiscard() {
        DialogCallback dialog = new DialogCallback(NewPostActivity.this);
        dialog.setTitle(getResources().getString(R.string.are_you_sure));
        String string = getResources().getString(R.string.your_post_will_be_discarded_if_you_leave);
        dialog.setMessage(string);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), new NewPostDialogListener(this, dialog, 0));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), new NewPostDialogListener(this, dialog, 1));
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "", new DialogClickListener2(this, 4));
        dialog.show();
    }
    //privacy - Public , followers
    //type - group , page ,user


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the lookup below can search it before it becomes the
        // content view.
        View root = getLayoutInflater().inflate(R.layout.activity_new_post, null, false);

        // every view of the layout is required; the first missing one is reported by its name
        int missingId;
        PostFormBinding viewBinding = null;
        // Each lookup sets missingId first, so a break leaves viewBinding null and missingId
        // holding the ID of the view that was not found. PostFormBinding is built only when all
        // twenty-one lookups succeed.
        lookup:
        {
            missingId = R.id.background_image;
            ImageView backgroundImage = (ImageView) ViewFinder.findChildViewById(root, missingId);
            if (backgroundImage == null) break lookup;
            missingId = R.id.backgrounds_list;
            RecyclerView backgroundsList = (RecyclerView) ViewFinder.findChildViewById(root, missingId);
            if (backgroundsList == null) break lookup;
            missingId = R.id.btn_post;
            TextView btnPost = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (btnPost == null) break lookup;
            missingId = R.id.close_activity;
            ImageView closeActivity = (ImageView) ViewFinder.findChildViewById(root, missingId);
            if (closeActivity == null) break lookup;
            missingId = R.id.close_preview;
            ImageView closePreview = (ImageView) ViewFinder.findChildViewById(root, missingId);
            if (closePreview == null) break lookup;
            missingId = R.id.crop_image;
            ImageView cropImage = (ImageView) ViewFinder.findChildViewById(root, missingId);
            if (cropImage == null) break lookup;
            missingId = R.id.hashtags_layout;
            LinearLayout hashtagsLayout = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
            if (hashtagsLayout == null) break lookup;
            missingId = R.id.imageCollectionView;
            ImageCollectionView imageCollectionView = (ImageCollectionView) ViewFinder.findChildViewById(root, missingId);
            if (imageCollectionView == null) break lookup;
            missingId = R.id.layout_image;
            RelativeLayout layoutImage = (RelativeLayout) ViewFinder.findChildViewById(root, missingId);
            if (layoutImage == null) break lookup;
            missingId = R.id.layout_preview;
            RelativeLayout layoutPreview = (RelativeLayout) ViewFinder.findChildViewById(root, missingId);
            if (layoutPreview == null) break lookup;
            missingId = R.id.post_text;
            SocialAutoCompleteTextView postText = (SocialAutoCompleteTextView) ViewFinder.findChildViewById(root, missingId);
            if (postText == null) break lookup;
            missingId = R.id.preview;
            RichLinkView preview = (RichLinkView) ViewFinder.findChildViewById(root, missingId);
            if (preview == null) break lookup;
            missingId = R.id.privacy;
            Spinner privacySpinner = (Spinner) ViewFinder.findChildViewById(root, missingId);
            if (privacySpinner == null) break lookup;
            missingId = R.id.profile_pic;
            AvatarView profilePicView = (AvatarView) ViewFinder.findChildViewById(root, missingId);
            if (profilePicView == null) break lookup;
            missingId = R.id.remove_image;
            ImageView removeImage = (ImageView) ViewFinder.findChildViewById(root, missingId);
            if (removeImage == null) break lookup;
            missingId = R.id.select_image;
            ImageView selectImage = (ImageView) ViewFinder.findChildViewById(root, missingId);
            if (selectImage == null) break lookup;
            missingId = R.id.select_video;
            ImageView selectVideo = (ImageView) ViewFinder.findChildViewById(root, missingId);
            if (selectVideo == null) break lookup;
            missingId = R.id.selected_image;
            ImageView selectedImage = (ImageView) ViewFinder.findChildViewById(root, missingId);
            if (selectedImage == null) break lookup;
            missingId = R.id.suggested_hashtags;
            RecyclerView suggestedHashtags = (RecyclerView) ViewFinder.findChildViewById(root, missingId);
            if (suggestedHashtags == null) break lookup;
            missingId = R.id.tag_people;
            ImageView tagPeople = (ImageView) ViewFinder.findChildViewById(root, missingId);
            if (tagPeople == null) break lookup;
            missingId = R.id.username;
            TextView username = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (username == null) break lookup;
            viewBinding = new PostFormBinding((LinearLayout) root, backgroundImage, backgroundsList, btnPost,
                    closeActivity, closePreview, cropImage, hashtagsLayout, imageCollectionView, layoutImage,
                    layoutPreview, postText, preview, privacySpinner, profilePicView, removeImage, selectImage,
                    selectVideo, selectedImage, suggestedHashtags, tagPeople, username);
        }
        if (viewBinding == null) {
            // The message carries the full resource name of the missing ID, so the failing view
            // can be found in the layout.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = viewBinding;

        TypedValue dialogTheme = new TypedValue();
        getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, dialogTheme, true);
        int themeId = dialogTheme.resourceId;
        LayoutInflater inflater = (LayoutInflater) new ContextThemeWrapper(this, themeId).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setContentView(root);

        // Request code 10 reads the selected flags from this shared list, so clearing it here
        // stops selections from an earlier visit from showing up as tags.
        ApiUrls.taggablePeople.clear();

        app = App.instance;
        Intent data = getIntent();
        // With no "post_type" extra the post is treated as the signed-in user's own (0).
        postType = data.getIntExtra("post_type", 0);
        privacy = data.getStringExtra("privacy");
        if (privacy == null)
            privacy = "1";
        // A user post takes name, picture and ID from UserSession. Page and group posts read them
        // from the "profile_pic", "name" and "id" extras.
        if (postType == 0) {
            profilePic = UserSession.getProfileImage();

            userName = UserSession.getName();
            userId = UserSession.getUserId();
            userType = "USER";
        } else {
            if (postType == 1)
                userType = "PAGE";
            else
                userType = "GROUP";
            if (postType != 0)
                binding.tagPeople.setVisibility(View.GONE);
            profilePic = data.getStringExtra("profile_pic");
            userName = data.getStringExtra("name");
            userId = data.getStringExtra("id");
        }
        binding.username.setText(userName);
        // The URL is built before the null or empty check. When there is no picture, the avatar is
        // given an empty URL rather than this string.
        String imagePath = ApiUrls.profilePicUrl + this.profilePic;
        Log.d("image", "url=" + imagePath);
        if (profilePic != null && !profilePic.isEmpty())
            binding.profilePic.setAvatar(userName, imagePath);
        else
            binding.profilePic.setAvatar(userName, "");
        // Every NewPostClickListener here is the same class told apart by its int. Across this
        // method the ints 0 to 8 are each used once, on nine different views.
        binding.selectImage.setOnClickListener(new NewPostClickListener(this, 2));

        binding.removeImage.setOnClickListener(new NewPostClickListener(this, 3));

        binding.cropImage.setOnClickListener(new NewPostClickListener(this, 4));

        binding.selectVideo.setOnClickListener(new NewPostClickListener(this, 5));

        binding.closeActivity.setOnClickListener(new NewPostClickListener(this, 6));

        binding.closePreview.setOnClickListener(new NewPostClickListener(this, 7));

        //privacy setup for user

        if (postType != 0) {
            //privacy setup for page or group
            binding.privacy.setVisibility(View.GONE);
        }
        // Two options are added in a fixed order, public at position 0 and followers at position
        // 1, so spinner positions follow this order.
        ArrayList<PrivacyOption> privacyOptions = new ArrayList<>();
        String title = getString(R.string.public_str);
        String description = getString(R.string.anyone_on_or_off_zendavo);
        PrivacyOption publicOption = new PrivacyOption(title, R.drawable.ic_baseline_public_24, description);
        privacyOptions.add(publicOption);

        String title2 = getString(R.string.followers);
        String description2 = getString(R.string.your_followers_on_zendavo);
        PrivacyOption privateOption = new PrivacyOption(title2, R.drawable.ic_baseline_private_24, description2);
        privacyOptions.add(privateOption);

        HashtagAdapter privacyAdapter = new HashtagAdapter(this, privacyOptions, 0);
        binding.privacy.setAdapter(privacyAdapter);

        // The link preview and its close button both start hidden.
        binding.preview.setVisibility(View.GONE);

        binding.closePreview.setVisibility(View.GONE);

        //textwatcher for post editor
        binding.postText.addTextChangedListener(new LinkPreviewWatcher(this, 5));

        // The post button uses action 8 of the shared click listener.
        binding.btnPost.setOnClickListener(new NewPostClickListener(this, 8));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.backgroundsList.setLayoutManager(layoutManager);
        backgroundsAdapter = new MenuAdapter();
        binding.backgroundsList.setAdapter(backgroundsAdapter);
        backgroundsAdapter.cachedBinding = new f0_2(this, 13);

        // Tag people
        binding.tagPeople.setOnClickListener(new NewPostClickListener(this, 0));
        // Tapping the name line uses action 1, and the tag-people button uses action 0.
        binding.username.setOnClickListener(new NewPostClickListener(this, 1));

        //location

        if (NetworkUtils.isNetworkAvailable(this)) {
            // Location is tried only when a network is available. If the helper cannot get a
            // location, or there is no network, the district and state saved in UserSession are
            // used instead.
            LocationHelper locationHelper = new LocationHelper(this);
            if (locationHelper.canGetLocation) {
                // City and state are looked up separately, each with a fresh latitude and
                // longitude read from the helper.
                city = LocationHelper.getCityName(this, locationHelper.getLatitude(), locationHelper.getLongitude());
                state = LocationHelper.getStateName(this, locationHelper.getLatitude(), locationHelper.getLongitude());
            } else {
                city = UserSession.getDistrict();
                state = UserSession.getState();
            }
        } else {
            city = UserSession.getDistrict();
            state = UserSession.getState();
        }
        AppUtils.log("city=" + city + " state=" + state);

        // Hidden until setupHashtagChips fills the chip list and makes it visible again.
        binding.hashtagsLayout.setVisibility(View.GONE);
        String url = ApiUrls.postTagsUrl;
        // The cached copy of the tags URL is expired first, so the request goes to the network
        // rather than to Volley's cache.
        app.getRequestQueue().getCache().invalidate(url, true);
        NewPostTagsResponseListener listener = new NewPostTagsResponseListener(NewPostActivity.this);
        EmptyErrorListener3 errorListener = new EmptyErrorListener3();
        final NewPostRequest2 jsonObjReq = new NewPostRequest2(NewPostActivity.this, url, listener, errorListener);
        app.addToRequestQueue(jsonObjReq);

        // Both static lists still hold what an earlier visit left. Clearing them before the
        // shared-intent handling below means a shared image becomes the only selected one.
        taggedPeople.clear();
        selectedImages.clear();

        //get shared intent data
        Intent intent = getIntent();
        Uri uri = null;
        // A shared stream is accepted only when the intent's MIME type starts with "image/". Its
        // single Uri becomes the one selected image and is previewed at once; any other type only
        // shows a toast.
        if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            String type = intent.getType();
            if (type.startsWith("image/")) {
                uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (uri != null) {
                    selectedImages.add(uri);
                    String fileName = uri.toString();
                    updateMediaPreview();
                }
            } else {
                String message = "File Type not supported";
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
        // Text is taken for "text/" or "image/" types. An image shared with a caption therefore
        // fills both the image list above and the text box here.
        if (intent.hasExtra(Intent.EXTRA_TEXT)) {
            String type = intent.getType();
            if (type.startsWith("text/") || type.startsWith("image/")) {
                String text = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (text != null) {
                    binding.postText.setText(text);
                }
                AppUtils.log("handle text");
            } else {
                String message = "File Type not supported";
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("", "onactivityresult");
        ArrayList<Uri> selectedImages = NewPostActivity.selectedImages;
        // images picked from the gallery
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                String postImage;
                if (data != null) {
                    // A multi-select pick returns its Uris in ClipData, while a single pick comes
                    // through getData. Either way the Uris are appended, so two picks in a row add
                    // up, for example two images and then three images give five.
                    ClipData clip = data.getClipData();
                    if (clip == null) {
                        Uri uri = data.getData();
                        selectedImages.add(uri);
                        postImage = "clipData == null\n" + uri.toString();
                    } else {
                        postImage = "clipData != null\n";
                        for (int i = 0; i < clip.getItemCount(); i++) {
                            Uri data1 = null;
                            ClipData.Item item = clip.getItemAt(i);
                            data1 = item.getUri();

                            selectedImages.add(data1);
                            ContentResolver contentResolver = getContentResolver();
                            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();

                            // The MIME type and extension are only logged; every item is appended
                            // whatever its type.
                            String mimeType = contentResolver.getType(data1); // Get MIME type from URI
                            String extension = mimeTypeMap.getExtensionFromMimeType(mimeType); // Get extension from MIME type
                            AppUtils.log("type=" + extension);
                            postImage += data1.toString() + "\n";
                        }
                    }
                    updateMediaPreview();
                    AppUtils.log("images=" + postImage);
                }
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            // video picked from the gallery
            if (requestCode == 1) {
                Uri originalUri = null;
                // If FilePathUtils cannot turn the Uri into a path, nothing more happens: no
                // preview and no toast.
                originalUri = data.getData();
                String path2 = originalUri.getPath();
                String path = FilePathUtils.getPath(this, originalUri);
                Log.d("upload", "path=" + path + " path2=" + path2 + " url=" + originalUri);
                if (path != null) {
                    long fileSize = FilePathUtils.getFileSize(path);
                    // Integer division turns bytes into whole megabytes. For example, 5,242,879
                    // bytes gives 4 and is accepted, while 5,242,880 bytes gives 5 and shows the
                    // too-large toast.
                    fileSize = fileSize / 1024 / 1024;
                    if (fileSize < 5) {
                        // Only the thumbnail is shown here; selectedImages is not changed by a
                        // video pick.
                        binding.layoutImage.setVisibility(View.VISIBLE);
                        try {
                            int version = Build.VERSION.SDK_INT;
                            // Below Android Q the thumbnail is built from the file path by
                            // ThumbnailUtils. From Q on, it is rebuilt for each pick from the
                            // file by BitmapDecoder.
                            if (version < Build.VERSION_CODES.Q) {
                                previewBitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                            } else {
                                previewBitmap = BitmapDecoder.createVideoThumbnail(new File(path), FilePathUtils.getThumbnailSize(path));
                            }
                            if (previewBitmap != null)
                                AppUtils.log("width=" + previewBitmap.getWidth() + " height=" + previewBitmap.getHeight());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Also reached when previewBitmap is null, which leaves the image view
                        // empty.
                        binding.selectedImage.setImageBitmap(previewBitmap);

                    } else {
                        Toast.makeText(getApplicationContext(), R.string.file_too_large, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }


            }

            // people tagged
            if (requestCode == 10) {
                // Rebuilt from the shared list in its order, keeping only entries whose selected
                // flag is set.
                taggedPeople.clear();
                for (int i = 0; i < ApiUrls.taggablePeople.size(); i++) {
                    if (((TaggedPerson) ApiUrls.taggablePeople.get(i)).selected)
                        taggedPeople.add((TaggedPerson) ApiUrls.taggablePeople.get(i));
                }
                if (taggedPeople.size() > 0) {
                    // For user name U and tagged people P1, P2 and P3, the text becomes "<b>U</b>
                    // - with <b>P1</b> and <b>2 others</b>". With exactly two people the tail
                    // reads "and <b>1 other</b>", and with one person there is no tail.
                    String userNameText = StringUtils.concat(new StringBuilder("<b>"), userName, "</b>");

                    String result = StringUtils.concat(StringBuilders.from(userNameText.concat(" - with <b>")),
                            taggedPeople.get(0).name, "</b>");
                    if (taggedPeople.size() > 1) {
                        if (taggedPeople.size() == 2)
                            result = StringUtils.builder(result, " and " + "<b>").append(taggedPeople.size() - 1).append(" other</b>").toString();
                        else {
                            result = StringUtils.builder(result, " and " + "<b>").append(taggedPeople.size() - 1).append(" others</b>").toString();
                        }
                    }

                    // From Android N the markup goes through the two-argument Html.fromHtml; older releases use the
                    // single-argument Html.fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.username.setText(Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        binding.username.setText(Html.fromHtml(result));
                    }
                } else {
                    // With no one tagged, the line goes back to the bold user name alone.
                    String userNameText = StringUtils.concat(new StringBuilder("<b>"), userName, "</b>");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.username.setText(Html.fromHtml(userNameText, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        binding.username.setText(Html.fromHtml(userNameText));
                    }
                }
                AppUtils.log("tagged users=" + taggedPeople.size());
            }
            if (requestCode == 40) {
                // Only rebuilds the preview from the static image list as it stands.
                updateMediaPreview();
            }
            // image cropped
            if (requestCode == 15) {
                try {
                    Log.d("upload", "result code2=" + resultCode);

                    ImageResult result = ImageUtils.getActivityResult(data);
                    if (resultCode == Activity.RESULT_OK) {
                        Log.d("upload", "result ok=" + resultCode);
                        Uri resultUri = result.uri;
                        selectedImages.clear();
                        selectedImages.add(resultUri);
                        AppUtils.log("uri=" + resultUri);
                        updateMediaPreview();
                    } else if (resultCode == 204) {
                        Log.d("upload", "error=" + result.error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * From SDK 32 on, no storage permission is checked. Below that, WRITE_EXTERNAL_STORAGE must
     * already be granted, or the permission is requested first. The chooser allows several images
     * and uses request code 0, which onActivityResult reads as a gallery pick.
     */
    public final void openImagePicker() {
        boolean permissionStatus;
        if (Build.VERSION.SDK_INT >= 32) {
            permissionStatus = true;
        } else {
            permissionStatus = (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        }
        if (permissionStatus) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 0);
        } else {
            requestStoragePermission();
        }
    }

    /**
     * If the permission was refused before, a toast explains it first. The request is then made
     * with code 2, which onRequestPermissionsResult matches.
     */
    public final void requestStoragePermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //If the user has denied the permission previously your code will come to this block
            //Here you can explain why you need this permission
            AppUtils.showToast(this, getResources().getString(R.string.please_provide_permission_for_image_loading));
        }
        //And finally ask for the permission
        ActivityCompat.requestPermissions(NewPostActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2) {
            // On a grant the picker opens again. On a denial, or an empty result array, nothing
            // further happens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            }
        }
    }

    /**
     * Puts a horizontal chip list over the hashtags field, attaches a TaskDispatcher as the click
     * holder, adds spacing from the two chip margin dimensions, and shows the hashtag row. Each
     * call builds a new adapter and adds one more decoration.
     */
    public final void setupHashtagChips() {

        binding.suggestedHashtags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        hashtagsAdapter = new CategoryNameAdapter(hashtags);
        binding.suggestedHashtags.setAdapter(hashtagsAdapter);
        // Set up the click listener
        hashtagsAdapter.holder = new TaskDispatcher(this, 12);
        binding.suggestedHashtags.addItemDecoration(new SpacingDecoration(
                getResources().getDimensionPixelOffset(R.dimen.chips_horizontal_margin),
                getResources().getDimensionPixelOffset(R.dimen.chips_vertical_margin)
        ));
        binding.hashtagsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Updates the UI to reflect newly selected/removed media.
     */
    public final void updateMediaPreview() {
        ArrayList<Uri> selectedImages = NewPostActivity.selectedImages;
        // Three states. With no images, the background strip comes back and the saved background
        // is applied again. With one image, the single image view is loaded by Glide. With two or
        // more, the grid is rebuilt.
        if (selectedImages.size() == 0) {
            binding.layoutImage.setVisibility(View.GONE);
            binding.imageCollectionView.setVisibility(View.GONE);
            binding.backgroundsList.setVisibility(View.VISIBLE);
            applyBackground(selectedBackground);
        } else {
            binding.backgroundsList.setVisibility(View.GONE);
            // Images and backgrounds are not shown together. Passing 0 here leaves
            // selectedBackground unchanged, so removing every image later brings the same
            // background back.
            applyBackground(0);
            if (selectedImages.size() == 1) {
                binding.imageCollectionView.setVisibility(View.GONE);
                binding.layoutImage.setVisibility(View.VISIBLE);
                AppUtils.log("image=" + selectedImages.get(0));
                binding.selectedImage.setVisibility(View.VISIBLE);
                Uri uri = selectedImages.get(0);
                ImageLoadCallback target = new ImageLoadCallback(NewPostActivity.this, 1);
                // bg5 is shown while the image loads and again if loading fails. The listener is
                // told when the load ends.
                Glide.with(this).load(uri).error(R.drawable.bg5).placeholder(R.drawable.bg5)
                        .listener(target)
                        .into(binding.selectedImage);
            } else {
                binding.imageCollectionView.setVisibility(View.VISIBLE);
                // The grid is emptied first so that rebuilding it does not repeat images that were
                // already there.
                binding.imageCollectionView.clearImages();
                binding.layoutImage.setVisibility(View.GONE);
                for (int i = 0; i < selectedImages.size(); i++)
                    try {
                        ImageCollectionView collectionView = binding.imageCollectionView;
                        Uri uri = selectedImages.get(i);
                        ActionDispatcher onLoaded = new ActionDispatcher(NewPostActivity.this, 11);
                        CallbackHolder onLoadFailed = new CallbackHolder(NewPostActivity.this, 13);
                        Context context = collectionView.getContext();
                        ImageItem item = new ImageItem(context, uri);
                        item.onLoaded = onLoaded;
                        item.onLoadFailed = onLoadFailed;
                        // The grid is measured, laid out and redrawn after each item is added. For
                        // three Uris that means three passes. An exception for one Uri is printed,
                        // and the loop moves on to the next.
                        collectionView.images.add(item);
                        collectionView.measureGrid();
                        collectionView.layoutImages();
                        collectionView.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    /**
     * 0 means no background: black, top-aligned, 16 sp text. Any other value indexes
     * ApiUrls.POST_BACKGROUNDS and must be in range; it gives white, centred, 20 sp text.
     */
    public final void applyBackground(int backgroundType) {
        // An index outside POST_BACKGROUNDS throws ArrayIndexOutOfBoundsException in the else
        // branch.
        if (backgroundType == 0) {
            binding.backgroundImage.setVisibility(View.GONE);
            binding.postText.setTextColor(Color.BLACK);
            binding.postText.setHashtagColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.postText.setGravity(Gravity.TOP);
            binding.postText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        } else {
            binding.backgroundImage.setVisibility(View.VISIBLE);
            binding.backgroundImage.setImageResource(ApiUrls.POST_BACKGROUNDS[backgroundType]);
            binding.postText.setTextColor(Color.WHITE);
            binding.postText.setHintTextColor(Color.WHITE);
            binding.postText.setHashtagColor(ContextCompat.getColor(this, R.color.black));
            binding.postText.setGravity(Gravity.CENTER);
            binding.postText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back never leaves the screen directly; it always goes through the discard dialog,
        // because super is not called.
        confirmDiscard();
    }
}
