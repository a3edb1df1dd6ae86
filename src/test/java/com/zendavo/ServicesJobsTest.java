/*
 * Drives the app's farm service screens end to end under Robolectric, with a newly signed-up user
 * in each test and the test server at AppTestRunner.SERVER. Most tests sign up through AppFlow,
 * tap one entry of the Home feed's services grid with openService, and follow the started intent
 * into that screen. They then fill spinners and inputs with pick and AppFlow.type, and wait with
 * waitShows or AppFlow.idleUntil until views or server records change. ServicesRulesTest also uses
 * the static helpers inIndia, openService, openServiceTap and locatedInPune.
 * BillingConnection.paid is a static flag that some tests set to true and the @After hook resets.
 */
package com.zendavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.Activity.AgriCalenderActivity;
import com.zendavo.Activity.AskQuestionActivity;
import com.zendavo.Activity.BlogRequestActivity;
import com.zendavo.Activity.CropProtectionActivity;
import com.zendavo.Activity.CropProtectionCreateTicketActivity;
import com.zendavo.Activity.FAQActivity;
import com.zendavo.Activity.FullPdfActivity;
import com.zendavo.Activity.GovtSchemesActivity;
import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.LegalActivity;
import com.zendavo.Activity.MagazineActivity;
import com.zendavo.Activity.MandiActivity;
import com.zendavo.Activity.MyQuestionsActivity;
import com.zendavo.Activity.MyTicketsActivity;
import com.zendavo.Activity.SoilTestingActivity;
import com.zendavo.Activity.SoilTestingLabsListActivity;
import com.zendavo.Activity.SplashActivity;
import com.zendavo.Activity.SubscribeActivity;
import com.zendavo.Activity.TicketDetailsActivity;
import com.zendavo.Activity.WeatherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.feed.ButtonMenuAdapter;
import app.feed.TicketViewHolder;
import app.model.Weather;
import app.network.UserSession;

import billing.BillingConnection;

import stubs.server.Store;

@RunWith(AppTestRunner.class)
public class ServicesJobsTest {

    /**
     * Robolectric's TelephonyManager shadow gets the SIM country "in" before every test, and the
     * grid indexes 0 to 7 passed to openService depend on that grid.
     */
    @Before
    public void inIndia() {
        // The services grid has eight entries for a device in India.
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso("in");
    }

    /**
     * BillingConnection.paid is static, so a true value would otherwise carry into the next test.
     * Resetting it after each test makes every test start unpaid.
     */
    @After
    public void unpaid() {
        BillingConnection.paid = false;
    }

    /** Taps entry index of the services grid on the Home feed; returns the screen it starts. */
    static Intent openService(HomeActivity home, int index) {
        // Tapping and reading the started intent are two steps, so openServiceTap can be used
        // alone when a tap should start no screen. In these tests index 0 opens crop protection, 1
        // magazines, 2 the blog address, 3 mandi, 4 weather, 5 the calendar, 6 soil testing and 7
        // government schemes.
        openServiceTap(home, index);
        return AppFlow.nextStarted(home);
    }

    static void openServiceTap(HomeActivity home, int index) {
        // menuAdapter is null until the feed fragment sets it, and the next lines would fail on
        // null, so the wait comes first.
        AppFlow.idleUntil(() -> home.feedFragment.menuAdapter != null);
        ButtonMenuAdapter grid = home.feedFragment.menuAdapter;
        // The row is not looked up in the laid-out grid. A fresh view holder is created with a
        // throwaway FrameLayout parent and bound to the wanted position, so the tap works whether
        // or not that row is on screen.
        RecyclerView.ViewHolder holder = grid.createViewHolder(new FrameLayout(home), 0);
        grid.bindViewHolder(holder, index);
        // The click goes to the bound row's layout_buttons view, which is where these tests expect
        // the service screen to be started from.
        holder.itemView.findViewById(R.id.layout_buttons).performClick();
    }

    /** Whether a shown TextView under root contains text. */
    static boolean shows(View root, String text) {
        // A depth-first search. A TextView matches only when its text contains the string and
        // isShown is true, which needs the view and all its ancestors to be visible and attached
        // to a window, so hidden text never counts.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        // A ViewGroup is searched child by child and the search stops at the first match. Any
        // other kind of view gives false.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static void waitShows(android.app.Activity activity, String text) {
        // The search starts at the window's decor view, so toolbar text counts as well as content
        // text. The wait lasts until the text appears.
        AppFlow.idleUntil(() -> shows(activity.getWindow().getDecorView(), text));
    }

