/*
 * Routes callbacks from menus, permission requests, pull-to-refresh, login, network responses,
 * image clicks, task completion and loader factories to the object an instance wraps in target.
 * Each constructor fixes type and target together. Most methods cast target to the one class their
 * callback expects, so calling a method on an instance built for another role throws
 * ClassCastException. Only onRefresh and createLoader branch on type; the other methods assume a
 * single kind of target. A type 0 instance wraps a HashSet that LibraryInfo reads under a lock,
 * and a type 27 instance wraps a bounded big-endian ByteBuffer read by readShort.
 */
package app.libraries;

import android.view.View;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.a3_2;
import androidx.appcompat.widget.n_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.CropProtectionCreateTicketActivity;
import com.zendavo.Activity.FeedPostImagesActivity;
import com.zendavo.Activity.GovtSchemesActivity;
import com.zendavo.Activity.LoginActivity;
import com.zendavo.Activity.MyTicketsActivity;
import com.zendavo.Activity.NotificationsActivity;
import com.zendavo.Activity.PostDetailsActivity;
import com.zendavo.Activity.UserProfileActivity2;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.internal.ads.zzeab;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.squareup.picasso.Picasso;

import app.network.ApiUrls;
import app.network.ResponseListener;

import deps.Dependency;

import factory.InstanceFactory;

import fetcher.AssetFetcher;
import fetcher.ContentUriFetcher;
import fetcher.DataFetcher;
import fetcher.UriFetcherFactory;

import graph.GraphCallback;

import app.images.ImageClickListener;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import loader.AssetFetcherFactory;
import loader.AssetLoader;
import loader.DataLoader;
import loader.DefaultLoader;
import loader.LoaderFactory;
import loader.LoaderFactorySource;
import app.loader.LoaderRegistry;
import loader.ResourceIdLoader;

import com.facebook.login.LoginResult;

import app.util.ImageUtils;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import app.model.NotificationItem;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import services.BillingWrapper;
import services.TokenResult;

import app.social.GroupsFragment;
import app.social.ProfileFeedFragment;

import source.ValueSource;

import support.ServiceHandle;

import task.TaskConfig;
import task.TaskGuard;
import task.TaskRunner;

import app.util.AppUtils;

/**
 * Shared callback for many screens and loaders; {@link #type} tells which role an instance plays
 * and what {@link #target} holds.
 */
