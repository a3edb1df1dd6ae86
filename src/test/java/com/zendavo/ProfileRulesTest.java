/*
 * Robolectric tests, run by AppTestRunner, that drive the profile screens through AppFlow and
 * check their validation and error paths against the test server held in AppTestRunner.SERVER.
 * Each test signs a new user up first, so the server holds a record to compare with, then acts on
 * a screen and reads the server's store to confirm that nothing refused or invalid was written.
 * Server failures are forced by adding a request path to SERVER.failing, and the test removes it
 * in a finally block so later tests get normal answers.
 */
package com.zendavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zendavo.Activity.AcademicDetailsActivity;
import com.zendavo.Activity.AddNewCropActivity;
import com.zendavo.Activity.CompleteProfileActivity;
import com.zendavo.Activity.InstitutionDetailsActivity;
import com.zendavo.Activity.UserProfileActivity2;

import app.social.ProfileFragment;
import app.ui.ProgressHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The checks and error paths the profile jobs rest on. */
@RunWith(AppTestRunner.class)
public class ProfileRulesTest {

    /**
     * Builds the explicit intent whose "profile_id" extra UserProfileActivity2 reads, then starts
     * the screen through AppFlow; the id travels as a string, so callers pass numeric ids as text.
     */
    static UserProfileActivity2 profileOf(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity2.class);
        intent.putExtra("profile_id", id);
        return AppFlow.start(UserProfileActivity2.class, intent);
    }

    @Test
    public void formsCheckTheirRequiredFieldsBeforeSending() {
        AppFlow.signUp("9200000501", "Nita Shah");
        // The suggestion count is read before any form is used, so the last assertion can show
        // that the empty crop form sent nothing.
        int suggestions = AppTestRunner.SERVER.cropSuggestions().size();

        CompleteProfileActivity form = AppFlow.start(CompleteProfileActivity.class);
        // Waits until the form shows the name it loaded for the signed-up user, so the values
        // typed next are not replaced when that load arrives.
        AppFlow.idleUntil(() -> "Nita Shah".equals(form.binding.nameInput.getText().toString()));
        AppFlow.type(form.binding.nameInput, "");
        form.findViewById(R.id.update_button).performClick();
        assertEquals(form.getString(R.string.please_enter_name), form.binding.nameInput.getError().toString());
        AppFlow.type(form.binding.nameInput, "Nita R Shah");
        // Five digits fail the mobile check; only the presence of an error is asserted, not its
        // text.
        AppFlow.type(form.binding.mobileInput, "92000");
        form.findViewById(R.id.update_button).performClick();
        assertNotNull(form.binding.mobileInput.getError());
        AppFlow.type(form.binding.mobileInput, "9200000501");
        // Each step first corrects the field that failed on the previous click, so the next click
        // reaches a later check; "nita@" has no domain part and fails the email check.
        AppFlow.type(form.binding.emailInput, "nita@");
        form.findViewById(R.id.update_button).performClick();
        assertEquals(form.getString(R.string.please_enter_valid_email), form.binding.emailInput.getError().toString());
        // After three refused clicks the form is still open, so no update went through.
        assertFalse(form.isFinishing());

        AcademicDetailsActivity academic = AppFlow.start(AcademicDetailsActivity.class);
        AppFlow.type(academic.binding.collegeInput, "College of Agriculture");
        // Only the college is filled, so the empty subject field gets the error.
        academic.findViewById(R.id.update_button).performClick();
        assertNotNull(academic.binding.subjectInput.getError());

        InstitutionDetailsActivity inst = AppFlow.start(InstitutionDetailsActivity.class);
        // A two-digit year is rejected even though the address is filled.
        AppFlow.type(inst.binding.yearInput, "98");
        AppFlow.type(inst.binding.addressInput, "Pune");
        inst.findViewById(R.id.update_button).performClick();
        assertNotNull(inst.binding.yearInput.getError());

        AddNewCropActivity add = AppFlow.start(AddNewCropActivity.class);
        add.findViewById(R.id.add_button).performClick();
        assertNotNull(((EditText) add.binding.nameInput).getError());
        // Name unchanged, specialization and institution address still empty, and no new crop
        // suggestion: none of the refused forms reached the server.
        assertEquals("Nita Shah", AppTestRunner.SERVER.userByMobile("9200000501").name);
        assertEquals("", AppTestRunner.SERVER.userByMobile("9200000501").specialization);
        assertEquals("", AppTestRunner.SERVER.userByMobile("9200000501").instAddress);
        assertEquals(suggestions, AppTestRunner.SERVER.cropSuggestions().size());
    }

    @Test
    public void profileUpdateRefusedByServerKeepsTheForm() throws Exception {
        // Another account already holds the mobile number the form will try to claim, so the
        // server refuses the update.
        ProfileJobsTest.Fixtures.user("9200000511", "Taken Number");
        AppFlow.signUp("9200000512", "Arun Pillai");
        CompleteProfileActivity form = AppFlow.start(CompleteProfileActivity.class);
        AppFlow.idleUntil(() -> "Arun Pillai".equals(form.binding.nameInput.getText().toString()));
        AppFlow.type(form.binding.nameInput, "Arun K Pillai");
        AppFlow.type(form.binding.mobileInput, "9200000511");
        form.findViewById(R.id.update_button).performClick();
        // The progress dialog clearing is the only sign that the refused request has finished, so
        // the test waits on it before checking.
        AppFlow.idleUntil(() -> ProgressHelper.dialog == null);
        assertFalse(form.isFinishing());
        assertEquals("Arun Pillai", AppTestRunner.SERVER.userByMobile("9200000512").name);
    }

    @Test
    public void unknownProfileShowsTheServersMessage() {
        AppFlow.signUp("9200000521", "Deepa Iyer");
        // The profile id names no account; the fragment shows the server's own error message word
        // for word.
        ProfileFragment f = profileOf("999999").profileFragment;
        AppFlow.idleUntil(() -> f.viewBinding.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("User not found", f.viewBinding.errorText.getText().toString());
    }

    @Test
    public void profileThatCannotLoadSaysSo() {
        AppFlow.signUp("9200000531", "Mohan Lal");
        // With users/profile failing, the fragment shows the app's own string rather than a server
        // message, and followState stays null because no details loaded.
        AppTestRunner.SERVER.failing.add("users/profile");
        try {
            ProfileFragment f = profileOf("" + AppTestRunner.SERVER.userByMobile("9200000531").id).profileFragment;
            AppFlow.idleUntil(() -> f.viewBinding.errorLayout.getVisibility() == View.VISIBLE);
            assertEquals(f.getString(R.string.unable_to_load_details), f.viewBinding.errorText.getText().toString());
            assertTrue(f.followState == null);
        } finally {
            AppTestRunner.SERVER.failing.remove("users/profile");
        }
    }
}
