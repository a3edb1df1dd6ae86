/*
 * End-to-end tests of search, notifications, the inbox and chat, each acting as two users on one
 * device by signing out and then signing up or back in. The server's store, AppTestRunner.SERVER,
 * is used both to create data and to check what the app sent. The static helpers are shared with
 * SearchChatRulesTest: user reads a store record by mobile, profile opens a profile and waits for
 * its details, row lays a RecyclerView out so its view holders exist, and fromOtherDevice posts
 * straight to the server as another user, like a second phone. Screens are followed through the
 * intents each one starts, read with AppFlow.nextStarted and opened with AppFlow.follow.
 */
package com.zendavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.zendavo.Activity.ChatActivity;
import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.MessagingActivity;
import com.zendavo.Activity.NotificationsActivity;
import com.zendavo.Activity.SearchActivity;
import com.zendavo.Activity.UserProfileActivity2;
import com.zendavo.Activity.ViewGroupActivity;
import com.zendavo.Util.App;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import app.feed.AvatarViewHolder;
import app.feed.ChatMeViewHolder;
import app.feed.ChatOtherViewHolder;
import app.feed.ConversationViewHolder;
import app.feed.ProfileViewHolder2;
import app.network.UserSession;
import app.social.ProfileFragment;
import app.social.SearchResultFragment;
import billing.BillingConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

@RunWith(AppTestRunner.class)
public class SearchChatJobsTest {

    /**
     * Returns the record as the server holds it at the time of the call, so tests call it again
     * after an action to see its effect.
     */
    static Store.User user(String mobile) {
        return AppTestRunner.SERVER.userByMobile(mobile);
    }

