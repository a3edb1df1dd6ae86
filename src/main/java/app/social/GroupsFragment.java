/*
 * Shows a vertical list of groups with pull to refresh, and above or beside it a horizontal row of
 * suggested groups under a heading. onCreateView wires both lists to MultiTypeAdapters over the
 * groupList and suggestedList fields. onResume starts the first load once per fragment instance.
 * loadGroups posts the list request, whose reply goes to GroupsResponseListener or
 * RefreshErrorListener. With myGroups set, onResume also posts a request to myGroupsExtraUrl,
 * handled by GroupsResponseListener2 and GroupsRefreshErrorListener.
 */
package app.social;

import android.os.Bundle;
import android.support.v4.media.GroupsPagesBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.DefaultRetryPolicy;

import java.util.ArrayList;

import app.network.ApiUrls;
import app.core.CallbackSwitch;
import app.feed.MultiTypeAdapter;
import app.libraries.CallbackHolder;

public class GroupsFragment extends Fragment {
   public GroupsPagesBinding binding;
   public App app;
   public MultiTypeAdapter groupsAdapter;
   /**
    * Final and handed to the adapter, so replies fill this same object, and a rebuilt view shows
    * its contents again without a reload.
    */
   public final ArrayList groupList = new ArrayList();
   /**
    * Raised when loadGroups starts a request and cleared outside this class.
    */
   public boolean loading = false;
   public boolean myGroups;
   /**
    * Starts true and is cleared after the first load in onResume. Later resumes, including after
    * the view is rebuilt, post nothing.
    */
   public boolean needsLoad = true;
   public final ArrayList suggestedList = new ArrayList();
   public MultiTypeAdapter suggestedAdapter;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = GroupsPagesBinding.d(inflater, container);
      this.app = App.instance;
      LinearLayoutManager listManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
      ((RecyclerView)this.binding.o).setHasFixedSize(false);
      ((RecyclerView)this.binding.o).setLayoutManager(listManager);
      MultiTypeAdapter listAdapter = new MultiTypeAdapter(getActivity(), this.groupList, (RecyclerView)this.binding.o, 3);
      this.groupsAdapter = listAdapter;
      ((RecyclerView)this.binding.o).setAdapter(listAdapter);
      ((SwipeRefreshLayout)this.binding.p).setOnRefreshListener(new CallbackHolder(this, 18));
      // The list adapter's lastItem hook gets a CallbackSwitch on this fragment with 19.
      this.groupsAdapter.lastItem = new CallbackSwitch(this, 19);
      LinearLayoutManager rowManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
      ((RecyclerView)this.binding.r).setHasFixedSize(false);
      ((RecyclerView)this.binding.r).setLayoutManager(rowManager);
      // The same construction as the main list, but horizontal and over suggestedList.
      MultiTypeAdapter rowAdapter = new MultiTypeAdapter(getActivity(), this.suggestedList, (RecyclerView)this.binding.r, 6);
      this.suggestedAdapter = rowAdapter;
      ((RecyclerView)this.binding.r).setAdapter(rowAdapter);
      ((TextView)this.binding.s_2).setText(R.string.suggested_groups);
      return (FrameLayout)this.binding.l;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if(getArguments() != null) {
         // Defaults to false, so without the flag the general groups URL is used and no second
         // request is made.
         this.myGroups = getArguments().getBoolean("myGroups", false);
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      if(this.needsLoad) {
         this.loadGroups();
         ((LinearLayout)this.binding.q).setVisibility(View.GONE);
         if(this.myGroups) {
            // Sent in addition to the request started by loadGroups above; the two replies arrive
            // through different listeners.
            String s = ApiUrls.myGroupsExtraUrl;
            this.app.getRequestQueue().getCache().invalidate(s, true);
            GroupsRequest2 request = new GroupsRequest2(this, s, new GroupsResponseListener2(this), new GroupsRefreshErrorListener(this));
            this.app.addToRequestQueue(request);
            // 18000 ms timeout, one retry, and a backoff multiplier of 1.0, so the retry also
            // waits 18 s.
            request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0F));
         }

         // Cleared only after both requests are queued, so this block runs once per fragment
         // instance.
         this.needsLoad = false;
      }

   }

   /** Set by a pull to refresh (CallbackHolder 18) before the list loads again. */
   public boolean refreshing;

   /** Loads the whole list again. */
   public final void loadData() {
      loadGroups();
   }

   /**
    * Chooses myGroupsUrl or groupsUrl from myGroups, shows the refresh spinner, marks loading,
    * then posts a GroupsRequest to that URL.
    */
   public final void loadGroups() {
      String s = ApiUrls.groupsUrl;
      if(this.myGroups) {
         s = ApiUrls.myGroupsUrl;
      }

      ((SwipeRefreshLayout)this.binding.p).setRefreshing(true);
      // Raised before the request is queued, so the listener sees it set whenever a reply for this
      // load arrives.
      this.loading = true;
      ((ProgressBar)this.binding.n).setVisibility(View.GONE);
      // Marks any cached entry stored under this URL as fully expired before the request is sent.
      this.app.getRequestQueue().getCache().invalidate(s, true);
      GroupsRequest request = new GroupsRequest(this, s, new GroupsResponseListener(this), new RefreshErrorListener(this));
      this.app.addToRequestQueue(request);
      request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0F));
   }
}
