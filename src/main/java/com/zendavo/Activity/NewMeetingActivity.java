/*
 * Builds the form for a meeting post and sends it. onCreate reads the extras to decide who posts
 * (user, page or group) and shows that name and avatar. It then fills the privacy spinner and
 * wires the time, clear, paste and post buttons to NewMeetingClickListener kinds 0 to 3. It clears
 * the time and asks postTagsUrl for hashtags, which refreshHashtags shows as chips.
 * showSelectedTime and clearSelectedTime always set meetingTime and selectedTimes together.
 * createMeeting is static and reads the text, privacy and app from the activity it is given.
 * onBackPressed leaves at once only when the title and the link are both blank.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.views.AvatarView;
import com.zendavo.views.SocialAutoCompleteTextView;

import java.util.ArrayList;

import app.chips.SpacingDecoration;
import app.core.CallbackSwitch;
import app.feed.CategoryNameAdapter;
import app.handlers.EmptyErrorListener;
import app.handlers.HashtagsResponseListener;
import app.handlers.NewMeetingClickListener;
import app.handlers.NewMeetingDialogListener;
import app.handlers.NewMeetingRequest;
import app.handlers.NewMeetingRequest2;
import app.handlers.NewMeetingResponseListener;
import app.handlers.VolleyErrorLogger;
import app.network.ApiUrls;
import app.network.UserSession;
import app.shell.BaseActivity;
import app.shell.DialogCallback;
import app.ui.ProgressHelper;

/**
 * A meeting post for a group (extras post_type, id, privacy, profile_pic, name as for a group
 * post): title with hashtags, a meeting link (pasted, and shortened through the dynamic-link
 * service), the time (date-time picker) and who sees it. Post (NewMeetingClickListener 3) checks
 * them and sends NEW_MEETING_URL (createMeeting).
 */
public class NewMeetingActivity extends BaseActivity {

    public App app;
    public Binding binding;
    /**
     * Refers to the same Binding object as binding.
     */
    public Binding viewBinding;
    /**
     * Read from the post_type extra with 2 as the default, so a missing extra posts as a group.
     */
    public int postType;
    public String userType;
    public String profileId;
    public String privacy;
    /**
     * Starts empty and is replaced in onCreate by the session's district; state is handled the
     * same way with the session's state.
     */
    public String city = "";
    public String state = "";
    /** The chosen time as sent ("yyyy-MM-dd HH:mm:ss"); selectedTimes is what the form shows. */
    public String meetingTime = "";
    public String selectedTimes = "";
    public int meetingType;
    public final ArrayList<String> hashtags = new ArrayList<>();
    /** Hashtag chips; a tap adds the tag to the title (CallbackSwitch.onItemPosition). */
    public final ArrayList<String> suggestions = hashtags;
    public CategoryNameAdapter hashtagsAdapter;

    public static final class Binding {
        /** The title: handlers reach it as titleInput, hashtagInput and socialInput. */
        public final SocialAutoCompleteTextView titleInput;
        public final SocialAutoCompleteTextView hashtagInput;
        public final SocialAutoCompleteTextView socialInput;
        public final EditText linkInput;
        public final Spinner typeSpinner;
        public final TextView timeText;
        public final View clearTimeButton;
        public final RecyclerView hashtagsList;

        public Binding(NewMeetingActivity activity) {
            titleInput = activity.findViewById(R.id.title_input);
            // titleInput, hashtagInput and socialInput all hold the one title view, so text set
            // through any of them lands in the same field.
            hashtagInput = titleInput;
            socialInput = titleInput;
            linkInput = activity.findViewById(R.id.link_input);
            typeSpinner = activity.findViewById(R.id.type_spinner);
            timeText = activity.findViewById(R.id.time_text);
            clearTimeButton = activity.findViewById(R.id.clear_time_button);
            hashtagsList = activity.findViewById(R.id.hashtags_list);
        }
    }