public final class CallbackHolder implements MenuCallback, PermissionRequestErrorListener, OnRefreshListener, FacebookCallback,
        ResponseListener, ImageClickListener, OnCompleteListener, InstanceFactory, UriFetcherFactory, ValueSource,
        LoaderFactory, AssetFetcherFactory, LoaderFactorySource, zzeab {

    /**
     * Static slot shared by every instance; volatile makes a write from one thread visible to
     * reads on other threads.
     */
    public static volatile CallbackHolder holder;

    /**
     * Role code fixed at construction; onRefresh and createLoader switch on it to pick a cast.
     */
    public final int type;

    /**
     * The wrapped object; its runtime class must match type, because methods cast it without
     * checking.
     */
    public final Object target;

    /**
     * The caller picks the type code, and it must fit target, for example 10 for
     * GovtSchemesActivity or 24 for AssetManager.
     */
    public CallbackHolder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public CallbackHolder(ImageUtils imageUtils) {
        this.type = 2;
        this.target = imageUtils;
    }

    /**
     * Stores the billing wrapper's delegate, not the wrapper itself, as target.
     */
    public CallbackHolder(BillingWrapper billingWrapper) {
        this.type = 21;
        this.target = (zzu) billingWrapper.delegate;
    }

    /**
     * The argument is ignored; target becomes a new empty HashSet, which getUnmodifiableSet and
     * LibraryInfo.describe lock on before wrapping it.
     */
    public CallbackHolder(Object unused) {
        this.type = 0;
        this.target = new HashSet<>();
    }

    /**
     * ByteBuffer.wrap shares the array, so later writes to bytes show through. The limit hides
     * bytes past it from readShort, and it must lie between 0 and bytes.length or Buffer.limit
     * throws IllegalArgumentException.
     */
    public CallbackHolder(int limit, byte[] bytes) {
        this.type = 27;
        this.target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(limit);
    }

    /** Reads a big-endian short at the index, or -1 when fewer than two bytes remain there. */
    public final short readShort(int index) {
        ByteBuffer buffer = (ByteBuffer) target;
        // Position stays 0, so remaining() equals the limit. With limit 6, index 4 leaves 2 and
        // reads bytes 4 and 5, while index 5 leaves 1 and returns -1. A negative index passes the
        // check, and getShort then throws IndexOutOfBoundsException.
        return buffer.remaining() - index >= 2 ? buffer.getShort(index) : (short) -1;
    }

    /**
     * Passes eventType, the milliseconds elapsed since startTime and message to target's s field.
     * startTime must come from currentTimeMillis for the difference to be meaningful.
     */
    @Override
    public final void e(int eventType, String message, long startTime) {
        ((zzi) target).s.d(eventType, System.currentTimeMillis() - startTime, null, null, message);
    }

    /**
     * Same elapsed-time report as e, without a message.
     */
    @Override
    public final void p(int eventType, long startTime) {
        ((zzi) target).s.a(eventType, System.currentTimeMillis() - startTime);
    }

    /**
     * Network failure on the notifications screen: stops the refresh indicator, shows the
     * connection error text and reveals the message layout. The parse-error branch of
     * onSuccess(String) ends in this same state.
     */
    @Override
    public final void onFailure() {
        NotificationsActivity activity = (NotificationsActivity) target;
        ((SwipeRefreshLayout) activity.binding.refreshLayout).setRefreshing(false);
        ((TextView) activity.binding.textView).setText(R.string.unable_to_connect_to_server);
        activity.binding.layout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onTabChanged(MenuModel menu, boolean allMenusAreClosing) {
        // A report from a submenu closes its root menu first, without the flag passed to close.
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        // The event is forwarded only when target's p callback is set; otherwise it is dropped.
        MenuCallback callback = ((n_2) target).p;
        if (callback != null) {
            callback.onTabChanged(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean selectItem(MenuModel menu) {
        n_2 presenter = (n_2) target;
        MenuModel ownMenu = presenter.n;
        // The presenter's own n menu is never forwarded and yields false.
        if (menu == ownMenu) {
            return false;
        }
        // Any other menu is cast to SubMenuModel, so a plain MenuModel here throws
        // ClassCastException. Its item id is stored in J before the callback decides the result,
        // and the result is false when no callback is set.
        presenter.J = ((SubMenuModel) menu).item.id;
        MenuCallback callback = presenter.p;
        return callback != null ? callback.selectItem(menu) : false;
    }

    @Override
    public final void onComplete(Task task) {
        // When task.o() is false, a warning is logged with task.j() and nothing is saved.
        if (!task.o()) {
            Log.w("splash", "getInstanceId failed", task.j());
            return;
        }
        String token = ((TokenResult) task.k()).token;
        // An unchanged token returns early, so neither the stored token nor the updated flag is
        // touched.
        if (token.equals(App.getFcmToken())) {
            return;
        }
        App.saveFcmToken(token);
        // After a new token is saved, App's updated flag is reset to false.
        App.setFcmUpdated(false);
        Log.d("splash", "token=".concat(token));
    }

    @Override
    public final void onRefresh() {
        // Type 10 reloads schemes without setting a refreshing flag. Types 12 and 18 set the
        // target's refreshing flag before loading.
        switch (type) {
            case 10: {
                GovtSchemesActivity activity = (GovtSchemesActivity) target;
                activity.loadSchemes();
                return;
            }
            case 12: {
                MyTicketsActivity activity = (MyTicketsActivity) target;
                activity.refreshing = true;
                activity.loadTickets();
                return;
            }
            case 18: {
                GroupsFragment fragment = (GroupsFragment) target;
                fragment.refreshing = true;
                fragment.loadData();
                return;
            }
            // Every type not listed above lands here, so a type 0 instance, whose target is a
            // HashSet, would throw ClassCastException.
            default: {
                ProfileFeedFragment fragment = (ProfileFeedFragment) target;
                fragment.refreshing = true;
                fragment.loadData();
                return;
            }
        }
    }

    @Override
    public final void onImageClick(ImageView view) {
        PostDetailsActivity activity = (PostDetailsActivity) target;
        // The Intent carries no extras, so the post's media is handed over through the static
        // ApiUrls.postImages field, which must be set before startActivity.
        ApiUrls.postImages = activity.post.media;
        activity.startActivity(new Intent(activity, FeedPostImagesActivity.class));
    }

    @Override
    public final void onSuccess(Object result) {
        LoginResult loginResult = (LoginResult) result;
        AccessToken accessToken = loginResult.getAccessToken();
        String token = accessToken.getToken();
        AppUtils.log("login success");
        LoginActivity activity = (LoginActivity) target;
        AppUtils.log("handleFacebookAccessToken:" + accessToken);
        // The graph response is routed through a t_2 built from the activity, the token and 14,
        // wrapped in a GraphCallback of kind 2.
        t_2 loginHandler = new t_2(activity, accessToken, 14);
        GraphCallback callback = new GraphCallback(loginHandler, 2);
        // Requests the "me" path with the fields id, name, email and gender, and runs it off the
        // calling thread.
        GraphRequest request = new GraphRequest(accessToken, "me", null, null, callback);
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id, name, email,gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public final Set getUnmodifiableSet() {
        // Locks on the set itself while wrapping it. The returned view is read-only but still
        // reflects later changes to the backing set. Only valid for type 0 instances.
        synchronized ((Set) target) {
            return Collections.unmodifiableSet((Set) target);
        }
    }

    public final void loadProfileImage(String s_wallphoto) {
        UserProfileActivity2 activity = (UserProfileActivity2) target;
        activity.wallPhoto = s_wallphoto;
        activity.binding.textView.setVisibility(View.GONE);
        // A photo loads only when the value is neither empty nor the literal text "null". The URL
        // is ApiUrls.wallPhotoUrl plus the name, and blank_banner serves both as placeholder and
        // as error image. Without a photo, the text view is shown only when canPost is true.
        if (!s_wallphoto.equals("null") && !s_wallphoto.isEmpty()) {
            Picasso.get().load(ApiUrls.wallPhotoUrl + activity.wallPhoto).placeholder(R.drawable.blank_banner)
                    .error(R.drawable.blank_banner).fit().into((ImageView) activity.binding.imageView);
        } else if (activity.canPost) {
            activity.binding.textView.setVisibility(View.VISIBLE);
        } else {
            activity.binding.textView.setVisibility(View.GONE);
        }
    }

    public final void updateProfileName(String s_fullname, boolean can_post) {
        UserProfileActivity2 activity = (UserProfileActivity2) target;
        activity.fullName = s_fullname;
        // The menu item is made visible on every call.
        activity.menuItem.setVisible(true);
        // refreshProfile runs only when canPost actually changes, so repeated calls with the same
        // flag do not refresh again.
        if (activity.canPost != can_post) {
            activity.canPost = can_post;
            activity.refreshProfile();
        }
    }

    @Override
    public final DataLoader createLoader(LoaderRegistry registry) {
        // Type 24 reads from the wrapped AssetManager with this instance as asset fetcher factory.
        // Type 25 resolves resource ids through the registry's Uri-to-InputStream loader. Any
        // other type gets a DefaultLoader backed by this instance.
        switch (type) {
            case 24:
                return new AssetLoader((AssetManager) target, this);
            case 25:
                return new ResourceIdLoader((Resources) target, registry.build(Uri.class, InputStream.class));
            default:
                return new DefaultLoader(this);
        }
    }

    @Override
    public final void onSuccess(String response) {
        try {
            JSONObject object = new JSONObject(response);
            NotificationsActivity activity = (NotificationsActivity) target;
            ((SwipeRefreshLayout) activity.binding.refreshLayout).setRefreshing(false);
            // A status other than success, compared ignoring case, changes nothing else and leaves
            // the earlier list and views as they were.
            if (object.getString("status").equalsIgnoreCase("success")) {
                JSONArray jsonArray = object.getJSONArray("notifications");
                // An empty array shows the no-notifications text but keeps the earlier items,
                // because the list is cleared only in the non-empty branch.
                if (jsonArray.length() == 0) {
                    ((TextView) activity.binding.textView).setText(R.string.no_notifications_found);
                    activity.binding.layout.setVisibility(View.VISIBLE);
                } else {
                    // The list is refilled in server order. A missing key or wrong type in any
                    // item throws JSONException into the catch block, and items before it stay in
                    // the list.
                    activity.notifications.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        NotificationItem item = new NotificationItem();
                        jsonObject.getInt("id");
                        item.type = jsonObject.getInt("type");
                        item.sourceId = jsonObject.getInt("source_id");
                        item.read = jsonObject.getInt("read_notification");
                        item.text = jsonObject.getString("text");
                        item.time = jsonObject.getString("time");
                        item.profile = jsonObject.getString("profile");
                        item.name = jsonObject.getString("name");
                        activity.notifications.add(item);
                    }
                    activity.adapter.notifyDataSetChanged();
                    activity.showNotifications();
                }
            }
        } catch (Exception e) {
            // Any parse failure, including a missing status key, ends in the same connection-error
            // state as onFailure.
            e.printStackTrace();
            NotificationsActivity activity = (NotificationsActivity) target;
            ((SwipeRefreshLayout) activity.binding.refreshLayout).setRefreshing(false);
            activity.adapter.notifyDataSetChanged();
            ((TextView) activity.binding.textView).setText(R.string.unable_to_connect_to_server);
            activity.binding.layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final DataFetcher createUriLoader(Uri uri) {
        // Valid only when target is a ContentResolver; the fetcher gets it together with the given
        // uri.
        return new ContentUriFetcher((ContentResolver) target, uri);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(FacebookException error) {
        AppUtils.showToast((LoginActivity) target, error.getMessage());
    }

    @Override
    public final void onLoadStarted() {
    }

    @Override
    public final void onLoadFinished() {
    }

    @Override
    public final Object build() {
        // Fills the TaskRunner constructor from target's fields in the order n, o, m, p, q, r, s.
        a3_2 providers = (a3_2) target;
        return new TaskRunner((Dependency) providers.n, (Dependency) providers.o, (Dependency) providers.m,
                (Dependency) providers.p, (TaskConfig) providers.q, (TaskGuard) providers.r,
                (ServiceHandle) providers.s);
    }

    @Override
    public final AssetFetcher buildAssetFetcher(AssetManager manager, String path) {
        // Ignores target and passes the constant 1 as the third argument.
        return new AssetFetcher(manager, path, 1);
    }

    @Override
    public final Object getWrapped() {
        // Returns target as is, whatever the type.
        return target;
    }

    @Override
    public final void onError(DexterError error) {
        // Shows a fixed error toast on the ticket screen; the DexterError details are not shown.
        AppUtils.showToast((CropProtectionCreateTicketActivity) target, "Some Error Occured");
    }
}
