package app.network;

import android.content.SharedPreferences;

import com.zendavo.Util.App;

/**
 * The signed-in user, kept in the app's shared preferences. Every member is static; the values
 * are written by the login, splash and profile responses and read when requests are built.
 */
public final class UserSession {

    /**
     * The app's preferences (App.prefs, which App.onCreate assigns); callers read and clear
     * them directly.
     */
    public static SharedPreferences prefs = App.prefs;

    private UserSession() {
    }

    public static String getUserId() {
        return prefs.getString("id", "");
    }

    public static void setUserId(String id) {
        prefs.edit().putString("id", id).commit();
    }

    public static String getAccessToken() {
        return prefs.getString("accessToken", "");
    }

    public static void setAccessToken(String accessToken) {
        prefs.edit().putString("accessToken", accessToken).commit();
    }

    /**
     * The key sent with weather requests: the app's own key.
     */
    public static String getApiKey() {
        return App.instance.getHashKey();
    }

    public static String getName() {
        return prefs.getString("name", "");
    }

    public static void setName(String name) {
        prefs.edit().putString("name", name).commit();
    }

    /**
     * Path of the profile picture, relative to the image base URL.
     */
    public static String getProfileImage() {
        return prefs.getString("profile", "");
    }

    public static void setProfile(String profile) {
        prefs.edit().putString("profile", profile).commit();
    }

    public static String getDistrict() {
        return prefs.getString("district", "");
    }

    public static void setDistrict(String district) {
        prefs.edit().putString("district", district).commit();
    }

    public static String getState() {
        return prefs.getString("state", "");
    }

    public static void setState(String state) {
        prefs.edit().putString("state", state).commit();
    }

    public static void setPincode(String pincode) {
        prefs.edit().putString("pincode", pincode).commit();
    }

    public static void setMemberType(int memberType) {
        prefs.edit().putInt("member_type", memberType).commit();
    }

    public static void setMemberSubType(int memberSubType) {
        prefs.edit().putInt("member_sub_type", memberSubType).commit();
    }

    /**
     * Percentage (0 to 100) of the profile that is filled in; the profile screen reads it as
     * "profile_completed".
     */
    public static void setProfileCompletion(int percentage) {
        prefs.edit().putInt("profile_completed", percentage).commit();
    }

    public static void setStatus(int status) {
        prefs.edit().putInt("status", status).commit();
    }

    /**
     * Language code of the app's text ("en", "hi", "te", ...); English until one is chosen.
     */
    public static String getLanguage() {
        return prefs.getString("language", "en");
    }

    public static boolean isLoggedIn() {
        return !getUserId().isEmpty();
    }

    /**
     * Only the billing code stores "subscribed"; false until a purchase is confirmed.
     */
    public static boolean isSubscribed() {
        return prefs.getBoolean("subscribed", false);
    }

    /**
     * "show_ads" is stored by the billing code next to "subscribed"; ads show until it says
     * otherwise.
     */
    public static boolean adsEnabled() {
        return prefs.getBoolean("show_ads", true);
    }
}
