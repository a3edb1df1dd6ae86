/*
 * Application subclass that sets up the process. On VMs without native multidex support,
 * attachBaseContext loads the secondary dex files before anything else runs. onCreate then
 * publishes the instance and the default SharedPreferences as statics and records a Base64 SHA
 * digest of the signing certificate. It also configures the shared image loader, starts the
 * Facebook SDK and startup initializer, and attaches an AppOpenManager. The static helpers read
 * those same prefs, so they depend on onCreate having run. Instance methods cache a Volley queue
 * and a hashed device id, and infer the user's country from the SIM, the network or the locale.
 */
package com.zendavo.Util;

import app.util.RequestUtils;
import app.network.UserSession;

import multidex.MultiDexSupport;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.zendavo.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.firebase.messaging.FirebaseMessaging;

import app.shell.BaseActivity;

import app.social.ViewClickListener;

import compat.AcademicErrorListener;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;

import app.util.StringBuilders;

import app.util.AppUtils;

import startup.StartupInitializer;

import images.BackgroundAdapter;
import images.LoaderConfigBuilder;

public class App extends Application
{
    /**
     * Digest of the signing signature, set once in onCreate; it stays an empty string when the
     * package or algorithm lookup fails.
     */
    public String hashKey;
    /**
     * Null until the first getRequestQueue call creates it.
     */
    public RequestQueue requestQueue;
    /**
     * Assigned at the start of onCreate; null before that.
     */
    public static App instance;
    /**
     * Assigned in onCreate and shared with UserSession.prefs, so both sides see the same values;
     * every static helper here dereferences it.
     */
    public static SharedPreferences prefs;
    /**
     * Cache for getUniqueDeviceId, so the hash is computed at most once per App object.
     */
    public String deviceId;
    public int mode;




    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile; no active
     * network, or any other type such as Ethernet, gives false.
     */
    public static boolean isOnline(BaseActivity context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI)
                return true;
            else if (info.getType() == ConnectivityManager.TYPE_MOBILE)
                return true;
        }
        return false;
    }

    /** Same check as isOnline. */
    public static boolean isNetworkAvailable(BaseActivity context) {
        return isOnline(context);
    }

    /**
     * Removes every key in the default prefs, including the "fcm" token and "fcm_updated" flag
     * below, and writes synchronously with commit. It then asks Firebase Messaging to delete this
     * device's registration token.
     */
    public static void clearSession()
    {
        prefs.edit().clear().commit();
        FirebaseMessaging.getInstance().deleteToken();
    }

    /** What a "logout" status from the server does: the same as clearSession. */
    public static void logout()
    {
        clearSession();
    }

    /**
     * Builds a title-less dialog from popup_internet that spans the full screen width and sits
     * centered; the OK button gets a ViewClickListener built with the activity and 6.
     */
    public static void showNoInternetDialog(BaseActivity activity) {
        final Dialog dialog1 = new Dialog(activity);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.popup_internet);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so that only width, height and gravity
        // change.
        lp.copyFrom(dialog1.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog1.getWindow().setAttributes(lp);
        // A transparent window background lets only the layout's own drawing show, instead of the
        // default dialog frame.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.findViewById(R.id.btnOk).setOnClickListener(new ViewClickListener(activity, 6));
        dialog1.show();
    }

    public static void saveFcmToken(String token)
    {
        RequestUtils.putString(prefs, "fcm", token);
    }

    /**
     * Gives an empty string when no token was saved, or after clearSession.
     */
    public static String getFcmToken()
    {
        return prefs.getString("fcm", "");
    }

    public static void setFcmUpdated(boolean updated)
    {
        // commit writes synchronously, so the flag is stored before this returns.
        prefs.edit().putBoolean("fcm_updated", updated).commit();
    }






    /**
     * Concatenates "35", thirteen digits, the ANDROID_ID and the Wi-Fi MAC string, hashes the
     * result with SHA-256, and renders it as 64 uppercase hex characters. Each of the thirteen
     * digits is a Build field's length mod 10; for example, a 12-character BOARD contributes 2.
     */
    public final String getUniqueDeviceId()
    {
        if (deviceId==null)
        {
            String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
            String m_szAndroidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // If the MAC or ANDROID_ID is null, string concatenation inserts the text "null" in
            // its place.
            String m_szBTAddress = wm.getConnectionInfo().getMacAddress();

            String m_szLongID = m_szDevIDShort + m_szAndroidID + m_szBTAddress;
            System.out.println("m_szLongID " + m_szLongID);
            // get SHA-256 hash
            MessageDigest m = null;
            try {
                m = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            m.update(m_szLongID.getBytes(), 0, m_szLongID.length());
            // get SHA-256 bytes
            byte p_md5Data[] = m.digest();
            // create a hex string
            String m_szUniqueID = new String();
            for (int i = 0; i < p_md5Data.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255; for example, byte -1
                // becomes 255, which is "ff".
                int b = (0xFF & p_md5Data[i]);
                // if it is a single digit, make sure it have 0 in front (proper padding)
                if (b <= 0xF) m_szUniqueID = RequestUtils.concat(m_szUniqueID, "0");
                // add number to string
                m_szUniqueID = StringBuilders.from(m_szUniqueID).append(Integer.toHexString(b)).toString();
            }
            // hex string to uppercase
            m_szUniqueID = m_szUniqueID.toUpperCase();

            Log.i("DeviceID",m_szUniqueID);
            Log.d("DeviceIdCheck","DeviceId that generated MPreferenceActivity:"+m_szUniqueID);
            deviceId = m_szUniqueID;
        }
        return deviceId;
    }



    // support multi dex
    @Override
    public final void attachBaseContext(Context base) {
        // Runs before onCreate, so classes in secondary dex files are loadable by the time
        // onCreate and the startup libraries need them.
        HashSet installedApks = MultiDexSupport.installedApks;
        Log.i("MultiDex", "Installing application");
        if (MultiDexSupport.vmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            ApplicationInfo applicationInfo;
            try {
                // A RuntimeException from getApplicationInfo is treated as a test context and
                // patching is skipped. Any other failure during installation is rethrown as a
                // RuntimeException, which aborts startup.
                try {
                    applicationInfo = base.getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", e);
                    applicationInfo = null;
                }
                if (applicationInfo != null) {
                    MultiDexSupport.doInstallation(base, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                }
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            if (applicationInfo == null) {
                Log.i("MultiDex", "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
            } else {
                Log.i("MultiDex", "install done");
            }
        }
        // The base context is attached only after patching finishes or is skipped; a failed
        // installation throws before this point.
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The statics are set first so that everything started later in onCreate, and any static
        // helper, can use them.
        instance = this;

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        UserSession.prefs = prefs;
        String keyHash = "";
        try
        {
            // The loop overwrites keyHash, so when several signatures are present the last one is
            // kept. Failures are only logged and leave the empty string.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // "SHA" is SHA-1, giving 20 bytes, which encode to 28 Base64 characters. Flag 0 is
                // Base64.DEFAULT, which appends a newline; getHashKey trims it.
                keyHash = new String(Base64.encode(md.digest(), 0));
                Log.e("hash key", keyHash);
            }

        }
        catch (PackageManager.NameNotFoundException e1)
        {
            Log.e("name not found", e1.toString());
        }
        catch (NoSuchAlgorithmException e)
        {
            Log.e("no such an algorithm", e.toString());
        }
        catch (Exception e)
        {
            Log.e("exception", e.toString());
        }
        hashKey = keyHash;

        try{
            // image loader initialization
            LoaderConfigBuilder builder = new LoaderConfigBuilder(this);
            // These checks only log a priority-5 warning when the fresh builder already carries an
            // executor or disk cache; they never change settings.
            if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
                AppUtils.logWithPriority(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            builder.threadPriority = 3;
            builder.denyCacheImageMultipleSizesInMemory = true;
            // The file-name generator for the disk cache is constructed with 18.
            c1_2 fileNameGenerator = new c1_2(18);
            if (builder.diskCache != null) {
                AppUtils.logWithPriority(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            builder.diskCacheFileNameGenerator = fileNameGenerator;
            if (builder.diskCache != null) {
                AppUtils.logWithPriority(5, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            // 50*1024*1024 = 52,428,800 bytes, a 50 MiB disk cache limit.
            builder.diskCacheSize = 50*1024*1024;
            if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
                AppUtils.logWithPriority(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            builder.tasksProcessingOrder = 2;
            builder.writeLogs = true;

            // lazily create the shared loader instance
            if (BackgroundAdapter.instance == null) {
                synchronized (BackgroundAdapter.class) {
                    if (BackgroundAdapter.instance == null) {
                        BackgroundAdapter.instance = new BackgroundAdapter();
                    }
                }
            }
            BackgroundAdapter.instance.init(builder.build());
        }catch (Exception ex)
        {
            // image loader stays uninitialized
        }


        com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());

        StartupInitializer.initialize(this,
                null);

        // The manager registers itself for lifecycle events in its constructor, so no reference
        // needs to be kept here.
        new AppOpenManager(this);
    }

    /**
     * Built from the application context, so the queue never holds an Activity.
     */
    public final RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    public final <T> void addToRequestQueue(Request<T> req) {
        // Every queued request gets the same tag, so all of them can be cancelled together with
        // cancelAll(VolleyLog.TAG).
        req.setTag(VolleyLog.TAG);
        getRequestQueue().add(req);
    }

    public final String getHashKey()
    {
        // trim strips the trailing newline added by Base64.DEFAULT in onCreate.
        return this.hashKey.trim();
    }

    /**
     * Returns true when the detected country is not India.
     */
    public final boolean isNotIndia()
    {
        // The lookup falls back from SIM country to network country to locale, then to "in". Null
        // or empty (no SIM, no network, a locale without a country) moves on to the next source.
        Context context = getApplicationContext();
        String country = null;
        try {
            TelephonyManager teleMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            country = teleMgr.getSimCountryIso();
            AppUtils.log("country sim="+country);
        }catch (Exception ex)
        {
            ex.printStackTrace();
            country = null;
        }
        if (country==null || country.isEmpty())
        {
            try {
                TelephonyManager teleMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                country = teleMgr.getNetworkCountryIso();
                AppUtils.log("country network="+country);
            }catch (Exception ex)
            {
                ex.printStackTrace();
                country = null;
            }
        }
        if (country==null || country.isEmpty())
        {
            try{
                String countryCode = null;
                // From API 24 the configuration holds a locale list, read through firstLocale;
                // earlier versions expose a single locale field.
                if (Build.VERSION.SDK_INT >= 24) {
                    countryCode = AcademicErrorListener.firstLocale(context.getResources().getConfiguration().getLocales()).getCountry();
                } else {
                    countryCode = context.getResources().getConfiguration().locale.getCountry();
                }
                AppUtils.log("country locale="+countryCode);
                country = countryCode;
            }catch (Exception eg)
            {
                // locale not available, fall back below
            }
            if (country==null || country.isEmpty())
            {
                country = "in";
            }
        }
        AppUtils.log("country="+country);
        // Case is ignored because SIM and network ISO codes are lowercase while locale countries
        // are uppercase. For example, with no SIM or network and an en_US locale, country is "US"
        // and this returns true; with a network code of "in" it returns false.
        return !country.equalsIgnoreCase("in");
    }


}
