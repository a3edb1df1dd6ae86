/*
 * Shows one group and lets the user act on it. onCreate binds the views, gives each header control
 * a GroupViewClickListener with its own index, adds the group feed once, and calls reload. reload
 * sends a GroupParamsRequest, and its response listener fills group before showGroupDetails
 * derives the membership flags and fills the header. The join button, the leave dialog and the
 * options menu all reach sendJoin, which posts to GROUP_JOIN_URL and hands the outcome to a
 * CallbackSwitch. Picked images come back through onActivityResult, which passes every result
 * except an OK from the edit screen to cropAndUpload with uploadImage as the callback.
 */
package com.zendavo.Activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.karumi.dexter.Dexter;
import com.squareup.picasso.Picasso;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.views.AvatarView;

import java.util.HashMap;

import app.core.CallbackSwitch;
import app.handlers.ActivityCallback;
import app.handlers.AppBarOffsetListener;
import app.handlers.GenericErrorListener2;
import app.handlers.GroupParamsRequest;
import app.handlers.GroupViewClickListener;
import app.handlers.ImagePickerPermissionListener;
import app.handlers.ImageUploadRequest;
import app.handlers.ImageUploadResponseListener2;
import app.handlers.ViewGroupDialogListener;
import app.handlers.ViewGroupErrorListener;
import app.handlers.ViewGroupResponseListener;
import app.model.Group;
import app.network.ApiRequest;
import app.network.ApiUrls;
import app.network.ResponseListener;
import app.network.UserSession;
import app.shell.BaseActivity;
import app.shell.DialogCallback;
import app.social.FeedFragment;
import app.ui.ProgressHelper;
import app.util.AppUtils;

/**
 * A group (extra "id"): cover, logo, name, members and privacy in a collapsing header, the join /
 * leave / edit button, invite, share, members, join requests, posting and meetings
 * (GroupViewClickListener), and the group's posts (FeedFragment, type GROUP) below. An admin can
 * change the cover (request 10) and the logo (11).
 */
public class ViewGroupActivity extends BaseActivity {

    /** Request code of the edit screen; a RESULT_OK from it reloads the group. */
    public static final int REQUEST_CODE = 15;

    /**
     * The application singleton, which supplies the Volley queue, the package name and the hash
     * key sent with each request.
     */
    public App app;
    public Binding binding;
    public CollapsingToolbarLayout collapsingToolbar;
    /**
     * Null until the first response is read, and showGroupDetails dereferences it without a check,
     * so it must be set before that call.
     */
    public Group group;
    /**
     * Read from the "id" extra. If the extra is missing this is null, and sendJoin then sends the
     * text "null" because it concatenates the value with "".
     */
    public String groupId;
    /**
     * Copied from group in showGroupDetails. It is false before the first load, so until then the
     * options menu offers only invite and share.
     */
    public boolean isAdmin;
    /** Set when the header changes size; AppBarOffsetListener measures again once. */
    public boolean resetScrollRange;

    /**
     * Each field is looked up once in the constructor, so it must be built after setContentView or
     * every lookup returns null.
     */
    public static final class Binding {
        public final ImageView bannerImage;
        public final View bannerHint;
        public final AvatarView avatarView;
        public final TextView nameText;
        public final TextView membersText;
        public final TextView privacyText;
        public final TextView actionButton;
        public final View headerLayout;
        public final View adminLayout;
        public final View progressBar;
        public final View errorLayout;
        public final TextView errorText;

