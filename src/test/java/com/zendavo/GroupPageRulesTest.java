/*
 * Checks the guard paths of the group and page screens: redirection when nobody is signed in,
 * on-screen checks that block a wizard step or a submit, a server refusal shown as a toast, a
 * failed load recovered by Retry, and the order of a page's posts after products are added. Each
 * test drives real activities through AppFlow and the helpers of GroupPageJobsTest, then checks
 * both the screen and the records kept by AppTestRunner.SERVER. That server is a static field used
 * by every test, so a test that makes an endpoint fail removes it again in a finally block.
 */
package com.zendavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zendavo.Activity.AddProductActivity;
import com.zendavo.Activity.CreateGroupActivity2;
import com.zendavo.Activity.EditGroupActivity;
import com.zendavo.Activity.GroupsPagesActivity;
import com.zendavo.Activity.SubscribeActivity;
import com.zendavo.Activity.ViewGroupActivity;
import com.zendavo.Activity.ViewPageActivity;

import app.social.FeedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.server.Store;

/** The rules and error paths the group and page jobs rest on. */
@RunWith(AppTestRunner.class)
public class GroupPageRulesTest {

    @Test
    public void signedOutUserIsSentToSubscribe() {
        // This test signs nobody up, so both create buttons must lead to SubscribeActivity instead
        // of a create screen.
        GroupsPagesActivity groups = AppFlow.start(GroupsPagesActivity.class);
        groups.findViewById(R.id.create_new_group).performClick();
        assertEquals(SubscribeActivity.class.getName(), AppFlow.nextStarted(groups).getComponent().getClassName());
        // The same activity opened with the extra "pages" set to true shows the pages view, whose
        // create button has its own id.
        GroupsPagesActivity pages = AppFlow.start(GroupsPagesActivity.class, new Intent().putExtra("pages", true));
        pages.findViewById(R.id.create_new_page).performClick();
        assertEquals(SubscribeActivity.class.getName(), AppFlow.nextStarted(pages).getComponent().getClassName());
    }

    @Test
    public void groupWizardNeedsAName() {
        AppFlow.signUp("9300000201", "Tara");
        CreateGroupActivity2 wizard = AppFlow.start(CreateGroupActivity2.class);
        // Step 0 is the wizard's first page; Next is clicked while the name field is still empty.
        View one = GroupPageJobsTest.step(wizard, 0).getView();
        one.findViewById(R.id.next).performClick();
        assertEquals(wizard.getString(R.string.please_enter_name), ((EditText) one.findViewById(R.id.name)).getError().toString());
        // The pager still being on item 0 shows that the failed check kept the wizard from moving
        // to the next step.
        assertEquals(0, wizard.binding.viewPager.getCurrentItem());
    }

    @Test
    public void productNeedsAnImage() throws Exception {
        AppFlow.signUp("9300000211", "Uma");
        Store.Page p = GroupPageJobsTest.pageOf(GroupPageJobsTest.me("9300000211"), "Uma Spices");
        ViewPageActivity page = GroupPageJobsTest.viewPage(p);
        AddProductActivity add = GroupPageJobsTest.click(page, R.id.add_product_button, AddProductActivity.class);
        AppFlow.type(add.binding.productNameInput, "Turmeric powder");
        AppFlow.type(add.binding.descriptionInput, "500 g");
        // The server's post count is read before the submit, so the equality at the end shows that
        // a submit without an image added nothing to it.
        int posts = AppTestRunner.SERVER.posts().size();
        add.findViewById(R.id.submit_button).performClick();
        assertEquals(add.getString(R.string.please_select_image), AppFlow.lastToast());
        // The form staying open lets the user pick an image and submit again.
        assertFalse(add.isFinishing());
        assertEquals(posts, AppTestRunner.SERVER.posts().size());
    }

