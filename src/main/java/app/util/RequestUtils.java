package app.util;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.zendavo.Util.App;

import app.feed.Callback;
import app.network.UserSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers the requests use to fill and log their POST parameters, and the screens use for view
 * tags, intent extras and preferences.
 */
public final class RequestUtils {

    private RequestUtils() {
    }

    /**
     * Puts the app key under {@code keyName} and the session's access token under
     * {@code tokenName}; returns a builder holding {@code prefix}, to which the caller appends
     * the user id.
     */
    public static StringBuilder putAuthParams(App app, Map params, String keyName, String tokenName, String prefix) {
        params.put(keyName, app.getHashKey());
        params.put(tokenName, UserSession.getAccessToken());
        return new StringBuilder(prefix);
    }

    /**
     * Puts one parameter; returns a builder holding {@code prefix} for the log line that
     * {@link #logParams(Map, StringBuilder)} finishes. Numbers are sent as their decimal text.
     */
    public static StringBuilder putParam(Map params, String key, Object value, String prefix) {
        params.put(key, String.valueOf(value));
        return new StringBuilder(prefix);
    }

    /**
     * Logs the parameters under {@code tag}, after {@code start} and {@code label}.
     */
    public static void logParams(Map params, CharSequence start, String tag, String label) {
        Log.d(tag, start + label + withoutSecrets(params));
    }

    /**
     * Finishes a "params=" log line started by {@link #putParam}.
     */
    public static void logParams(Map params, StringBuilder line) {
        Log.d("params", line.append(withoutSecrets(params)).toString());
    }

    /** A copy of params without the app key and the access token, for logging. */
    public static Map withoutSecrets(Map params) {
        Map copy = new HashMap(params);
        copy.remove("key");
        copy.remove("accessToken");
        return copy;
    }

    public static void logError(String prefix, VolleyError error, String tag) {
        Log.d(tag, prefix + error);
    }

    /**
     * Puts {@code id} (any type) followed by {@code suffix} into the intent as a String extra.
     */
    public static void putIdExtra(StringBuilder sb, Object id, String suffix, Intent intent, String extraKey) {
        intent.putExtra(extraKey, sb.append(id).append(suffix).toString());
    }

    public static String appendToString(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String buildString(StringBuilder sb, String first, String second, String third) {
        return sb.append(first).append(second).append(third).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(int capacity, String prefix) {
        return new StringBuilder(capacity).append(prefix);
    }

    /**
     * Adapter position an adapter stored as the view's tag.
     */
    public static int getPosition(View view) {
        return Integer.parseInt(view.getTag().toString());
    }

    /**
     * True when the field holds nothing but blanks.
     */
    public static boolean isEmpty(EditText field) {
        return field.getText().toString().trim().isEmpty();
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    /**
     * Runs the load-more callback a list keeps as its last item, if there is one.
     */
    public static void loadMore(Object loader) {
        if (loader != null) {
            ((Callback) loader).perform();
        }
    }
}