    /** Shows progress and sends the meeting post; meetingType is sent as its privacy. */
    public static void createMeeting(NewMeetingActivity activity, String message, int meetingType) {
        // The progress dialog is shown before the request is queued, so it covers the whole wait
        // for the reply.
        ProgressHelper.show(activity, activity.getString(R.string.posting));
        String url = ApiUrls.NEW_MEETING_URL;
        // Expires any cached reply for the URL so that a second post does not get an old answer
        // back.
        activity.app.getRequestQueue().getCache().invalidate(url, true);
        Request request = new NewMeetingRequest(activity, url, new NewMeetingResponseListener(activity),
                new VolleyErrorLogger(), message, meetingType);
        // A 200000 ms timeout with one retry; the retry waits 200000 + 200000 = 400000 ms, so a
        // post can take about 600 s in all.
        request.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0F));
        activity.app.addToRequestQueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_meeting);
        app = App.instance;
        binding = new Binding(this);
        viewBinding = binding;

        // With no extra, the default of 2 leads to the GROUP branch below.
        postType = getIntent().getIntExtra("post_type", 2);
        privacy = getIntent().getStringExtra("privacy");
        // As on the new post screen: 0 posts as the user, 1 as a page, anything else as a group.
        String name;
        String picture;
        if (postType == 0) {
            userType = "USER";
            profileId = UserSession.getUserId();
            name = UserSession.getName();
            picture = UserSession.getProfileImage();
        } else {
            // Any value other than 0 and 1 counts as a group; for example, 2 or 5 both give
            // "GROUP".
            userType = postType == 1 ? "PAGE" : "GROUP";
            // For a page or a group, the id, name and picture come from the intent; for the user,
            // they come from UserSession.
            profileId = getIntent().getStringExtra("id");
            name = getIntent().getStringExtra("name");
            picture = getIntent().getStringExtra("profile_pic");
        }
        // City and state come from the session whoever posts, whether user, page or group.
        city = UserSession.getDistrict();
        state = UserSession.getState();
        ((TextView) findViewById(R.id.name_text)).setText(name);
        ((AvatarView) findViewById(R.id.avatar_view)).setAvatar(name,
                picture == null || picture.isEmpty() ? "" : ApiUrls.profilePicUrl + picture);

        // Position + 1 is sent as privacy_id: 1 public, 2 followers.
        ArrayAdapter<CharSequence> types = ArrayAdapter.createFromResource(this, R.array.meeting_privacy_options,
                android.R.layout.simple_spinner_item);
        types.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.typeSpinner.setAdapter(types);

        findViewById(R.id.close_button).setOnClickListener(v -> onBackPressed());
        // The kind tells the shared listener which button it serves: 0 opens the date-time picker,
        // 1 clears the time, 2 pastes the link and 3 posts.
        findViewById(R.id.select_time_button).setOnClickListener(new NewMeetingClickListener(this, 0));
        binding.clearTimeButton.setOnClickListener(new NewMeetingClickListener(this, 1));
        findViewById(R.id.paste_button).setOnClickListener(new NewMeetingClickListener(this, 2));
        findViewById(R.id.post_button).setOnClickListener(new NewMeetingClickListener(this, 3));
        // Puts the form into its no-time state, showing the placeholder and hiding the clear
        // button; it needs binding to be built first.
        clearSelectedTime();

        String url = ApiUrls.postTagsUrl;
        app.getRequestQueue().getCache().invalidate(url, true);
        // Asked for once per creation; HashtagsResponseListener gets this activity to fill
        // hashtags.
        app.addToRequestQueue(new NewMeetingRequest2(this, url, new HashtagsResponseListener(this), new EmptyErrorListener()));
    }

    /** Shows the time picked in the date-time dialog; time is sent as picked. */
    public void showSelectedTime(String time) {
        meetingTime = time;
        // Both fields hold the same picked string, so the time shown and the time sent always
        // match.
        selectedTimes = time;
        binding.timeText.setText(time);
        binding.clearTimeButton.setVisibility(View.VISIBLE);
    }

    public void clearSelectedTime() {
        meetingTime = "";
        selectedTimes = "";
        binding.timeText.setText(R.string.meeting_no_time);
        binding.clearTimeButton.setVisibility(View.GONE);
    }

    /** Shows the hashtags HashtagsResponseListener collected as chips under the title. */
    public void refreshHashtags() {
        // The adapter, layout manager and spacing decoration are set up only on the first call;
        // later calls only notify. Adding the decoration again would stack its margins on every
        // refresh.
        if (hashtagsAdapter == null) {
            binding.hashtagsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            hashtagsAdapter = new CategoryNameAdapter(hashtags);
            hashtagsAdapter.holder = new CallbackSwitch(this, 0);
            binding.hashtagsList.setAdapter(hashtagsAdapter);
            binding.hashtagsList.addItemDecoration(new SpacingDecoration(
                    getResources().getDimensionPixelOffset(R.dimen.chips_horizontal_margin),
                    getResources().getDimensionPixelOffset(R.dimen.chips_vertical_margin)));
        } else {
            hashtagsAdapter.notifyDataSetChanged();
        }
        // When no tags came back, the empty chip row is hidden.
        binding.hashtagsList.setVisibility(hashtags.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Leaving with a title or link typed asks first (NewMeetingDialogListener 0 leaves). */
    @Override
    public void onBackPressed() {
        // The check uses trim, so a title or link of spaces only counts as empty and leaves
        // without asking. A picked time alone does not bring up the dialog.
        if (binding.titleInput.getText().toString().trim().isEmpty()
                && binding.linkInput.getText().toString().trim().isEmpty()) {
            finish();
            return;
        }
        DialogCallback dialog = new DialogCallback(this);
        dialog.setMessage(getString(R.string.meeting_discard));
        // Yes runs NewMeetingDialogListener kind 0, which leaves the screen; No runs kind 1 with
        // the same dialog.
        dialog.setButton(DialogCallback.BUTTON_POSITIVE, getString(R.string.group_yes), new NewMeetingDialogListener(this, dialog, 0));
        dialog.setButton(DialogCallback.BUTTON_NEGATIVE, getString(R.string.group_no), new NewMeetingDialogListener(this, dialog, 1));
        dialog.show();
    }
}