    /** A blank name passes the screen's check; the server refuses it and its message is shown. */
    @Test
    public void refusedGroupEditShowsServerMessage() throws Exception {
        AppFlow.signUp("9300000221", "Vinod");
        Store.Group g = GroupPageJobsTest.groupOf(GroupPageJobsTest.me("9300000221"), "Sugarcane Hub", 1);
        ViewGroupActivity screen = GroupPageJobsTest.viewGroup(g);
        // On the signed-in user's own group the action button starts the edit screen, which
        // follow() turns into a running EditGroupActivity.
        screen.binding.actionButton.performClick();
        EditGroupActivity edit = AppFlow.follow(GroupPageJobsTest.nextScreen(screen), EditGroupActivity.class);
        // Three spaces are not empty text, so the screen's own check lets them through and the
        // request reaches the server.
        AppFlow.type(edit.binding.nameInput, "   ");
        edit.findViewById(R.id.update_button).performClick();
        // The wait ends only when the server's refusal text appears as the latest toast.
        AppFlow.idleUntil(() -> "Please enter the group name".equals(AppFlow.lastToast()));
        assertFalse(edit.isFinishing());
        // g is the server's own record, so the unchanged name shows the refused update was not
        // stored.
        assertEquals("Sugarcane Hub", g.name);
    }

    @Test
    public void groupThatFailsToLoadOffersRetry() throws Exception {
        AppFlow.signUp("9300000231", "Wasim");
        Store.Group g = GroupPageJobsTest.groupOf(GroupPageJobsTest.me("9300000231"), "Poultry Friends", 1);
        // Naming "groups/details" in the failing set makes the details load fail; the finally
        // block removes it even when an assertion throws, so the retry below and later tests get a
        // working endpoint.
        AppTestRunner.SERVER.failing.add("groups/details");
        ViewGroupActivity screen;
        try {
            // The group id is passed as a string extra ("" + g.id).
            screen = AppFlow.start(ViewGroupActivity.class, new Intent().putExtra("id", "" + g.id));
            AppFlow.idleUntil(() -> screen.binding.errorLayout.isShown());
            assertEquals(screen.getString(R.string.unable_to_load_details), screen.binding.errorText.getText().toString());
        } finally {
            AppTestRunner.SERVER.failing.remove("groups/details");
        }
        // Retry runs after the endpoint was restored, so the second load succeeds, fills the name
        // and shows the header.
        screen.findViewById(R.id.retry_button).performClick();
        AppFlow.idleUntil(() -> "Poultry Friends".contentEquals(screen.binding.nameText.getText()));
        assertTrue(screen.binding.headerLayout.isShown());
    }

    /** Back on the page after adding two products, its Posts tab shows each post once. */
    @Test
    public void pagePostsAfterAddingProducts() throws Exception {
        AppFlow.signUp("9300000261", "Ravi");
        Store.Page p = GroupPageJobsTest.pageOf(GroupPageJobsTest.me("9300000261"), "Ravi Seeds");
        ViewPageActivity screen = GroupPageJobsTest.viewPage(p);
        // The second tab (index 1) is selected before any product is added.
        screen.tabsBinding.viewPager.setCurrentItem(1);
        String[] names = {"Hybrid tomato seeds", "Okra seeds"};
        for (int i = 0; i < names.length; i++) {
            // Each product gets its own name and its own third argument (261, then 262); the
            // returned intent is the add screen the page started.
            Intent started = GroupPageJobsTest.addProduct(screen, names[i], 261 + i);
            // Delivering RESULT_OK for that intent is what the page receives when an add screen
            // finishes successfully, once per product.
            shadowOf(screen).receiveResult(started, Activity.RESULT_OK, null);
        }
        // The page's progress layout going to GONE marks the end of its reload.
        AppFlow.idleUntil(() -> screen.binding.progressLayout.getVisibility() == View.GONE);
        // get() throws if no visible FeedFragment exists, which fails the test instead of reading
        // the wrong list.
        FeedFragment posts = (FeedFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedFragment && f.isVisible()).findFirst().get();
        AppFlow.idleUntil(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) posts.binding.q).isRefreshing());
        // Two more seconds of main-looper time let any delayed list work run before the posts are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        java.util.List<String> shown = new java.util.ArrayList<>();
        // Null entries in the list are skipped so only real posts are compared.
        for (Object o : posts.posts) if (o != null) shown.add(((app.model.Post) o).text);
        // The expected list has the later product first and each product exactly once.
        assertEquals(java.util.Arrays.asList("Okra seeds", "Hybrid tomato seeds"), shown);
    }
}