        public Binding(ViewGroupActivity activity) {
            bannerImage = activity.findViewById(R.id.banner_image);
            bannerHint = activity.findViewById(R.id.banner_hint);
            avatarView = activity.findViewById(R.id.avatar_view);
            nameText = activity.findViewById(R.id.name_text);
            membersText = activity.findViewById(R.id.members_text);
            privacyText = activity.findViewById(R.id.privacy_text);
            actionButton = activity.findViewById(R.id.action_button);
            headerLayout = activity.findViewById(R.id.header_layout);
            adminLayout = activity.findViewById(R.id.admin_layout);
            progressBar = activity.findViewById(R.id.progress_bar);
            errorLayout = activity.findViewById(R.id.error_layout);
            errorText = activity.findViewById(R.id.error_text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_group);
        app = App.instance;
        binding = new Binding(this);
        groupId = getIntent().getStringExtra("id");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(" ");
        ((AppBarLayout) findViewById(R.id.app_bar)).addOnOffsetChangedListener(new AppBarOffsetListener(this, 1));

        // The index passed to each listener selects its action. handleOptionsClick reuses 0, 1, 2
        // and 10 as menu item ids, so these numbers must stay in step with that menu.
        findViewById(R.id.invite_button).setOnClickListener(new GroupViewClickListener(this, 0));
        findViewById(R.id.share_button).setOnClickListener(new GroupViewClickListener(this, 1));
        binding.membersText.setOnClickListener(new GroupViewClickListener(this, 2));
        findViewById(R.id.options_button).setOnClickListener(new GroupViewClickListener(this, 3));
        binding.bannerHint.setOnClickListener(new GroupViewClickListener(this, 4));
        binding.bannerImage.setOnClickListener(new GroupViewClickListener(this, 5));
        binding.avatarView.setOnClickListener(new GroupViewClickListener(this, 6));
        binding.actionButton.setOnClickListener(new GroupViewClickListener(this, 7));
        findViewById(R.id.post_button).setOnClickListener(new GroupViewClickListener(this, 8));
        findViewById(R.id.meeting_button).setOnClickListener(new GroupViewClickListener(this, 9));
        findViewById(R.id.requests_button).setOnClickListener(new GroupViewClickListener(this, 10));
        findViewById(R.id.retry_button).setOnClickListener(v -> reload());

        // The feed is added only on a fresh start. After recreation the fragment manager restores
        // the existing fragment, and a second replace would discard its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.group_feed_container, FeedFragment.newInstance(groupId, "GROUP")).commit();
        }
        reload();
    }

    /** Loads the group with the user's role in it. */
    public void reload() {
        binding.errorLayout.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the header's space while the progress bar shows.
        binding.headerLayout.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        String url = ApiUrls.VIEW_GROUP_URL;
        // Expiring the cache entry stored under this URL makes Volley fetch the group again
        // instead of serving a stale copy.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new GroupParamsRequest(this, url, new ViewGroupResponseListener(this),
                new ViewGroupErrorListener(this));
        // The first attempt waits 18000 ms and the single retry waits 18000 + 18000 × 1 = 36000
        // ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }

