/*
 * Shows the home feed. onCreateView inflates fragment_home and checks each required child view in
 * turn. It then wires the list to a FeedController over feedItems with a vertical
 * LinearLayoutManager, starts loadFeed(0) and registers refreshReceiver for the "refreshFeeds"
 * local broadcast. loadFeed and the three static loaders each expire the cached response for their
 * URL, queue a Volley string request on the App's queue, and set an 18-second timeout with one
 * retry. app is assigned only in onCreateView, so loadFeed, buildAppLinkIntent and the static
 * loaders need that method to have run first.
 */
package app.social;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.views.CustomSwipeToRefresh;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.network.ApiUrls;
import app.feed.ButtonMenuAdapter;
import app.feed.FeedController;
import app.model.MenuItem2;
import app.shell.DispatchReceiver;
import app.ui2.ActionDispatcher;
import app.util.AppUtils;
import app.util.TaskDispatcher;
import app.util.ViewFinder;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
   /**
    * Built in onCreateView from the root and the six checked child views; it is null before then.
    */
   public androidx.appcompat.widget.a3_2 binding;
   public App app;
   /**
    * Set in onCreateView; onResume calls it without a null check, so the view must exist before
    * the fragment resumes.
    */
   public FeedController featureAdapter;
   public ButtonMenuAdapter menuAdapter;
   public LinearLayoutManager layoutManager;
   /**
    * Final so that the one list passed to FeedController and to the load methods stays the list in
    * use. Change it in place only.
    */
   public final ArrayList<Object> feedItems = new ArrayList<>();
   public boolean loadingMore;
   public boolean loadedOnce;
   /**
    * loadFeed(0) resets this to 0; no other shown code changes it.
    */
   public int pageIndex;
   public boolean feedLoaded;
   /**
    * One instance for the fragment's life, so the receiver that is unregistered is the same one
    * that was registered.
    */
   public final DispatchReceiver refreshReceiver;

   public HomeFragment() {
      this.loadingMore = false;
      this.loadedOnce = false;
      this.pageIndex = 0;
      this.feedLoaded = false;
      this.refreshReceiver = new DispatchReceiver(this, 5);
   }

   public static Intent buildAppLinkIntent(HomeFragment fragment, String baseUrl) {
      Intent intent = new Intent("android.intent.action.VIEW",
              Uri.parse(String.format("%s?id=%s", baseUrl, fragment.app.getPackageName())));
      intent.addFlags(1208483840);
      return intent;
   }

   /**
    * Cache.invalidate with fullExpire true marks the stored entry fully expired, so the request
    * goes to the network instead of returning the cached body. The response listener holds the
    * list passed in, and errors go to VideoLogErrorListener.
    */
   public static void loadFirstFeed(HomeFragment fragment, ArrayList feedItems) {
      String url = ApiUrls.SUGGESTED_MEMBERS_URL;
      fragment.app.getRequestQueue().getCache().invalidate(url, true);
      Request<String> request = new SuggestedMembersRequest(fragment, url, new SuggestedMembersListener(feedItems), new VideoLogErrorListener());
      fragment.app.addToRequestQueue(request);
      // The initial timeout is 18000 ms with one retry and a backoff multiplier of 1.0, so the
      // retry also waits 18000 ms. A request can take up to about 36 seconds before it fails.
      request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0F));
   }

   /**
    * Same pattern as loadFirstFeed, for suggested pages: the URL's cache entry is expired, and a
    * signed-params request fills the given list through PagesResponseListener.
    */
   public static void loadSecondFeed(HomeFragment fragment, ArrayList feedItems) {
      String url = ApiUrls.suggestedPagesUrl;
      fragment.app.getRequestQueue().getCache().invalidate(url, true);
      Request<String> request = new SignedParamsRequest(fragment, url, new PagesResponseListener(feedItems), new VideoErrorListener3());
      fragment.app.addToRequestQueue(request);
      request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0F));
   }

   /**
    * Same pattern again, for more suggestions: a SuggestedParamsRequest whose results go to
    * SuggestedGroupsListener with the given list.
    */
   public static void loadThirdFeed(HomeFragment fragment, ArrayList feedItems) {
      String url = ApiUrls.MORE_SUGGESTIONS_URL;
      fragment.app.getRequestQueue().getCache().invalidate(url, true);
      Request<String> request = new SuggestedParamsRequest(fragment, url, new SuggestedGroupsListener(feedItems), new ErrorLogListener());
      fragment.app.addToRequestQueue(request);
      request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0F));
   }

   /**
    * The services, for this feed's grid and the services tab (ServicesFragment): the isNotIndia
    * branch gets four entries and the other gets eight, in the order MenuClickListener opens them.
    */
   public static MenuItem2[] serviceMenu(Fragment fragment) {
      // Reads App.instance rather than fragment.app, so it works in onCreateView before app is
      // assigned. Fragment.getString needs the fragment to be attached to a context.
      if (App.instance.isNotIndia()) {
         MenuItem2[] menuItems = new MenuItem2[4];
         menuItems[0] = new MenuItem2(fragment.getString(R.string.weather), R.drawable.ic_weather);
         menuItems[1] = new MenuItem2(fragment.getString(R.string.crop_safety), R.drawable.icon_crop_info);
         menuItems[2] = new MenuItem2(fragment.getString(R.string.blogs), R.drawable.ic_blogger);
         menuItems[3] = new MenuItem2(fragment.getString(R.string.emagazine), R.drawable.ic_emagazine);
         return menuItems;
      }
      MenuItem2[] menuItems = new MenuItem2[8];
      menuItems[0] = new MenuItem2(fragment.getString(R.string.crop_safety), R.drawable.icon_crop_info);
      menuItems[1] = new MenuItem2(fragment.getString(R.string.emagazine), R.drawable.ic_emagazine);
      menuItems[2] = new MenuItem2(fragment.getString(R.string.blogs), R.drawable.ic_blogger);
      menuItems[3] = new MenuItem2(fragment.getString(R.string.mandi_price), R.drawable.ic_mandi1);
      menuItems[4] = new MenuItem2(fragment.getString(R.string.weather), R.drawable.ic_weather);
      menuItems[5] = new MenuItem2(fragment.getString(R.string.agri_calender), R.drawable.ic_agri_calender);
      menuItems[6] = new MenuItem2(fragment.getString(R.string.soil_testing), R.drawable.icon_soil_testing);
      menuItems[7] = new MenuItem2(fragment.getString(R.string.schemes), R.drawable.ic_schemes);
      return menuItems;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_home, container, false);
      int missingId = R.id.cancel_complete_profile;
      ImageView cancelCompleteProfile = (ImageView) ViewFinder.findChildViewById(view, R.id.cancel_complete_profile);
      if(cancelCompleteProfile != null) {
         missingId = R.id.profie_complete_progress;
         ProgressBar completeProgress = (ProgressBar) ViewFinder.findChildViewById(view, R.id.profie_complete_progress);
         if(completeProgress != null) {
            missingId = R.id.profile_complete_layout;
            LinearLayout completeLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.profile_complete_layout);
            if(completeLayout != null) {
               missingId = R.id.profile_progress_text;
               TextView progressText = (TextView) ViewFinder.findChildViewById(view, R.id.profile_progress_text);
               if(progressText != null) {
                  missingId = R.id.recyclerview;
                  RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerview);
                  if(recyclerView != null) {
                     missingId = R.id.refreshLayout;
                     CustomSwipeToRefresh refreshLayout = (CustomSwipeToRefresh) ViewFinder.findChildViewById(view, R.id.refreshLayout);
                     if(refreshLayout != null) {
                        // The layout's root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        LinearLayout root = (LinearLayout) view;
                        LinearLayout rootView = (this.binding = new androidx.appcompat.widget.a3_2(root, cancelCompleteProfile,
                                completeProgress, completeLayout, progressText, recyclerView, refreshLayout)).g();
                        // app must be assigned here before loadFeed and the static loaders use it.
                        this.app = App.instance;
                        this.menuAdapter = new ButtonMenuAdapter(getActivity(), serviceMenu(this));
                        this.layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        ((RecyclerView)this.binding.r).setHasFixedSize(false);
                        ((RecyclerView)this.binding.r).setNestedScrollingEnabled(false);
                        ((RecyclerView)this.binding.r).setLayoutManager(this.layoutManager);
                        FragmentActivity activity = getActivity();
                        ArrayList items = this.feedItems;
                        RecyclerView list = (RecyclerView)this.binding.r;
                        // The adapter gets the same feedItems list that the loaders fill. It is
                        // stored in featureAdapter before loadFeed runs and before its listener is
                        // set below.
                        FeedController adapter = this.featureAdapter = new FeedController(activity, items, list);
                        ((RecyclerView)this.binding.r).setAdapter(adapter);
                        // Needs binding and app, both assigned above. Page 0 turns on the refresh
                        // indicator and resets pageIndex.
                        this.loadFeed(0);
                        ((CustomSwipeToRefresh)this.binding.s).setOnRefreshListener(new TaskDispatcher(this, 18));
                        Context context = getActivity();
                        new LinearInterpolator();
                        new DecelerateInterpolator();
                        context.getResources().getDisplayMetrics();
                        this.featureAdapter.listener = new ActionDispatcher(this, 17);
                        ((LinearLayout)this.binding.q).setOnClickListener(new ProfileClickListener2(this, 0));
                        ((ImageView)this.binding.o).setOnClickListener(new ProfileClickListener2(this, 1));
                        // Registered on every run of this method and unregistered when the view is
                        // destroyed, so the two calls must stay paired.
                        LocalBroadcastManager hub = LocalBroadcastManager.getInstance(getActivity());
                        IntentFilter filter = new IntentFilter("refreshFeeds");
                        hub.registerReceiver(this.refreshReceiver, filter);
                        return rootView;
                     }
                  }
               }
            }
         }
      }
      // getResourceName gives the full "package:type/entry" name. A missing recycler view, for
      // example, yields "Missing required view with ID: com.zendavo:id/recyclerview".
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public void onDestroyView() {
      // Pairs with the registration in onCreateView. A view that is destroyed and recreated
      // therefore ends up with one registration, not two.
      LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.refreshReceiver);
      super.onDestroyView();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.refreshReceiver);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Asks the adapter to rebind every row from feedItems as they currently stand.
      this.featureAdapter.notifyDataSetChanged();
   }

   /**
    * Page 0 is a full reload: it shows the refresh indicator and resets pageIndex. Any other page
    * hides the indicator and leaves pageIndex unchanged. The page number travels with the request,
    * and FeedResponseListener receives this fragment to handle the reply.
    */
   public final void loadFeed(int page) {
      String url = ApiUrls.FEED_URL;
      AppUtils.log("url=" + url);
      if(page == 0) {
         ((CustomSwipeToRefresh)this.binding.s).setRefreshing(true);
         this.pageIndex = 0;
      } else {
         ((CustomSwipeToRefresh)this.binding.s).setRefreshing(false);
      }

      // Expiring the entry makes each load, including a pull-to-refresh, fetch fresh data rather
      // than a cached copy of the same URL.
      this.app.getRequestQueue().getCache().invalidate(url, true);
      Request<String> request = new FeedStringRequest(this, url, new FeedResponseListener(this), new NoOpErrorListener(), page);
      this.app.addToRequestQueue(request);
      // The same 18-second, one-retry policy as the static loaders.
      request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0F));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Opts this fragment into the host's options-menu callbacks.
      setHasOptionsMenu(true);

   }
}