    /** Signs out, and forgets the screens the earlier user's screens started. */
    static void signOut() {
        // Robolectric's getNextStartedActivity removes the intent it returns, so the empty loop
        // drains every intent queued so far; without it, a later nextStarted could return a screen
        // the previous user started.
        App.logout();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Signs the shown user out, then signs another new user up. */
    static HomeActivity switchToNewUser(String mobile, String name) {
        signOut();
        return AppFlow.signUp(mobile, name);
    }

    /** Signs out and back in as an existing user through the app's OTP sign-in; Home is returned. */
    static HomeActivity signBackIn(String mobile) {
        signOut();
        // signInWithOtp yields the intent that the sign-in flow ends with, and follow opens it as
        // HomeActivity.
        return AppFlow.follow(AppFlow.signInWithOtp(mobile), HomeActivity.class);
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only when laid out, so it is measured and laid out
        // into a 480 by 2000 box; without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    static List<Store.Message> messagesBetween(Store.User a, Store.User b) {
        // Keeps messages in either direction between the two users and drops every other pair; for
        // users 1 and 2, messages 1→2 and 2→1 stay, while 1→3 is removed.
        List<Store.Message> all = AppTestRunner.SERVER.messages();
        all.removeIf(m -> !((m.from == a.id && m.to == b.id) || (m.from == b.id && m.to == a.id)));
        return all;
    }

    /** A user's profile screen with its details loaded. */
    static ProfileFragment profile(UserProfileActivity2[] out, Store.User of) {
        // The one-element array hands the started activity back to callers, who need it to read
        // the intents that screen starts.
        out[0] = AppFlow.start(UserProfileActivity2.class, new Intent().putExtra("profile_id", "" + of.id));
        ProfileFragment fragment = out[0].profileFragment;
        // Waits until followState has loaded and carries this user's name, so details from an
        // earlier profile cannot satisfy the wait.
        AppFlow.idleUntil(() -> fragment.followState != null && of.name.equals(fragment.followState.name));
        return fragment;
    }

    /** Another device, signed in as from, sends a request (form fields in params) to the server. */
    static void fromOtherDevice(Store.User from, String path, String params) throws Exception {
        // The body is form-encoded: the sender's id, its first access token URL-encoded as UTF-8,
        // then params appended as given, so callers must pass params already encoded, with spaces
        // written as "+".
        String body = "id=" + from.id + "&accessToken=" + URLEncoder.encode(from.tokens.iterator().next(), "UTF-8") + "&" + params;
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestRunner.SERVER.url() + path).openConnection();
        // Enabling output makes HttpURLConnection send a POST carrying the body.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Only a 200 reply is accepted; the input stream is then closed to finish the exchange.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    @Test
    public void searchFindsPeopleAndGroupsAndOpensThem() throws Exception {
        AppFlow.signUp("9400000001", "Sunita Waghmare");
        // The group is created on the server as the first user, so the app can only find it
        // through search.
        fromOtherDevice(user("9400000001"), "groups/create", "name=Waghmare+Onion+Growers&privacy_id=1");
        HomeActivity home = switchToNewUser("9400000002", "Kiran Jadhav");
        home.search.performClick();
        SearchActivity search = AppFlow.follow(AppFlow.nextStarted(home), SearchActivity.class);
        // The lowercase query matches both the capitalised surname and the group name, so the
        // match ignores case.
        AppFlow.type(search.binding.searchInput, "waghmare");
        SearchResultFragment people = search.firstTabFragment;
        AppFlow.idleUntil(() -> people.items.size() == 1);
        ProfileViewHolder2 result = (ProfileViewHolder2) row((RecyclerView) people.binding.recyclerView, 0);
        assertEquals("Sunita Waghmare", result.nameText.getText().toString());
        result.itemView.performClick();
        Intent opened = AppFlow.nextStarted(search);
        assertEquals(UserProfileActivity2.class.getName(), opened.getComponent().getClassName());
        // The profile screen receives the store id, as text, in its "profile_id" extra.
        assertEquals("" + user("9400000001").id, opened.getStringExtra("profile_id"));

        // The groups tab searches the same words.
        search.binding.viewPager.setCurrentItem(2);
        SearchResultFragment groups = search.thirdTabFragment;
        AppFlow.idleUntil(() -> groups.items.size() == 1);
        ProfileViewHolder2 group = (ProfileViewHolder2) row((RecyclerView) groups.binding.recyclerView, 0);
        assertEquals("Waghmare Onion Growers", group.nameText.getText().toString());
        group.itemView.performClick();
        opened = AppFlow.nextStarted(search);
        assertEquals(ViewGroupActivity.class.getName(), opened.getComponent().getClassName());
        Store.Group stored = AppTestRunner.SERVER.groups().stream().filter(g -> g.name.equals("Waghmare Onion Growers")).findFirst().get();
        // The group screen receives the group's store id in an "id" extra rather than
        // "profile_id".
        assertEquals("" + stored.id, opened.getStringExtra("id"));
    }

    @Test
    public void notificationsListMarkReadAndOpenWhatTheyAreAbout() {
        AppFlow.signUp("9400000011", "Anil Shinde");
        switchToNewUser("9400000012", "Bharat More");
        Store.User anil = user("9400000011");
        ProfileFragment anilsProfile = profile(new UserProfileActivity2[1], anil);
        // Following the first user makes the server store a notification for that user; the wait
        // is on the store, not the screen.
        anilsProfile.viewBinding.followButton.performClick();
        AppFlow.idleUntil(() -> AppTestRunner.SERVER.notifications().stream().anyMatch(n -> n.userId == anil.id));

        HomeActivity home = signBackIn("9400000011");
        AppFlow.idleUntil(() -> home.notificationCount.getVisibility() == View.VISIBLE);
        // After signing back in as the followed user, Home's badge shows the single unread
        // notification.
        assertEquals("1", home.notificationCount.getText().toString());
        home.notification.performClick();
        NotificationsActivity screen = AppFlow.follow(AppFlow.nextStarted(home), NotificationsActivity.class);
        AppFlow.idleUntil(() -> screen.notifications.size() == 1);
        AvatarViewHolder item = (AvatarViewHolder) row(screen.binding.recyclerView, 0);
        // The row text is built from the follower's name.
        assertEquals("Bharat More started following you", item.textView.getText().toString());
        // Shown means read: the server stores it and Home's count follows.
        AppFlow.idleUntil(() -> AppTestRunner.SERVER.notifications().stream().allMatch(n -> n.userId != anil.id || n.read));
        AppFlow.idleUntil(() -> home.notificationCount.getVisibility() == View.GONE);

        // Tapping the notification opens the follower's profile.
        item.layoutView.performClick();
        Intent opened = AppFlow.nextStarted(screen);
        assertEquals(UserProfileActivity2.class.getName(), opened.getComponent().getClassName());
        assertEquals("" + user("9400000012").id, opened.getStringExtra("profile_id"));
    }

    @Test
    public void conversationsListWithUnreadCountsOpensTheChat() {
        AppFlow.signUp("9400000021", "Chetan Pawar");
        switchToNewUser("9400000022", "Deepa Kale");
        Store.User chetan = user("9400000021");
        // ChatActivity is started with the same "profile_id" and "name" extras it reads when
        // opened from elsewhere, and the hidden progress bar marks the end of its history load.
        ChatActivity chat = AppFlow.start(ChatActivity.class,
                new Intent().putExtra("profile_id", "" + chetan.id).putExtra("name", chetan.name));
        AppFlow.idleUntil(() -> chat.binding.progressBar.getVisibility() == View.GONE);
        AppFlow.type(chat.binding.messageEditText, "Is urea in stock?");
        chat.binding.sendButton.performClick();
        // Waits until the server holds the message before the receiver signs back in.
        AppFlow.idleUntil(() -> messagesBetween(chetan, user("9400000022")).size() == 1);

        HomeActivity home = signBackIn("9400000021");
        AppFlow.idleUntil(() -> home.messagesCount.getVisibility() == View.VISIBLE);
        assertEquals("1", home.messagesCount.getText().toString());
        home.messages.performClick();
        MessagingActivity inbox = AppFlow.follow(AppFlow.nextStarted(home), MessagingActivity.class);
        AppFlow.idleUntil(() -> inbox.messages.size() == 1);
        ConversationViewHolder conversation = (ConversationViewHolder) row(inbox.binding.recyclerView, 0);
        assertEquals("Deepa Kale", conversation.nameView.getText().toString());
        assertEquals("Is urea in stock?", conversation.messageView.getText().toString());
        // The conversation row carries the unread count, shown and set to 1.
        assertEquals("1", conversation.countView.getText().toString());
        assertEquals(View.VISIBLE, conversation.countView.getVisibility());

        conversation.itemView.performClick();
        ChatActivity opened = AppFlow.follow(AppFlow.nextStarted(inbox), ChatActivity.class);
        // The chat opened from the inbox targets the sender's id, taken from the conversation row.
        assertEquals("" + user("9400000022").id, opened.profileId);
        AppFlow.idleUntil(() -> opened.messages.size() == 1);
        ChatOtherViewHolder received = (ChatOtherViewHolder) row(opened.binding.recyclerView, 0);
        assertEquals("Is urea in stock?", received.messageText.getText().toString());
        // Opening the conversation marked the stored message read on the server.
        assertTrue(messagesBetween(chetan, user("9400000022")).get(0).read);
    }

    @Test
    public void chatFromProfileSendsTextAndPhotoAndShowsArrivingMessage() throws Exception {
        AppFlow.signUp("9400000031", "Ganesh Patil");
        // Chat from a profile is for subscribers: the store (billing stand-in) holds Hema's plan.
        BillingConnection.paid = true;
        // The paid flag is reset in finally so later tests start unsubscribed; the new user signs
        // up while it is set, and the test waits until the session reports the subscription.
        try {
            switchToNewUser("9400000032", "Hema Desai");
            AppFlow.idleUntil(UserSession::isSubscribed);
        } finally {
            BillingConnection.paid = false;
        }
        Store.User ganesh = user("9400000031");
        Store.User hema = user("9400000032");
        UserProfileActivity2[] profileScreen = new UserProfileActivity2[1];
        ProfileFragment ganeshsProfile = profile(profileScreen, ganesh);
        // Because this user is subscribed, the profile's message button opens the chat itself.
        ganeshsProfile.viewBinding.message.performClick();
        ChatActivity chat = AppFlow.follow(AppFlow.nextStarted(profileScreen[0]), ChatActivity.class);
        assertEquals("Ganesh Patil", chat.binding.titleText.getText().toString());
        AppFlow.idleUntil(() -> chat.binding.progressBar.getVisibility() == View.GONE);

        AppFlow.type(chat.binding.messageEditText, "Need 10 bags of DAP");
        chat.binding.sendButton.performClick();
        AppFlow.idleUntil(() -> chat.messages.size() == 1);
        // Own messages use ChatMeViewHolder, and the input is cleared once the text is sent.
        assertEquals("Need 10 bags of DAP", ((ChatMeViewHolder) row(chat.binding.recyclerView, 0)).messageText.getText().toString());
        assertEquals("", chat.binding.messageEditText.getText().toString());
        Store.Message text = messagesBetween(ganesh, hema).get(0);
        // The stored sender is the signed-in user, not the profile's owner.
        assertEquals(hema.id, text.from);
        assertEquals("Need 10 bags of DAP", text.value);

        // A photo picked from the gallery, sent from the popup that shows it.
        Uri photo = Uri.parse("content://gallery.photos/7");
        // The bytes registered under the content URI are what the app reads once the picker
        // returns that URI.
        shadowOf(chat.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        chat.findViewById(R.id.attach_button).performClick();
        // The attach button starts a picker for a result; returning RESULT_OK with the photo URI
        // opens the popup whose send button uploads it.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        chat.attachmentPopup.findViewById(R.id.attachment_send).performClick();
        // Index 0 now holds the image, the second message sent, so the chat list puts the newest
        // message first.
        AppFlow.idleUntil(() -> chat.messages.size() == 2);
        Store.Message image = messagesBetween(ganesh, hema).get(1);
        assertEquals("image", image.type);
        assertEquals("image", chat.messages.get(0).messageType);
        // The server stores only the uploaded file's name, while the app shows the full URL: the
        // server URL, then "uploads/", then that name.
        assertEquals(AppTestRunner.SERVER.url() + "uploads/" + image.value, chat.messages.get(0).messageValue);

        // Ganesh answers from his phone; the push reaches this device as the "messages" broadcast.
        fromOtherDevice(ganesh, "chat/send", "profile_id=" + hema.id + "&message_type=text&message=Sending+them+tomorrow");
        // The service is built by Robolectric and its handler is called directly with the push's
        // data map.
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        push.onMessageReceived(new RemoteMessage(Map.of("screen", "message", "user_id", "" + ganesh.id,
                "message", "Sending them tomorrow")));
        AppFlow.idleUntil(() -> chat.messages.size() == 3);
        // The newest message, at row 0, is the other user's reply, shown with ChatOtherViewHolder.
        ChatOtherViewHolder answer = (ChatOtherViewHolder) row(chat.binding.recyclerView, 0);
        assertEquals("Sending them tomorrow", answer.messageText.getText().toString());
    }
}
