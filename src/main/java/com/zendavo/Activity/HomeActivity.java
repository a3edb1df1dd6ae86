/*
 * Runs the signed-in home screen: a drawer with a profile header and menu list, a bottom bar over
 * a four-page pager, toolbar buttons, and routing of launch extras to other screens. onCreate
 * builds the views, starts the billing connection, loads a rewarded ad, uploads the push token
 * once, requests user details and the notification and message counts, and registers three local
 * broadcast receivers that onDestroy unregisters along with the billing teardown. onStart and
 * onStop add and remove the install-state listener on the shared update manager and ask it for
 * update info. onResume sends a signed-out user back to the splash screen. Purchases reported by
 * the billing connection arrive in onPurchasesUpdate, which acknowledges the first purchase when
 * it is not yet acknowledged.
 */
package com.zendavo.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.a3_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.BottomBarItemListener;
import androidx.viewpager.widget.ViewPager;

import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.Util.NonSwipeableViewPager;
import com.zendavo.views.AvatarView;
import com.android.billingclient.api.Purchase;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.squareup.picasso.Picasso;

import app.feed.FragmentListAdapter;
import app.feed.MenuAdapter;
import app.model.MenuItem2;

import appcontext.ContextModule;

import app.util.AppUtils;
import appupdate.UpdateInfoRequest;
import appupdate.UpdateManager;
import common.UpdateService;

import base.BaseCompatActivity;
import base.UserDetailsCallback;

import billing.BillingConnection;
import billing.BillingResults;
import billing.BillingServiceConnection;
import billing.BillingTask;
import billing.PurchaseParams;
import billing.PurchaseUpdateListener;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.core.content.ContextCompat;

import completion.MainExecutor;
import completion.TaskCompletion;

import component.UpdateComponent;

import app.ui.PermissionContract;

import app.binding.ActivityHomeBinding;

import app.social.HomeFragment;
import app.social.ProfileFragment;
import fragments.ServicesFragment;
import app.social.WeatherFragment;

import app.handlers.HomeActivityRunnable;
import app.handlers.ErrorPrintListener;
import app.handlers.HomeDownloadListener;
import app.handlers.FcmTokenRequest;
import app.handlers.HomeBillingListener;
import app.handlers.HomeNavigationListener;
import app.handlers.HomeActionReceiver;
import app.handlers.HomeCallback;
import app.handlers.OptionClickListener;
import app.handlers.InstallStateListener;
import app.handlers.PageChangeHandler;
import app.handlers.ComponentFactory;
import app.handlers.ActivityCallback;

import app.network.ApiRequest;
import app.network.ApiUrls;
import app.util.LocationHelper;
import app.util.NetworkUtils;
import core.RewardedLoadCallback;
import app.network.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import me.ibrahimsn.lib.SmoothBottomBar;

import model.LabeledCode;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

import service.LazyProvider;
import service.ServiceBinder;

import tasks.PendingResult;

import app.util.ViewFinder;

/**
 * Registers itself as the PurchaseUpdateListener of the BillingConnection it creates, so purchase
 * results come back through onPurchasesUpdate.
 */
public class HomeActivity extends BaseCompatActivity implements PurchaseUpdateListener {


    public App app;
    public WeatherFragment forecastFragment;
    public HomeFragment feedFragment;
    public UpdateManager updateManager;
    public TextView notificationCount, messagesCount;
    public AvatarView navProfileIcon;
    public TextView navName, followers, following, navType;
    public NonSwipeableViewPager viewPager;
    public ImageView addPost;
    /**
     * Static, so onDestroy and onPurchasesUpdate reach the connection created by the latest
     * onCreate through the class rather than the instance.
     */
    public static BillingConnection billingClient;

