/*
 * One class implements many listener and factory interfaces. The final kind field, fixed by the
 * constructor, picks the branch that onRefresh, onFailure, perform, onSuccess and createLoader
 * take. target holds the object each callback casts and acts on. Callbacks such as onError,
 * onApplyWindowInsets, onComplete and onImageClick ignore kind and cast target to one fixed type.
 * So an instance must be built with a target of the type its callbacks expect, or a
 * ClassCastException follows. Constructors take target directly or create it (an EventLogger, a
 * list, a map or a TaskDispatcher), and setProducts replaces it later.
 */
package app.ui2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import viewsupport.CoordinatorLayout;

import com.zendavo.Activity.CommentActivity;
import com.zendavo.Activity.CropProtectionActivity;
import com.zendavo.Activity.ForgetPasswordActivity;
import com.zendavo.Activity.InvitePageActivity;
import com.zendavo.Activity.MessagingActivity;
import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.NewPostImagesActivity;
import com.zendavo.Activity.NotificationsActivity;
import com.zendavo.Activity.RequestsActivity;
import com.zendavo.Activity.TicketDetailsActivity;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzh;
import com.google.firebase.auth.internal.zzn;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import app.billing.BillingProduct;

import app.util.AppUtils;

import app.core.Component;

import app.data.DataState;

import app.errors.CredentialsException;

import app.events.EventLogger;

import fetcher.AssetFetcher;
import app.fetch.ContentFetcher;
import app.fetch.Fetcher;

import app.firebase.AppContainer;

import app.follow.FollowCallback;
import app.model.Post;

import app.handlers.PhoneVerificationCallbacks;

import app.layout.ChildLayoutParams;

import app.provider.StateProvider;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import app.network.ResponseListener;

import app.social.FeedFragment;
import app.social.HomeFragment;
import app.social.ProfileFragment;

import app.loader.AssetDataLoader;
import app.loader.AssetStreamFactory;
import loader.DataLoader;
import app.loader.DataLoaderFactory;
import app.loader.DispatcherDataLoader;
import app.loader.LoaderRegistry;
import app.loader.UriDataLoader;
import app.loader.UriStreamFactory;

import app.feed.ActionListener;
import app.feed.Callback;

import app.support.Options;

import app.util.TaskDispatcher;

import viewsupport.InsetsImpl;
import viewsupport.InsetsListener;
import app.view.InsetsState;
import viewsupport.ViewSupport;

