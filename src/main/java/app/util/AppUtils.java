package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import com.zendavo.Util.App;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Small helpers the screens share: logging, toasts, network state, dates, links, bitmaps and
 * files.
 */
public final class AppUtils {

    /** Format of the dates and times the server sends. */
    private static final String SERVER_DATE = "yyyy-MM-dd HH:mm:ss";

    private AppUtils() {
    }

    public static void log(String message) {
        Log.d("AppUtils", message);
    }

    /**
     * Logs with an android.util.Log priority; a null tag logs under the app's own tag.
     */
    public static void logWithPriority(int priority, String tag, String message) {
        Log.println(priority, tag == null ? "AppUtils" : tag, message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOffline(App app) {
        return !isNetworkAvailable(app);
    }

    /**
     * True for null, empty or blank text.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static Date parseServerDate(String value) throws ParseException {
        return new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).parse(value);
    }

    /**
     * A server date as "12 Mar 2021"; text that is not a server date is returned as it is.
     */
    public static String formatDate(String value) {
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(parseServerDate(value));
        } catch (ParseException | NullPointerException e) {
            return value;
        }
    }

    /**
     * The clock time of a server date, as "04:35 PM"; other text is returned as it is.
     */
    public static String formatTime(String value) {
        try {
            return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(parseServerDate(value));
        } catch (ParseException | NullPointerException e) {
            return value;
        }
    }

    /**
     * How long ago a server date was ("5 minutes ago", "2 days ago"); other text is returned as
     * it is.
     */
    public static String formatTime(Context context, String value) {
        try {
            long time = parseServerDate(value).getTime();
            return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
        } catch (ParseException | NullPointerException e) {
            return value;
        }
    }

    /**
     * A price in rupees, as "₹ 1200".
     */
    public static String formatPrice(Context context, String price) {
        return "\u20B9 " + price;
    }

    /**
     * The web links found in the text, in order; none gives an empty array.
     */
    public static String[] extractLinks(String text) {
        List<String> links = new ArrayList<>();
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            links.add(matcher.group());
        }
        return links.toArray(new String[0]);
    }

    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Switches the app's resources to the language code ("en", "hi", ...).
     */
    public static void applyLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The bitmap as JPEG bytes, for an "image/jpeg" upload part.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /**
     * All bytes behind a content URI.
     */
    public static byte[] readBytes(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * A new empty file in the app's cache directory, or null when none can be made.
     */
    public static File getTempFile(Context context) {
        try {
            return File.createTempFile("tmp", null, context.getCacheDir());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies the stream into the file; false when writing fails.
     */
    public static boolean copyToFile(File file, InputStream in) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.e("AppUtils", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int resourceId) {
        InputStream in = null;
        try {
            in = resources.openRawResource(resourceId);
            return copyToFile(file, in);
        } finally {
            closeQuietly(in);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