    /** Shows the group that ViewGroupResponseListener has read. */
    public void showGroupDetails() {
        // The screens and dialogs reach the same pictures and states under several names.
        group.coverPic = group.cover;
        group.coverImage = group.cover;
        group.banner = group.cover;
        group.profilePic = group.logo;
        group.profileImage = group.logo;
        group.image = group.logo;
        group.phone = group.contactNo;
        isAdmin = group.isAdmin;
        // request_type "1" is a join request still waiting: the join button then offers to cancel
        // it, and "accept" marks a member, who may leave.
        group.isJoined = group.isMember || "1".equals(group.requestType);
        // Admins and members get "accept", and everyone else keeps the server's request_type. For
        // example, a non-member with "1" gets isJoined true and requestStatus "1", which shows the
        // requested label below.
        group.requestStatus = isAdmin || group.isMember ? "accept" : group.requestType;

        binding.nameText.setText(group.name);
        // getQuantityString picks the plural form for memberCount and also formats the count into
        // it.
        binding.membersText.setText(getResources().getQuantityString(R.plurals.group_members_count,
                group.memberCount, group.memberCount));
        binding.privacyText.setText(group.privacy);
        // An empty string, not a bare base URL, is passed when there is no logo.
        binding.avatarView.setAvatar(group.name, AppUtils.isEmpty(group.logo) ? "" : ApiUrls.IMAGE_BASE_URL + group.logo);
        // A cover holding the literal text "null" counts as no cover.
        if (!AppUtils.isEmpty(group.cover) && !group.cover.equals("null")) {
            Picasso.get().load(ApiUrls.IMAGE_BASE_URL + group.cover).placeholder(R.drawable.blank_banner)
                    .error(R.drawable.blank_banner).into(binding.bannerImage);
            binding.bannerHint.setVisibility(View.GONE);
        } else {
            binding.bannerImage.setImageResource(R.drawable.blank_banner);
            // Only an admin sees the prompt to add a missing cover.
            binding.bannerHint.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        }
        if (isAdmin) {
            binding.actionButton.setText(R.string.group_edit);
        } else if (group.isJoined) {
            // isJoined is true here only for a member or for a request_type of "1", so
            // requestStatus is never null when this check runs.
            binding.actionButton.setText(group.requestStatus.equalsIgnoreCase("accept")
                    ? R.string.group_joined : R.string.group_requested);
        } else {
            binding.actionButton.setText(R.string.group_join);
        }
        binding.adminLayout.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        // Members post and meet in the group; others only see it.
        boolean member = isAdmin || (group.isJoined && group.requestStatus.equalsIgnoreCase("accept"));
        findViewById(R.id.post_layout).setVisibility(member ? View.VISIBLE : View.GONE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        resetScrollRange = true;
    }

    /** The options button: the actions of GroupViewClickListener in a menu. */
    public void handleOptionsClick() {
        View anchor = findViewById(R.id.options_button);
        PopupMenu menu = new PopupMenu(this, anchor);
        // Item ids are GroupViewClickListener indices and the third argument is the display order.
        // Requests therefore shows fourth, after members.
        menu.getMenu().add(0, 0, 0, R.string.group_invite);
        menu.getMenu().add(0, 1, 1, R.string.group_share);
        if (isAdmin) {
            menu.getMenu().add(0, 2, 2, R.string.group_members);
            menu.getMenu().add(0, 10, 3, R.string.group_requests);
        }
        menu.setOnMenuItemClickListener(item -> {
            // A menu choice runs the same handler as the matching button and passes the options
            // button as the clicked view.
            new GroupViewClickListener(this, item.getItemId()).onClick(anchor);
            return true;
        });
        menu.show();
    }

    /** Joins, or asks to join, the group. */
    public void joinGroup() {
        // The button is disabled here, and nothing in this class enables it again. A second tap
        // cannot send a second toggle while this one is in flight.
        binding.actionButton.setEnabled(false);
        sendJoin();
    }

    /** Confirmed leaving (or cancelling the join request): the same call toggles membership. */
    public void onDialogConfirmed() {
        binding.actionButton.setEnabled(false);
        sendJoin();
    }

    /**
     * Posts the app's credentials, the user's id and token, and the group id. Success goes to
     * callback.onResponse and failure to callback.onRefreshEnabled.
     */
    private void sendJoin() {
        ApiRequest request = new ApiRequest(this, ApiUrls.GROUP_JOIN_URL);
        HashMap<String, String> params = new HashMap<>();
        params.put("package", app.getPackageName());
        params.put("key", app.getHashKey());
        // The "" prefix turns the numeric user id into a string parameter.
        params.put("id", "" + UserSession.getUserId());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("group_id", "" + groupId);
        request.params = params;
        final CallbackSwitch callback = new CallbackSwitch(this, 0);
        request.send(new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                callback.onResponse(response);
            }

            @Override
            public void onFailure() {
                callback.onRefreshEnabled();
            }
        });
    }

    /**
     * Shows a yes/no dialog with the caller's message. Each button gets a ViewGroupDialogListener
     * that holds the dialog, index 0 for yes and 1 for no.
     */
    public void showLeaveConfirmation(String message) {
        DialogCallback dialog = new DialogCallback(this);
        dialog.setMessage(message);
        dialog.setButton(DialogCallback.BUTTON_POSITIVE, getString(R.string.group_yes), new ViewGroupDialogListener(this, dialog, 0));
        dialog.setButton(DialogCallback.BUTTON_NEGATIVE, getString(R.string.group_no), new ViewGroupDialogListener(this, dialog, 1));
        dialog.show();
    }

    /**
     * Delegates to BaseActivity's openFullImage unchanged.
     */
    public void viewImage(String path) {
        openFullImage(path);
    }

    /**
     * Asks for both storage permissions through Dexter and passes code on to
     * ImagePickerPermissionListener with variant 0. onSameThread delivers the callbacks on the
     * thread that calls check.
     */
    public void requestStoragePermission(int code) {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new ImagePickerPermissionListener(code, 0, this))
                .withErrorListener(new ActivityCallback(this, 1)).onSameThread().check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The early return keeps an edit result from also being treated as an image pick. Every
        // other result, including a cancelled edit, reaches cropAndUpload.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            reload();
            return;
        }
        cropAndUpload(requestCode, resultCode, data, this::uploadImage);
    }

    /** Uploads the cropped cover (isBanner) or logo of the group. */
    public void uploadImage(Bitmap bitmap, boolean isBanner) {
        ProgressHelper.show(this, getString(R.string.profile_uploading));
        // isBanner chooses the endpoint and is also handed to the response listener, so both sides
        // agree on which image changed.
        String url = isBanner ? ApiUrls.coverImageUrl : ApiUrls.profileImageUrl;
        app.getRequestQueue().getCache().invalidate(url, true);
        Request request = new ImageUploadRequest(this, url, new ImageUploadResponseListener2(this, isBanner),
                new GenericErrorListener2(), bitmap);
        // An upload attempt waits 200000 ms, and the single retry waits 400000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