    /** Picks the spinner entry with the given text, as a user's tap does. */
    static void pick(Spinner spinner, String text) {
        // Waits for more than one entry so that a list that is still being filled is not searched
        // too early.
        AppFlow.idleUntil(() -> spinner.getCount() > 1);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Entries are compared with String.valueOf, so the item's toString must equal the text
            // exactly. The first matching position is selected.
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(text)) {
                spinner.setSelection(i);
                // The idle pass with a condition that is already true gives the selection's
                // follow-up work a turn before the caller moves on, for example to the next
                // spinner.
                AppFlow.idleUntil(() -> true);
                return;
            }
        }
        // No entry matched, so the test fails and names the missing text.
        throw new AssertionError("no entry " + text);
    }

    @Test
    public void mandiShowsRatesOfChosenDistrict() {
        HomeActivity home = AppFlow.signUp("9500000001", "Mandi Farmer");
        MandiActivity mandi = AppFlow.follow(openService(home, 3), MandiActivity.class);
        // State, then district, then city are picked in that order, because each lower list is
        // expected to fill only after the one above it is chosen.
        pick(mandi.binding.stateSpinner, "Maharashtra");
        pick(mandi.binding.districtSpinner, "Pune");
        pick(mandi.binding.citySpinner, "Baramati");
        // Exactly two rates are expected for the chosen city, and each one must name the Baramati
        // market.
        AppFlow.idleUntil(() -> mandi.mandiRates.size() == 2);
        assertTrue(mandi.mandiRates.stream().allMatch(rate -> rate.market.equals("Baramati")));
        // After saving, the header must read "Pune, Maharashtra", the selection layout must be
        // hidden and the list must show a Soybean rate.
        mandi.findViewById(R.id.save_button).performClick();
        waitShows(mandi, "Pune, Maharashtra");
        assertEquals(View.GONE, mandi.binding.selectionLayout.getVisibility());
        waitShows(mandi, "Soybean");
    }

    @Test
    public void govtSchemesListed() {
        HomeActivity home = AppFlow.signUp("9500000002", "Scheme Farmer");
        GovtSchemesActivity schemes = AppFlow.follow(openService(home, 7), GovtSchemesActivity.class);
        waitShows(schemes, "Crop insurance");
        // Position 1 of the scheme list is expected to be crop insurance. It opens LegalActivity,
        // and its WebView must load SERVER.url() followed by schemes/crop-insurance.
        schemes.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        LegalActivity page = AppFlow.follow(AppFlow.nextStarted(schemes), LegalActivity.class);
        assertTrue(shows(page.getWindow().getDecorView(), "Crop insurance"));
        assertEquals(AppTestRunner.SERVER.url() + "schemes/crop-insurance", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void notificationScreenExtraOpensMagazines() {
        HomeActivity home = AppFlow.signUp("9500000014", "Notified Farmer");
        // Drains every intent started so far, one per pass of the loop condition, so the later
        // nextScreen calls see only starts made after this point. The started list is shared by
        // the whole app.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what Home started before (its permission request)
        }
        // The splash gets the same "screen" extra that a notification carries. It is expected to
        // pass it on to a new Home, which then opens the magazine list.
        SplashActivity splash = AppFlow.follow(new Intent(home, SplashActivity.class).putExtra("screen", "magazine"), SplashActivity.class);
        HomeActivity again = AppFlow.follow(nextScreen(splash), HomeActivity.class);
        MagazineActivity magazines = AppFlow.follow(nextScreen(again), MagazineActivity.class);
        waitShows(magazines, "Rabi season guide");
    }

    /** The next screen of the app started (a permission request is passed over). */
    static Intent nextScreen(Activity activity) {
        // An intent with no component is skipped by recursing to the next started intent. The
        // first intent that names a class is returned.
        Intent next = AppFlow.nextStarted(activity);
        return next.getComponent() != null ? next : nextScreen(activity);
    }

    @Test
    public void soilLabsOfChosenDistrict() {
        HomeActivity home = AppFlow.signUp("9500000004", "Soil Farmer");
        SoilTestingActivity soil = AppFlow.follow(openService(home, 6), SoilTestingActivity.class);
        // The labs list is opened from the soil screen, filtered by state and district, and
        // applied. The soil screen object is still held afterwards, so its FAQ button is tapped
        // directly.
        soil.findViewById(R.id.labs_button).performClick();
        SoilTestingLabsListActivity labs = AppFlow.follow(AppFlow.nextStarted(soil), SoilTestingLabsListActivity.class);
        pick(labs.binding.stateSpinner, "Maharashtra");
        pick(labs.binding.districtSpinner, "Pune");
        labs.findViewById(R.id.apply_button).performClick();
        waitShows(labs, "District Soil Testing Laboratory");
        soil.findViewById(R.id.faq_button).performClick();
        FAQActivity faq = AppFlow.follow(AppFlow.nextStarted(soil), FAQActivity.class);
        waitShows(faq, "When should I take a soil sample?");
    }

    @Test
    public void agriCalendarShowsMonth() {
        HomeActivity home = AppFlow.signUp("9500000005", "Calendar Farmer");
        AgriCalenderActivity calendar = AppFlow.follow(openService(home, 5), AgriCalenderActivity.class);
        ((androidx.viewpager.widget.ViewPager) calendar.findViewById(R.id.view_pager)).setCurrentItem(0);
        waitShows(calendar, "Mustard");
    }

    /** The device is in Pune, with location on and allowed. */
    static void locatedInPune() {
        // Fine and coarse location are granted on the application shadow and GPS is enabled. A fix
        // at latitude 18.52, longitude 73.86, stamped with the current time, is then fed to the
        // LocationManager shadow. Callers run this before sign-up so the location is in place
        // before any screen asks for it.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location pune = new Location(LocationManager.GPS_PROVIDER);
        pune.setLatitude(18.52);
        pune.setLongitude(73.86);
        pune.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(pune);
    }

    @Test
    public void weatherForecastForTheDevicesPlace() {
        locatedInPune();
        HomeActivity home = AppFlow.signUp("9500000006", "Weather Farmer");
        WeatherActivity weather = AppFlow.follow(openService(home, 4), WeatherActivity.class);
        // The forecast is the WeatherFragment held in fragment_container, and its items list is
        // read directly.
        app.social.WeatherFragment forecast = (app.social.WeatherFragment)
                weather.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The test waits for more than one item. The first item is cast to Weather; its
        // description must appear on screen and its icon URL must end in .png.
        AppFlow.idleUntil(() -> forecast.items.size() > 1);
        Weather first = (Weather) forecast.items.get(0);
        waitShows(weather, first.description);
        assertTrue(first.iconUrl.endsWith(".png"));
        // The Home weather tab shows the same forecast.
        AppFlow.idleUntil(() -> home.forecastFragment.items.size() == forecast.items.size());
    }

    @Test
    public void magazineOpensAsPdf() {
        HomeActivity home = AppFlow.signUp("9500000007", "Pdf Reader");
        // The first magazine row is taken as child 0 of the recycler view, which needs the rows to
        // be laid out. The waitShows above ensures the list is already showing.
        MagazineActivity magazines = AppFlow.follow(openService(home, 1), MagazineActivity.class);
        waitShows(magazines, "Kharif season guide");
        magazines.binding.recyclerView.getChildAt(0).performClick();
        FullPdfActivity pdf = AppFlow.follow(AppFlow.nextStarted(magazines), FullPdfActivity.class);
        // Loading counts as finished once the progress bar is gone. The error text must be gone
        // too, and child 0 of the first child of pdfView is a TextView that must hold the magazine
        // title.
        AppFlow.idleUntil(() -> pdf.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, pdf.errorText.getVisibility());
        TextView page = (TextView) ((ViewGroup) pdf.pdfView.getChildAt(0)).getChildAt(0);
        assertEquals("Kharif season guide", page.getText().toString());
    }

    @Test
    public void questionAskedFromFaqAndListed() {
        HomeActivity home = AppFlow.signUp("9500000008", "Asking Farmer");
        // The FAQ screen is started directly, not from the services grid.
        FAQActivity faq = AppFlow.follow(new Intent(home, FAQActivity.class), FAQActivity.class);
        waitShows(faq, "How do I create a post?");
        faq.findViewById(R.id.write_to_us).performClick();
        AskQuestionActivity ask = AppFlow.follow(AppFlow.nextStarted(faq), AskQuestionActivity.class);
        AppFlow.type(ask.binding.subjectInput, "Yellow leaves");
        AppFlow.type(ask.binding.messageInput, "My wheat leaves turn yellow. What should I do?");
        ask.findViewById(R.id.submit_button).performClick();
        // A cleared subject field is taken as the sign that the submit finished. The stored
        // question is then found by its subject and must carry the server id of the signed-up
        // user.
        AppFlow.idleUntil(() -> ask.binding.subjectInput.length() == 0);
        Store.Question stored = AppTestRunner.SERVER.questions().stream()
                .filter(q -> q.subject.equals("Yellow leaves")).findFirst().get();
        assertEquals(AppTestRunner.SERVER.userByMobile("9500000008").id, stored.userId);
        ask.findViewById(R.id.my_questions_button).performClick();
        MyQuestionsActivity mine = AppFlow.follow(AppFlow.nextStarted(ask), MyQuestionsActivity.class);
        waitShows(mine, "Yellow leaves");
    }

    @Test
    public void blogsOpenTheBlogAddress() {
        HomeActivity home = AppFlow.signUp("9500000013", "Blog Reader");
        Intent blog = openService(home, 2);
        // The blogs entry starts no app screen. It produces an ACTION_VIEW intent whose data is
        // the blog web address.
        assertEquals(Intent.ACTION_VIEW, blog.getAction());
        assertEquals("https://www.farmapp.example/blogs", blog.getDataString());
    }

    @Test
    public void blogRequestSent() {
        AppFlow.signUp("9500000009", "Blog Farmer");
        // BlogRequestActivity is started on its own, and its name field must already hold the
        // signed-up user's name.
        BlogRequestActivity blog = AppFlow.start(BlogRequestActivity.class);
        assertEquals("Blog Farmer", blog.binding.nameInput.getText().toString());
        AppFlow.type(blog.binding.phoneInput, "9500000009");
        // Category position 2 is the one that the server record must show as the subject
        // Irrigation.
        blog.binding.categorySpinner.setSelection(2);
        blog.findViewById(R.id.submit_button).performClick();
        // isFinishing becoming true shows the form closed after sending. The server must then hold
        // a request with that subject and mobile.
        AppFlow.idleUntil(blog::isFinishing);
        assertTrue(AppTestRunner.SERVER.blogRequests().stream()
                .anyMatch(m -> m.get("subject").equals("Irrigation") && m.get("mobile").equals("9500000009")));
    }

    /** A photo in the phone's gallery (a content address). */
    static Uri photo(int number) {
        // An 8 by 8 JPEG is encoded with ImageIO and registered on Robolectric's content resolver
        // shadow, so opening the returned content URI yields those bytes. The supplier builds a
        // new stream on every open, so the photo can be read more than once. Each number gives its
        // own URI carrying the same image.
        Uri uri = Uri.parse("content://gallery.app/photos/" + number);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
        } catch (java.io.IOException e) {
            // Writing to memory is not expected to fail; if it does, the test stops with an
            // AssertionError.
            throw new AssertionError(e);
        }
        byte[] jpeg = out.toByteArray();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(jpeg));
        return uri;
    }

    /** Picks "Gallery" in the image source dialog and returns the photo from the gallery. */
    static void pickFromGallery(Activity activity, Uri photo) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 of the latest dialog's list is clicked, which is expected to start a pick with
        // startActivityForResult. That intent is answered with RESULT_OK and the photo URI as its
        // data. The dialog must already be showing, so callers tap the attach button first.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
    }

    @Test
    public void paidUserRaisesTicketAndRepliesWithPhoto() {
        // paid is set before sign-up, and the test waits until UserSession reports a subscription,
        // so the ticket form is not sent to the subscribe screen.
        BillingConnection.paid = true;
        HomeActivity home = AppFlow.signUp("9500000010", "Ticket Farmer");
        AppFlow.idleUntil(UserSession::isSubscribed);
        CropProtectionActivity crops = AppFlow.follow(openService(home, 0), CropProtectionActivity.class);
        crops.binding.fab.performClick();
        CropProtectionCreateTicketActivity create = AppFlow.follow(AppFlow.nextStarted(crops), CropProtectionCreateTicketActivity.class);
        // The ticket form gets a crop, subject, message and a gallery photo. The stored ticket
        // must keep the crop and have a non-empty attachment.
        pick(create.binding.cropSpinner, "Wheat");
        AppFlow.type(create.binding.subjectInput, "Rust on wheat");
        AppFlow.type(create.binding.messageInput, "Orange spots on the leaves.");
        create.findViewById(R.id.attach_button).performClick();
        pickFromGallery(create, photo(1));
        create.findViewById(R.id.submit_button).performClick();
        AppFlow.idleUntil(create::isFinishing);
        Store.Ticket stored = AppTestRunner.SERVER.tickets().stream()
                .filter(t -> t.subject.equals("Rust on wheat")).findFirst().get();
        assertEquals("Wheat", stored.crop);
        assertTrue(!stored.attachment.isEmpty());

        // The list shows the new ticket; a tap opens it.
        crops.onResume();
        // onResume is called by hand just before this line. After it, the row is expected to read
        // as the ticket id, a colon and the subject, and tapping the first holder's layout opens
        // the ticket's details.
        waitShows(crops, stored.id + ": Rust on wheat");
        ((TicketViewHolder) crops.binding.recyclerView.findViewHolderForAdapterPosition(0)).layout.performClick();
        TicketDetailsActivity details = AppFlow.follow(AppFlow.nextStarted(crops), TicketDetailsActivity.class);
        waitShows(details, "Orange spots on the leaves.");
        AppFlow.type(details.binding.messageInput, "It spreads to the next field.");
        // The reply carries its own photo, number 2. The server's first reply on the ticket must
        // have an attachment, and the replies list must show the reply text.
        details.binding.attachButton.performClick();
        pickFromGallery(details, photo(2));
        details.findViewById(R.id.send_button).performClick();
        AppFlow.idleUntil(() -> shows(details.binding.repliesRecycler, "It spreads to the next field."));
        Store.TicketReply reply = AppTestRunner.SERVER.tickets().stream()
                .filter(t -> t.id == stored.id).findFirst().get().replies.get(0);
        assertTrue(!reply.attachment.isEmpty());

        // MyTicketsActivity, started on its own, must list the same ticket in the same "id:
        // subject" form.
        MyTicketsActivity mine = AppFlow.start(MyTicketsActivity.class);
        waitShows(mine, stored.id + ": Rust on wheat");
    }

    @Test
    public void subscribeOffersPlansAndGateStaysClosed() {
        HomeActivity home = AppFlow.signUp("9500000011", "Unpaid Farmer");
        // This user is unpaid, so submitting the empty ticket form must start SubscribeActivity
        // rather than show a field error.
        CropProtectionActivity crops = AppFlow.follow(openService(home, 0), CropProtectionActivity.class);
        crops.binding.fab.performClick();
        CropProtectionCreateTicketActivity create = AppFlow.follow(AppFlow.nextStarted(crops), CropProtectionCreateTicketActivity.class);
        create.findViewById(R.id.submit_button).performClick();
        SubscribeActivity subscribe = AppFlow.follow(AppFlow.nextStarted(create), SubscribeActivity.class);
        // Both the 3-month and 12-month plans must be listed before any button is tried.
        waitShows(subscribe, "Premium for 3 months");
        waitShows(subscribe, "Premium for 12 months");
        // No payment can be made, no rewarded video loads: the user stays unpaid.
        subscribe.findViewById(R.id.primary_plan_button).performClick();
        // Each button's result is read from the last toast: billing unavailable, then the video
        // still loading. Afterwards the user must remain unsubscribed and own no ticket on the
        // server.
        assertEquals(subscribe.getString(R.string.start_billing_unavailable), AppFlow.lastToast());
        subscribe.findViewById(R.id.watch_video_button).performClick();
        assertEquals(subscribe.getString(R.string.video_is_loading), AppFlow.lastToast());
        assertTrue(!UserSession.isSubscribed());
        assertTrue(AppTestRunner.SERVER.tickets().stream()
                .noneMatch(t -> t.userId == AppTestRunner.SERVER.userByMobile("9500000011").id));
    }

    @Test
    public void paymentMakesTheUserSubscribed() {
        HomeActivity home = AppFlow.signUp("9500000012", "Buying Farmer");
        // The subscribe screen is started directly. paid is switched on only after the plans show,
        // so the 12-month button's purchase succeeds, the session becomes subscribed and the
        // screen closes.
        SubscribeActivity subscribe = AppFlow.follow(new Intent(home, SubscribeActivity.class), SubscribeActivity.class);
        waitShows(subscribe, "Premium for 12 months");
        assertTrue(!UserSession.isSubscribed());
        BillingConnection.paid = true;
        subscribe.findViewById(R.id.secondary_plan_button).performClick();
        AppFlow.idleUntil(UserSession::isSubscribed);
        AppFlow.idleUntil(subscribe::isFinishing);
    }
}