import app.images.ImageClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class ActionDispatcher implements
        InsetsListener, OnRefreshListener, OnCompleteListener,
        ActionListener, ImageClickListener, ResponseListener,
        PermissionRequestErrorListener, Callback,
        StateProvider, DataLoaderFactory, AssetStreamFactory, UriStreamFactory {
    /**
     * Values with no matching case fall to each method's default branch, and for onFailure that
     * branch does nothing.
     */
    public final int kind;

    /**
     * Not final, because setProducts overwrites it after construction.
     */
    public Object target;

    @Override
    public void onError(DexterError dexterError) {
        // Casts target to TicketDetailsActivity whatever kind is, and shows a fixed toast text.
        AppUtils.showToast((TicketDetailsActivity) target, "Some Error Occured");
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 5: {
                CommentActivity cActivity = (CommentActivity) target;
                // CommentActivity reloads the comments of its own postId.
                cActivity.refresh(cActivity.postId);
                break;
            }
            case 7: {
                CropProtectionActivity cpActivity = (CropProtectionActivity) target;
                int currentPage = CropProtectionActivity.currentPage;
                cpActivity.refresh();
                break;
            }
            case 10: {
                MessagingActivity mActivity = (MessagingActivity) target;
                int currentPage = MessagingActivity.currentPage;
                mActivity.refresh();
                break;
            }
            case 12: {
                NotificationsActivity nActivity = (NotificationsActivity) target;
                nActivity.refresh();
                break;
            }
            // Any other kind, including 21, treats target as a FeedFragment and fetches again from
            // index 0.
            default: {
                ((FeedFragment) target).fetchFeeds(0);
            }
        }
    }

    @Override
    public void onFailure() {
        // Only kind 16 reacts. It re-enables ProfileFragment's follow button, just as onSuccess
        // does, so the button is usable again after either outcome.
        switch (kind) {
            case 16: {
                ((ProfileFragment) target).viewBinding.followButton.setEnabled(true);
                break;
            }
            default: {

            }
        }
    }

    @Override
    public void perform() {
        switch (kind) {
            // Kinds 9 and 14 only write a log line and load nothing.
            case 9: {
                Log.d("mmm", "params end=false");
                break;
            }
            case 14: {
                Log.d("mmm", "params end=false");
                break;
            }
            case 21: {
                // The feed of one profile (FeedFragment) loads its next page the same way.
                FeedFragment fFragment = (FeedFragment) target;
                // Skipped while a load runs. Otherwise it passes the last index of posts, so 10
                // posts pass 9 and an empty list passes -1.
                if (!fFragment.loading) {
                    fFragment.fetchFeeds(fFragment.posts.size() - 1);
                }
                break;
            }
            default: {
                // The default branch assumes a HomeFragment target, and the log reads "params
                // end=true" while a load is running.
                String params = "end=" + ((HomeFragment) target).loadingMore;
                Log.d("mmm", "params " + params);
                HomeFragment hFragment = (HomeFragment) target;
                // Skipped while a load is running, so repeated calls start no second request. It
                // resumes at the last index of its posts and loading row (the rows between them do
                // not count): 10 such items pass 9, and an empty list passes -1.
                if (!hFragment.loadingMore) {
                    hFragment.loadFeed(
                            (int) hFragment.feedItems.stream().filter(o -> o == null || o instanceof Post).count() - 1);
                }
            }
        }
    }

    @Override
    public Object buildState() {
        FollowCallback followCallback = (FollowCallback) target;
        return new DataState(
                (Component) followCallback.component,
                (Options) followCallback.options);
    }

    @Override
    public InsetsState onApplyWindowInsets(View v, InsetsState insets) {
        CoordinatorLayout coordinatorLayout;
        coordinatorLayout = ((CoordinatorLayout) target);
        // A null cached value never equals non-null insets, so the first insets received go
        // through, while insets equal to the cached ones skip all the work below.
        if (!Objects.equals(coordinatorLayout.y_3, insets)) {
            coordinatorLayout.y_3 = insets;
            boolean hasInsets = insets.top() > 0;
            coordinatorLayout.z = hasInsets;
            // For example, a top inset of 24 sets z to true and keeps drawing on. A top inset of 0
            // with no background lets the layout skip drawing.
            coordinatorLayout.setWillNotDraw(!hasInsets &&
                    coordinatorLayout.getBackground() == null);
            InsetsImpl windowInset = insets.impl;
            if (!windowInset.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = coordinatorLayout.getChildAt(i);
                    WeakHashMap viewMap = ViewSupport.viewMap;
                    if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null && windowInset.isConsumed()) {
                        break;
                    }
                }
            }
            // Requested only when the insets changed, after the cached state has been updated.
            coordinatorLayout.requestLayout();
        }
        // The insets are handed back unchanged to the caller.
        return insets;
    }

    @Override
    public void onComplete(Task task) {
        // target must be a PhoneVerificationCallbacks whose first is a ForgetPasswordActivity,
        // since both branches cast it and dismiss its progress dialog.
        if (task.o()) {
            Log.d("login", "signInWithCredential:success");
            ForgetPasswordActivity activity = (ForgetPasswordActivity) ((PhoneVerificationCallbacks) target).first;
            zzn user = ((zzh) (AuthResult) task.k()).l;
            Object second = ((PhoneVerificationCallbacks) target).second;
            // Calls c with the signed-in user on the FirebaseAuth instance for the app named by
            // user.n, and attaches a t_2 callback built from the activity, the user and 12.
            FirebaseAuth.getInstance(AppContainer.forName(user.n)).c(user)
                    .f(new com.google.android.gms.internal.measurement.t_2(activity, user, 12));
            ((ForgetPasswordActivity) ((PhoneVerificationCallbacks) target).first).progressDialog.dismiss();
        } else {
            Log.w("login", "signInWithCredential:failure", task.j());
            // Only a CredentialsException shows the retry toast; any other failure is just logged.
            if (task.j() instanceof CredentialsException) {
                AppUtils.showToast(((ForgetPasswordActivity) ((PhoneVerificationCallbacks) target).first).getApplicationContext(),
                        "Please Try Again");
            }
            ((ForgetPasswordActivity) ((PhoneVerificationCallbacks) target).first).progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String response) {

        switch (kind) {
            // Kind 13 and the default branch do the same thing: parse the response and log it. A
            // parse error is printed and swallowed.
            case 13: {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    AppUtils.log("likeresponse" + response);
                    jsonObject.getString("status").equalsIgnoreCase("success");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 16: {
                ProfileFragment pFragment = (ProfileFragment) target;
                // Re-enabled before parsing, so the button works again even when the response is
                // not valid JSON.
                pFragment.viewBinding.followButton.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        // For example, {"status":"SUCCESS","follow":true} sets following to true,
                        // since the status match ignores case. If the "follow" key is missing, a
                        // JSONException is thrown and caught below, and the state stays unchanged.
                        pFragment.followState.following = jsonObject.getBoolean("follow");
                        ProfileFragment.updateFollowButton(pFragment);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    AppUtils.log("likeresponse" + response);
                    jsonObject.getString("status").equalsIgnoreCase("success");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public DataLoader createLoader(LoaderRegistry registry) {
        switch (kind) {
            case 26: {
                // Kind 26 expects the TaskDispatcher that the int-only constructor creates for
                // that same kind.
                return new DispatcherDataLoader((TaskDispatcher) target, 1);
            }
            case 25: {
                // Kind 25 needs an AssetManager target, and this object is passed as the asset
                // stream factory.
                return new AssetDataLoader((AssetManager) target, this);
            }
            default: {
                // Every other kind passes this object as the Uri stream factory.
                return new UriDataLoader(this);
            }
        }
    }

    @Override
    public void onImageClick(ImageView imageView) {
        // The result comes back to NewPostActivity under request code 40.
        Intent intent = new Intent((NewPostActivity) target, NewPostImagesActivity.class);
        ((NewPostActivity) target).startActivityForResult(intent, 40);
    }

    @Override
    public Fetcher createCursorLoader(Uri uri) {
        // target must be a ContentResolver, because the fetcher queries through it for the given
        // uri.
        return new ContentFetcher((ContentResolver) target, uri, 1);
    }

    @Override
    public AssetFetcher openAssetFile(AssetManager assetManager, String filename) {
        // Uses only its arguments and never reads target.
        return new AssetFetcher(assetManager, filename, 0);
    }

    /**
     * target must be an EventLogger, as set by the two Context constructors.
     */
    public void logEvent(String eventName, Bundle parameters) {
        java.util.Set behaviors = com.facebook.FacebookSdk.getLoggingBehaviors();
        // Events are passed on only while FacebookSdk.getAutoLogAppEventsEnabled() is true; otherwise they are dropped.
        if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
            ((EventLogger) target).logEvent(eventName, parameters);
        }
    }

    public void setProducts(com.google.common.collect.f_2 productList) {
        // A null or empty list is rejected before any element is read.
        if (productList == null || productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }

        boolean hasInappProduct = false;
        boolean hasSubsProduct = false;
        com.google.common.collect.b_2 iterator = productList.listIterator(0);
        while (iterator.b()) {
            BillingProduct product = (BillingProduct) iterator.d();
            // Each product sets a flag for its type. A type other than "inapp" or "subs" sets
            // neither flag and is accepted.
            hasInappProduct |= product.productType.equals("inapp");
            hasSubsProduct |= product.productType.equals("subs");
        }

        if (hasInappProduct && hasSubsProduct) {
            // For example, one "inapp" product with one "subs" product throws, while two "inapp"
            // products pass.
            throw new IllegalArgumentException("All products should be of the same product type.");
        }

        // Only target changes; kind keeps the value set by the constructor.
        target = zzu.o(productList);
    }

    // region constructors
    public ActionDispatcher(Context context, String eAppId) {
        // Kind 29 pairs with logEvent, which casts target to EventLogger.
        kind = 29;
        this.target = new EventLogger(context, eAppId);
    }

    public ActionDispatcher(Context context) {
        kind = 29;
        // Same as the constructor above, but the logger gets a null app id.
        this.target = new EventLogger(context, null);
    }

    // The argument is kept as target for kind 21.
    public ActionDispatcher(Object target) {
        kind = 21;
        this.target = target;
    }

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        // The caller chooses both values and must match target's type to the branches that kind
        // selects.
        this.target = target;
    }

    public ActionDispatcher(int kind) {
        this.kind = kind;
        // kind is assigned before this switch, so the TaskDispatcher receives this with kind
        // already set.
        switch (kind) {
            case 28: {
                // Kind 28 starts with an empty ArrayList, kind 26 with a TaskDispatcher, and every
                // other kind with an empty HashMap.
                this.target = new ArrayList<>();
                break;
            }
            case 26: {
                this.target = new TaskDispatcher(this, kind);
                break;
            }
            default: {
                this.target = new HashMap<>();
            }
        }
    }
    // endregion
}