    public String profileImageUrl;
    public SmoothBottomBar bottomBar;
    public ImageView menu, search, profilePic;
    public FrameLayout messages, notification;
    public FloatingActionButton createPost;
    public ServicesFragment servicesFragment;
    /**
     * Set by the first back press on the first tab; while it is true, the next back press there
     * falls through to the default back handling.
     */
    public boolean doubleBackPressed = false;
    /**
     * The integer passed to each HomeActionReceiver selects its role; the three receivers are
     * registered in onCreate for the actions "billingConnectionReceiver", "notification" and
     * "messages" and unregistered in onDestroy.
     */
    public final HomeActionReceiver billingReceiver = new HomeActionReceiver(this, 0);
    public final InstallStateListener installStateListener = new InstallStateListener(this);
    public final HomeBillingListener billingCallbacks = new HomeBillingListener(this);
    public final HomeActionReceiver notificationReceiver = new HomeActionReceiver(this, 1);
    public final HomeActionReceiver messagesReceiver = new HomeActionReceiver(this, 2);
    /**
     * Static and shared: onBackPressed dismisses it first when it is showing, before any drawer or
     * tab handling.
     */
    public static PopupWindow popupWindow;

    public ActivityHomeBinding binding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and fails when a required view is missing.
        View root = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // The root of activity_home is the DrawerLayout itself, so the same view is later used as
        // both binding.root and binding.drawer.
        DrawerLayout drawerLayout = (DrawerLayout) root;
        View header = ViewFinder.findChildViewById(root, R.id.header);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.header)));
        }
        TextView followersView = (TextView) ViewFinder.findChildViewById(header, R.id.followers);
        if (followersView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.followers)));
        }
        TextView followingView = (TextView) ViewFinder.findChildViewById(header, R.id.following);
        if (followingView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.following)));
        }
        LinearLayout headerRoot = (LinearLayout) header;
        AvatarView profileIconView = (AvatarView) ViewFinder.findChildViewById(header, R.id.nav_profile_icon);
        if (profileIconView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.nav_profile_icon)));
        }
        TextView nameView = (TextView) ViewFinder.findChildViewById(header, R.id.nav_tv_name);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.nav_tv_name)));
        }
        TextView typeView = (TextView) ViewFinder.findChildViewById(header, R.id.nav_type);
        if (typeView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.nav_type)));
        }
        // Bundles the header views checked above; the header layout appears both as the root and
        // as a child argument, matching how this constructor is called.
        a3_2 headerBinding = new a3_2(headerRoot, followersView, followingView, headerRoot, profileIconView,
                nameView, typeView, 9);
        RecyclerView menuItems = (RecyclerView) ViewFinder.findChildViewById(root, R.id.menu_items);
        if (menuItems == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.menu_items)));
        }
        NavigationView navigationView = (NavigationView) ViewFinder.findChildViewById(root, R.id.nav_drawer_view);
        if (navigationView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.nav_drawer_view)));
        }
        // setContentView uses binding.root, and onBackPressed uses binding.drawer, both of which
        // are this DrawerLayout.
        binding = new ActivityHomeBinding(drawerLayout, drawerLayout, headerBinding, menuItems, navigationView, 3);
        setContentView((DrawerLayout) binding.root);
        // The App singleton supplies the device id, package name, hash key and request queue used
        // throughout this class.
        app = App.instance;
        viewPager = findViewById(R.id.viewpager_bootom_nav);
        addPost = findViewById(R.id.add_post);
        bottomBar = findViewById(R.id.bottomBar);
        menu = findViewById(R.id.menu);
        search = findViewById(R.id.search);
        messages = findViewById(R.id.messages);
        notification = findViewById(R.id.notification);
        notificationCount = findViewById(R.id.notification_count);
        profilePic = findViewById(R.id.profile_pic);
        messagesCount = findViewById(R.id.messages_count);
        createPost = findViewById(R.id.create_post);
        // Each clickable view gets its own HomeNavigationListener code (4 to 8 here, 0, 1 and 9
        // further down), which picks the action when clicked.
        createPost.setOnClickListener(new HomeNavigationListener(this, 4));
        bottomBar.setOnItemSelectedListener(new BottomBarItemListener(this, 0));
        search.setOnClickListener(new HomeNavigationListener(this, 5));
        messages.setOnClickListener(new HomeNavigationListener(this, 6));
        notification.setOnClickListener(new HomeNavigationListener(this, 7));
        menu.setOnClickListener(new HomeNavigationListener(this, 8));
        // The activity is passed as the purchase listener, and billingCallbacks receives the
        // connection setup result.
        billingClient = new BillingConnection(true,this,this);
        billingClient.startConnection(billingCallbacks);
        AppUtils.log("deviceid=" + app.getUniqueDeviceId());
        int n;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen width in dp, truncated to an int: for example, 1080 px at density 2.75 gives
        // 392.7, stored in app.mode as 392.
        n = (int) (metrics.widthPixels / metrics.density);
        app.mode = n;

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(HomeActivity.this, ApiUrls.rewardedAdUnitId, adRequest,
                new RewardedLoadCallback());
        // A non-empty post_id wins over profile_id; the detail screen opens on top of this
        // activity, which stays underneath.
        if (getIntent().getStringExtra("post_id")!=null && !getIntent().getStringExtra("post_id").isEmpty()) {
            Intent intent = new Intent(HomeActivity.this, PostDetailsActivity.class);
            intent.putExtra("post_id", getIntent().getStringExtra("post_id"));
            startActivity(intent);
        } else if (getIntent().getStringExtra("profile_id")!=null && !getIntent().getStringExtra("profile_id").isEmpty()) {
            Intent intent = new Intent(this, UserProfileActivity2.class);
            intent.putExtra("profile_id", getIntent().getStringExtra("profile_id"));
            startActivity(intent);
        }

        // The screen extra is checked independently of the deep-link extras above and compared
        // case-insensitively; an unrecognised value opens nothing.
        if (getIntent().getStringExtra("screen")!=null){
            String screen = getIntent().getStringExtra("screen");
            if(screen.equalsIgnoreCase("weather")){
                // Without network the weather request is silently dropped; with network but no
                // usable location, the settings alert is shown instead of the weather screen.
                if (NetworkUtils.isNetworkAvailable(this))  {
                    LocationHelper locationChecker = new LocationHelper(this);
                    if (locationChecker.canGetLocation) {
                        startActivity(new Intent(this, WeatherActivity.class));
                    } else {
                        locationChecker.showSettingsAlert();
                    }
                }
            }
            else if(screen.equalsIgnoreCase("mandi")) {
                // The mandi screen is handled 100 ms later by HomeActivityRunnable code 1, not
                // immediately.
                new Handler().postDelayed(new HomeActivityRunnable(this, 1), 100);
            }
            else if(screen.equalsIgnoreCase("magazine")) {
                startActivity(new Intent(this, MagazineActivity.class));
            }
            else if(screen.equalsIgnoreCase("update")) {
                // The store app link is tried first; when no activity can handle it,
                // ActivityNotFoundException switches to the web page for the same package.
                try {
                    startActivity(marketIntent("market://details"));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(marketIntent("https://play.google.com/store/apps/details"));
                }
            }
            else if(screen.equalsIgnoreCase("notification")) {
                Intent intent = new Intent(this, NotificationsActivity.class);
                startActivity(intent);
            }
            else if(screen.equalsIgnoreCase("message")) {
                Intent intent = new Intent(this, MessagingActivity.class);
                startActivity(intent);
            }

        }

        // Built by plain concatenation of the base URL and the stored image name, then loaded with
        // the default profile drawable as placeholder and error image.
        profileImageUrl = ApiUrls.profileImageBaseUrl + UserSession.getProfileImage();
        if (profileImageUrl != null && !profileImageUrl.isEmpty()) {
            Picasso.get().load(profileImageUrl).placeholder(R.drawable.profile)
                    .error(R.drawable.profile).into(profilePic);
        }
        profilePic.setOnClickListener(new HomeNavigationListener(this, 9));
        // The header views are looked up again from the navigation view and kept in fields, so
        // later callbacks can update the avatar, name and counts.
        View headerLayout = ((NavigationView) binding.navigationView).findViewById(R.id.header);
        navProfileIcon = headerLayout.findViewById(R.id.nav_profile_icon);
        navName = headerLayout.findViewById(R.id.nav_tv_name);
        navType = headerLayout.findViewById(R.id.nav_type);
        followers = headerLayout.findViewById(R.id.followers);
        following = headerLayout.findViewById(R.id.following);

        ((NavigationView) binding.navigationView).setItemIconTintList(null);
        RecyclerView listView = ((NavigationView) binding.navigationView).findViewById(R.id.menu_items);
        // Drawer menu entries in display order, each pairing a translated label with its icon.
        final MenuItem2[] menuitems = {
                new MenuItem2(getString(R.string.rate_feedback), R.drawable.icon_rate1),
                new MenuItem2(getString(R.string.frequently_asked_questions), R.drawable.icon_help),
                new MenuItem2(getString(R.string.change_language), R.drawable.icon_language),
                new MenuItem2(getString(R.string.privacy_policy), R.drawable.icon_privacy),
                new MenuItem2(getString(R.string.terms_conditions), R.drawable.icon_terms_conditions),
                new MenuItem2(getString(R.string.share_your_profile), R.drawable.ic_share_app),
                new MenuItem2(getString(R.string.suggestion), R.drawable.ic_suggestion),
                new MenuItem2(getString(R.string.logout), R.drawable.icon_logout),
                new MenuItem2(getString(R.string.Groups), R.drawable.icon_messages),
                new MenuItem2(getString(R.string.groups_pages_pages), R.drawable.icon_tag),
                new MenuItem2(getString(R.string.crops), R.drawable.icon_crop_info),
                new MenuItem2(getString(R.string.services_my_tickets), R.drawable.icon_ticket_open),
                new MenuItem2(getString(R.string.services_blog_request), R.drawable.ic_blogger)};
        MenuAdapter menuClickAdapter = new MenuAdapter(menuitems);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(menuClickAdapter);
        // The adapter's click target is set only after it is attached, as a HomeBillingListener
        // bound to this activity.
        menuClickAdapter.cachedBinding = new HomeBillingListener(this);


        ((NavigationView) binding.navigationView).findViewById(R.id.header).setOnClickListener(new HomeNavigationListener(this, 0));

        // A limit of 5 is above the four pages, so once created every tab fragment is kept alive
        // while the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        addPost.setOnClickListener(new HomeNavigationListener(this, 1));


        navProfileIcon.setAvatar(UserSession.getName(), profileImageUrl);
        navName.setText(UserSession.getName());
        // Shows the stored pincode under the name, or an empty line when none is saved.
        navType.setText(UserSession.prefs.getString("pincode", ""));

        ((NavigationView) binding.navigationView).setNavigationItemSelectedListener(new HomeBillingListener(this));
        ((NavigationView) binding.navigationView).setItemIconTintList(null);
        // The page listener is attached before setupViewPager sets the adapter, so it also sees
        // the initial page selection.
        viewPager.addOnPageChangeListener(new PageChangeHandler(this, 2));
        setupViewPager(viewPager);
        // Runs only while the fcm_updated preference is false: the token is saved locally, any
        // cached response for the update URL is fully expired, and the upload is queued.
        if (!App.prefs.getBoolean("fcm_updated", false)) {
            String d1 = App.getFcmToken();
            App.saveFcmToken(d1);
            String str = ApiUrls.FCM_UPDATE_URL;
            Log.d("fullscreen","download url="+str);
            app.getRequestQueue().getCache().invalidate(str, true);

            Request mRequest = (Request) new FcmTokenRequest(this, str,new HomeDownloadListener(this), new ErrorPrintListener(),d1);
            // Volley timeout of 18 s with one retry and a backoff multiplier of 1.0, so the retry
            // waits up to 36 s (18000 + 18000 × 1.0).
            mRequest.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0f));
            app.addToRequestQueue(mRequest);
        }
        loadUserDetails(true);

        LocalBroadcastManager.getInstance(this).registerReceiver(billingReceiver, new IntentFilter("billingConnectionReceiver"));

        // Each count badge is hidden before its request is sent; the callbacks decide when to show
        // it again.
        loadNotificationCount();
        loadMessageCount();

        LocalBroadcastManager.getInstance(HomeActivity.this).registerReceiver(notificationReceiver, new IntentFilter("notification"));
        LocalBroadcastManager.getInstance(HomeActivity.this).registerReceiver(messagesReceiver, new IntentFilter("messages"));

        // Asks only on API 33 and up, when the permission is not granted (0 is PERMISSION_GRANTED)
        // and no rationale is to be shown, so a user who has already refused is not asked again
        // here.
        if (Build.VERSION.SDK_INT >= 33
                && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0
                && !shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the receivers added in onCreate, matching each registerReceiver call.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messagesReceiver);
        // Teardown runs only when the connection's state is 2; the finally block sets state 3 even
        // if a step throws.
        if (HomeActivity.billingClient.state == 2) {
            BillingConnection client = HomeActivity.billingClient;
            try {
                client.broadcastManager.unregister();
                if (client.serviceConnection != null) {
                    BillingServiceConnection connection = client.serviceConnection;
                    // The listener is cleared and the disconnected flag set together under the
                    // connection's own lock, so other code holding that lock sees both changes at
                    // once.
                    synchronized (connection.lock) {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }
                // Unbinding needs both a service connection and a bound service; otherwise only
                // the references are dropped.
                if (client.serviceConnection != null && client.service != null) {
                    zzb.e("BillingClient", "Unbinding from service.");
                    client.context.unbindService(client.serviceConnection);
                    client.serviceConnection = null;
                }
                client.service = null;
                ExecutorService executorService = client.executor;
                if (executorService != null) {
                    // shutdownNow interrupts running billing tasks and drops queued ones; nulling
                    // the field prevents later reuse.
                    executorService.shutdownNow();
                    client.executor = null;
                }
            } catch (Exception e) {
                zzb.g("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                client.state = 3;
            }
        }

        if (billingReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(billingReceiver);
        }
    }


    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 11 is checked; any result other than -1 (RESULT_OK) is logged as a
        // failed download and nothing else happens.
        if (i == 11 && i2 != -1) {

            Log.e("home", "onActivityResult: app download failed");
        }
    }

    /**
     * Back handling runs in priority order: dismiss the popup, close the drawer, return to the
     * first tab, then require a second press to exit.
     */
    @Override
    public final void onBackPressed() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                return;
            }
        }

        // Closes every drawer when the drawer on the given edge is open.
        if (((DrawerLayout) binding.drawer).isDrawerOpen(8388611)) {
            ((DrawerLayout) binding.drawer).closeDrawers();
        } else if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        } else {
            // Queues HomeActivityRunnable code 0 one second later on every back press that reaches
            // the first tab.
            new Handler().postDelayed(new HomeActivityRunnable(this, 0), 1000);
            if (doubleBackPressed) {
                super.onBackPressed();
            } else {
                doubleBackPressed = true;
                AppUtils.showToast(this,getString(R.string.press_back_again_to_exit));
            }
        }
    }

    public final Intent marketIntent(String str) {
        return new Intent("android.intent.action.VIEW", Uri.parse(String.format("%s?id=%s", new Object[]{str, app.getPackageName()}))).addFlags(1208483840);
    }

    /**
     * The order of adds fixes the tab positions: 0 weather, 1 feed, 2 services, 3 profile;
     * onBackPressed treats position 0 as the home tab.
     */
    private void setupViewPager(ViewPager viewPager) {
        WeatherFragment weatherForecastFragment;
        HomeFragment fragment;

        FragmentListAdapter pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        // Fresh fragment instances are created and kept in fields, so other code can reach the
        // weather, feed and services pages directly.
        forecastFragment = new WeatherFragment();
        feedFragment = new HomeFragment();
        servicesFragment = new ServicesFragment();
        ProfileFragment thuButton = new ProfileFragment();
        // The profile tab shows the signed-in user's own profile.
        Bundle profileArgs = new Bundle();
        profileArgs.putString("userid", UserSession.getUserId());
        thuButton.setArguments(profileArgs);

        weatherForecastFragment = forecastFragment;
        fragment = feedFragment;
        pagerAdapter.fragments.add(weatherForecastFragment);
        pagerAdapter.fragments.add(fragment);
        pagerAdapter.fragments.add(servicesFragment);
        pagerAdapter.fragments.add(thuButton);
        viewPager.setAdapter(pagerAdapter);
        this.viewPager.setCurrentItem(0);
    }

    public final void showUpdateSnackbar() {
        // A duration of -2 is Snackbar.LENGTH_INDEFINITE, so the notice stays until its action is
        // used or it is dismissed.
        Snackbar notice = Snackbar.make(findViewById(R.id.drawer_layout),
                "New app is ready!",
                -2);
        notice.setAction("Install", new OptionClickListener(this, 0));
        int color = getResources().getColor(R.color.colorPrimary);
        // The action button is reached through the Snackbar's first child, which is cast to
        // SnackbarContentLayout, so it can be tinted with the primary colour.
        View subView = ((ViewGroup) notice.getView()).getChildAt(0);
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) subView;
        Button actionView = contentLayout.getActionView();

        actionView.setTextColor(color);
        notice.show();
    }

    /**
     * Posts the package name, hash key, user id and access token to the user details endpoint; the
     * flag z is passed unchanged to UserDetailsCallback.
     */
    public final void loadUserDetails(final boolean z) {
        try {
            String str = ApiUrls.USER_DETAILS_URL;
            ApiRequest com = new ApiRequest(this, str);


            HashMap hashMap = new HashMap();
            hashMap.put("package", app.getPackageName());
            hashMap.put("key", app.getHashKey());
            hashMap.put("id", UserSession.getUserId() + "");
            hashMap.put("accessToken", UserSession.getAccessToken());
            com.params = hashMap;
            com.send(new UserDetailsCallback(this,z));

        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Sends the same credentials as loadUserDetails, but under the key "userid" instead of "id";
     * the response goes to HomeCallback.
     */
    public final void loadMessageCount() {
        try {
            messagesCount.setVisibility(View.GONE);
            String str = ApiUrls.MESSAGE_COUNT_URL;
            ApiRequest com = new ApiRequest(this, str);
            HashMap hashMap = new HashMap();
            hashMap.put("package", app.getPackageName());
            hashMap.put("key", app.getHashKey());
            hashMap.put("userid", UserSession.getUserId() + "");
            hashMap.put("accessToken", UserSession.getAccessToken());
            com.params = hashMap;
            com.send(new HomeCallback(this));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    /**
     * Same request shape as loadMessageCount against the notification count endpoint, with a
     * HomeBillingListener handling the response.
     */
    public final void loadNotificationCount() {
        try {
            notificationCount.setVisibility(View.GONE);
            String str = ApiUrls.NOTIFICATION_COUNT_URL;
            ApiRequest com = new ApiRequest(this, str);
            HashMap hashMap = new HashMap();
            hashMap.put("package", app.getPackageName());
            hashMap.put("key", app.getHashKey());
            hashMap.put("userid", UserSession.getUserId() + "");
            hashMap.put("accessToken", UserSession.getAccessToken());
            com.params = hashMap;
            com.send(new HomeBillingListener(this));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The saved language is applied on every resume, so a language change made in another
        // screen takes effect when the user returns.
        AppUtils.applyLocale(HomeActivity.this, UserSession.getLanguage());
        // A signed-out session clears all stored preferences synchronously with commit, then opens
        // the splash screen with NEW_TASK and CLEAR_TASK, which removes this activity's task.
        if (!UserSession.isLoggedIn()) {
            UserSession.prefs.edit().clear().commit();
            Intent split_intent = new Intent(this, SplashActivity.class);
            split_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(split_intent);
        }
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Creates the update manager once and asks it for the current update info.
        UpdateComponent component;
        // Locking on appupdate.AppUtils.class ensures only one UpdateComponent is created, even
        // when several activities start at once.
        synchronized (appupdate.AppUtils.class) {
            if (appupdate.AppUtils.updateComponent == null) {
                Context applicationContext = getApplicationContext();
                ContextModule module = new ContextModule(applicationContext == null ? this : applicationContext);
                appupdate.AppUtils.updateComponent = new UpdateComponent(module);
            }
            component = appupdate.AppUtils.updateComponent;
        }
        // The manager from the shared component is stored in a field so onStop can remove the same
        // listener added here.
        updateManager = (UpdateManager) ((LazyProvider) component.managerProvider).get();
        updateManager.addListener(installStateListener);
        UpdateManager manager = updateManager;
        String packageName = manager.context.getPackageName();
        UpdateService updateService = manager.service;
        ServiceBinder connection = updateService.connection;
        PendingResult infoResult;
        // Without a service connection the result comes from missingServiceTask; otherwise an
        // UpdateInfoRequest is posted and its completion's task is returned.
        if (connection == null) {
            infoResult = UpdateService.missingServiceTask();
        } else {
            Object[] args = {packageName};
            UpdateService.logger.print(4, "requestUpdateInfo(%s)", args);
            TaskCompletion completion = new TaskCompletion();
            connection.post(new UpdateInfoRequest(updateService, completion, packageName, completion));
            infoResult = (PendingResult) completion.task;
        }
        // The success callback runs on the main executor, where ActivityCallback code 0 can update
        // the UI.
        infoResult.addSuccessListener(MainExecutor.INSTANCE, new ActivityCallback(this, 0));

    }

    @Override
    public final void onStop() {
        super.onStop();
        UpdateManager manager = updateManager;
        // Null when onStop runs before onStart has set the manager; removal happens under the
        // manager's monitor, so it cannot overlap other code synchronized on that manager.
        if (manager != null) {
            synchronized (manager) {
                manager.listenerRegistry.remove(installStateListener);
            }
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; the result goes to ComponentFactory code 0.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new PermissionContract(1), new ComponentFactory(0));

    @Override
    public final void onPurchasesUpdate(LabeledCode result, List list) {
        // Acts only on result code 0 with a non-empty list, and only the first purchase in the
        // list is examined.
        if (result.code == 0 && list != null && list.size() > 0) {
            Purchase purchase = (Purchase) list.get(0);
            // A purchaseState of 4 maps to 2 and shows the failure toast; any other value,
            // including a missing field (default 1), maps to 1 and continues.
            if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                JSONObject json = purchase.c;
                // A missing "acknowledged" field counts as true, so only purchases explicitly
                // marked unacknowledged are acknowledged.
                if (!json.optBoolean("acknowledged", true)) {
                    // Reads "token", falling back to "purchaseToken" when that key is absent.
                    String token = json.optString("token", json.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    PurchaseParams params = new PurchaseParams(0);
                    params.purchaseToken = token;
                    BillingConnection client = HomeActivity.billingClient;
                    HomeCallback handler = new HomeCallback(this);
                    // Each early exit (client not ready, empty token, acknowledge unsupported, or
                    // a task that could not be scheduled) calls onAcknowledgeResult before
                    // returning, so the handler is notified on every path.
                    if (!client.isReady()) {
                        LabeledCode billingResult = BillingResults.FAILED;
                        handler.onAcknowledgeResult();
                        return;
                    } else if (TextUtils.isEmpty(params.purchaseToken)) {
                        zzb.f("BillingClient", "Please provide a valid purchase token.");
                        LabeledCode billingResult = BillingResults.FAILED;
                        handler.onAcknowledgeResult();
                        return;
                    } else if (!client.acknowledgeSupported) {
                        LabeledCode billingResult = BillingResults.FAILED;
                        handler.onAcknowledgeResult();
                        return;
                    } else if (client.runAsync(new BillingTask(client, params, handler, 3), 30000L,
                            new androidx.activity.b_2(handler, 27), client.resultHandler()) == null) {
                        client.failureResult();
                        handler.onAcknowledgeResult();
                        return;
                    } else {
                        return;
                    }
                }
            } else {
                AppUtils.showToast(this,"Your Purchase is not successful");
            }
        }
    }
}
