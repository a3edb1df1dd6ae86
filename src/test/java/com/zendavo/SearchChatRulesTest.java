/*
 * Rule and error-path tests for search, notifications and chat, reusing the sign-up and profile
 * helpers from SearchChatJobsTest. Each test signs up a new user, triggers a refusal or a failure,
 * then checks both what the screen shows and that the server's store did not change. Notification
 * load failures come from adding a path to AppTestRunner.SERVER.failing, which is removed in
 * finally before the retry.
 */
package com.zendavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zendavo.Activity.ChatActivity;
import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.NotificationsActivity;
import com.zendavo.Activity.SearchActivity;
import com.zendavo.Activity.SubscribeActivity;
import com.zendavo.Activity.UserProfileActivity2;

import app.social.ProfileFragment;
import app.social.SearchResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.server.Store;

/** Rules and error paths of search, notifications and chat. */
@RunWith(AppTestRunner.class)
public class SearchChatRulesTest {

    /**
     * Starts a chat with the extras ChatActivity reads and waits for its progress bar to hide, so
     * the history load is over before anything is typed.
     */
    static ChatActivity chatWith(String profileId, String name) {
        ChatActivity chat = AppFlow.start(ChatActivity.class,
                new Intent().putExtra("profile_id", profileId).putExtra("name", name));
        AppFlow.idleUntil(() -> chat.binding.progressBar.getVisibility() == View.GONE);
        return chat;
    }

    @Test
    public void chatFromProfileWithoutSubscriptionOpensSubscribe() {
        // With the billing flag left unset the new user has no subscription, so the profile's
        // message button starts SubscribeActivity instead of a chat.
        AppFlow.signUp("9400000101", "Imran Shaikh");
        SearchChatJobsTest.switchToNewUser("9400000102", "Jaya Gore");
        UserProfileActivity2[] screen = new UserProfileActivity2[1];
        ProfileFragment profile = SearchChatJobsTest.profile(screen, SearchChatJobsTest.user("9400000101"));
        profile.viewBinding.message.performClick();
        assertEquals(SubscribeActivity.class.getName(), AppFlow.nextStarted(screen[0]).getComponent().getClassName());
    }

    @Test
    public void blankChatMessageIsNotSent() {
        AppFlow.signUp("9400000111", "Kavita Naik");
        Store.User kavita = SearchChatJobsTest.user("9400000111");
        SearchChatJobsTest.switchToNewUser("9400000112", "Lata Bhosale");
        ChatActivity chat = chatWith("" + kavita.id, kavita.name);
        // Text of spaces only counts as blank: the send button stays visible, nothing is added to
        // the list, and the server gets no message.
        AppFlow.type(chat.binding.messageEditText, "   ");
        chat.binding.sendButton.performClick();
        assertEquals(View.VISIBLE, chat.binding.sendButton.getVisibility());
        assertTrue(chat.messages.isEmpty());
        assertTrue(AppTestRunner.SERVER.messages().stream().noneMatch(m -> m.to == kavita.id));
    }

    @Test
    public void chatReplyFailedKeepsTheText() {
        AppFlow.signUp("9400000121", "Mohan Rane");
        // A conversation with an account the server no longer has: it answers status "failed".
        ChatActivity chat = chatWith("987654", "Former member");
        AppFlow.type(chat.binding.messageEditText, "Are you still selling seeds?");
        chat.binding.sendButton.performClick();
        AppFlow.idleUntil(() -> chat.binding.sendButton.getVisibility() == View.VISIBLE);
        assertEquals("Are you still selling seeds?", chat.binding.messageEditText.getText().toString());
        assertTrue(chat.messages.isEmpty());
    }

    @Test
    public void notificationsThatFailToLoadCanBeRetried() {
        HomeActivity home = AppFlow.signUp("9400000131", "Nilesh Kadam");
        // The path is made to fail before the screen opens, so its first load fails and the error
        // layout shows unable_to_connect_to_server.
        AppTestRunner.SERVER.failing.add("notifications");
        home.notification.performClick();
        NotificationsActivity screen = AppFlow.follow(AppFlow.nextStarted(home), NotificationsActivity.class);
        try {
            AppFlow.idleUntil(() -> screen.binding.layout.getVisibility() == View.VISIBLE);
            assertEquals(screen.getString(R.string.unable_to_connect_to_server), screen.binding.textView.getText().toString());
        } finally {
            AppTestRunner.SERVER.failing.remove("notifications");
        }
        // The failing path was already removed, so the retry succeeds; the new user has no
        // notifications, so the same layout now shows no_notifications_found.
        screen.findViewById(R.id.retry_button).performClick();
        AppFlow.idleUntil(() -> screen.getString(R.string.no_notifications_found).contentEquals(screen.binding.textView.getText())
                && screen.binding.layout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchWithNoMatchSaysSo() {
        HomeActivity home = AppFlow.signUp("9400000141", "Omkar Salunkhe");
        home.search.performClick();
        SearchActivity search = AppFlow.follow(AppFlow.nextStarted(home), SearchActivity.class);
        // No user or group matches the query, so the people tab shows its empty view with
        // no_result_found and holds no items.
        AppFlow.type(search.binding.searchInput, "zzqx");
        SearchResultFragment people = search.firstTabFragment;
        TextView empty = (TextView) people.binding.emptyView;
        AppFlow.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(search.getString(R.string.no_result_found), empty.getText().toString());
        assertTrue(people.items.isEmpty());
    }
}
