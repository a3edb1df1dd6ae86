/*
 * Checks the error and validation paths of the farm services: weather with location off, a
 * question without a subject, a ticket without a crop, a ticket id the server does not know, and a
 * weather request that fails and is then retried. It reuses ServicesJobsTest's static helpers and
 * its SIM-country setup, and makes the server fail on purpose by adding a request name to
 * AppTestRunner.SERVER.failing.
 */
package com.zendavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.zendavo.Activity.AskQuestionActivity;
import com.zendavo.Activity.CropProtectionActivity;
import com.zendavo.Activity.CropProtectionCreateTicketActivity;
import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.TicketDetailsActivity;
import com.zendavo.Activity.WeatherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.network.UserSession;
import app.social.WeatherFragment;
import billing.BillingConnection;

/** The rules and error paths the farm services rest on. */
@RunWith(AppTestRunner.class)
public class ServicesRulesTest {

    @Before
    public void inIndia() {
        // A throwaway ServicesJobsTest is created only to run its inIndia setup, so the grid
        // indexes match the ones those tests use.
        new ServicesJobsTest().inIndia();
    }

    @After
    public void unpaid() {
        // The static paid flag and the server's failing set both outlive a test, so both are reset
        // after each one.
        BillingConnection.paid = false;
        AppTestRunner.SERVER.failing.clear();
    }

    @Test
    public void weatherWithoutLocationAccessShowsSettingsPrompt() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both the GPS and network providers are turned off. The weather entry (index 4) is tapped
        // with openServiceTap alone, because no screen is expected to start.
        org.robolectric.Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        org.robolectric.Shadows.shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        HomeActivity home = AppFlow.signUp("9500000101", "No Gps Farmer");
        AppFlow.idleUntil(() -> home.feedFragment.menuAdapter != null);
        ServicesJobsTest.openServiceTap(home, 4);
        // The latest AlertDialog must be showing, and its message must begin with "Location is not
        // enabled".
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertTrue(org.robolectric.Shadows.shadowOf(prompt).getMessage().toString().startsWith("Location is not enabled"));
        // Every intent Home started is drained and checked. Intents without a component pass, and
        // none may name WeatherActivity.
        for (Intent started; (started = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent() == null
                    || !started.getComponent().getClassName().equals(WeatherActivity.class.getName()));
        }
    }

    @Test
    public void questionNeedsSubject() {
        AppFlow.signUp("9500000102", "Quiet Farmer");
        AskQuestionActivity ask = AppFlow.start(AskQuestionActivity.class);
        AppFlow.type(ask.binding.messageInput, "Which seed is best?");
        ask.findViewById(R.id.submit_button).performClick();
        // The subject field's error is set as soon as submit is clicked. The idle pass afterwards
        // gives any request time to reach the server before the test checks that nothing was
        // stored.
        assertEquals(ask.getString(R.string.please_enter_subject), ask.binding.subjectInput.getError().toString());
        AppFlow.idleUntil(() -> true);
        assertTrue(AppTestRunner.SERVER.questions().stream().noneMatch(q -> q.message.equals("Which seed is best?")));
    }

    @Test
    public void ticketNeedsCrop() {
        BillingConnection.paid = true;
        HomeActivity home = AppFlow.signUp("9500000103", "Hasty Farmer");
        AppFlow.idleUntil(UserSession::isSubscribed);
        CropProtectionActivity crops = AppFlow.follow(ServicesJobsTest.openService(home, 0), CropProtectionActivity.class);
        crops.binding.fab.performClick();
        CropProtectionCreateTicketActivity create = AppFlow.follow(AppFlow.nextStarted(crops), CropProtectionCreateTicketActivity.class);
        // The crop list is waited for but left unchosen. Submitting must then show the
        // please_select_crop toast and store no ticket.
        AppFlow.idleUntil(() -> create.binding.cropSpinner.getCount() > 1);
        AppFlow.type(create.binding.subjectInput, "Pests");
        AppFlow.type(create.binding.messageInput, "Small green insects.");
        create.findViewById(R.id.submit_button).performClick();
        assertEquals(create.getString(R.string.please_select_crop), AppFlow.lastToast());
        assertTrue(AppTestRunner.SERVER.tickets().stream().noneMatch(t -> t.subject.equals("Pests")));
    }

    @Test
    public void ticketNotFoundShowsNoDetails() {
        HomeActivity home = AppFlow.signUp("9500000104", "Curious Farmer");
        // Ticket id 987654 has no ticket on the server. Once loading ends the overlay must stay
        // visible and the subject text must stay empty.
        TicketDetailsActivity details = AppFlow.follow(
                new Intent(home, TicketDetailsActivity.class).putExtra("id", 987654), TicketDetailsActivity.class);
        AppFlow.idleUntil(() -> details.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, details.binding.loadingOverlay.getVisibility());
        assertEquals("", details.binding.subjectText.getText().toString());
    }

    @Test
    public void weatherRequestFailsThenReloads() {
        ServicesJobsTest.locatedInPune();
        // Adding "weather" to failing before sign-up makes the weather request fail from the
        // start. Once the reload layout shows unable_to_load_weather, the entry is removed and the
        // reload button must bring back more than one item.
        AppTestRunner.SERVER.failing.add("weather");
        HomeActivity home = AppFlow.signUp("9500000105", "Patient Farmer");
        WeatherActivity weather = AppFlow.follow(ServicesJobsTest.openService(home, 4), WeatherActivity.class);
        WeatherFragment forecast = (WeatherFragment)
                weather.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppFlow.idleUntil(() -> ((View) forecast.binding.reloadLayout).getVisibility() == View.VISIBLE);
        assertEquals(weather.getString(R.string.unable_to_load_weather),
                ((TextView) forecast.binding.reloadMessage).getText().toString());
        AppTestRunner.SERVER.failing.remove("weather");
        ((View) forecast.binding.reload).performClick();
        AppFlow.idleUntil(() -> forecast.items.size() > 1);
    }
}
