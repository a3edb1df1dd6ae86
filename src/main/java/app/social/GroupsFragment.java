package app.social;

import android.content.Context;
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
import androidx.fragment.app.FragmentActivity;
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

/**
 * Group list with a vertical main list and a horizontal suggested row. myGroups switches the
 * endpoint and decides whether the extra request runs.
 */
public class GroupsFragment extends Fragment {
   public GroupsPagesBinding binding;
   public App app;
   public MultiTypeAdapter groupsAdapter;
   /**
    * Final, so this field refers to the same list for the fragment's life. Code that fills it must
    * change it in place.
    */
   public final ArrayList groupList = new ArrayList();
   public boolean loading = false;
   public boolean myGroups;
   /**
    * Starts true so the first onResume loads. It is cleared afterwards, so later resumes keep the
    * current lists and reloading goes through loadGroups.
    */
   public boolean needsLoad = true;
   public final ArrayList suggestedList = new ArrayList();
   public MultiTypeAdapter suggestedAdapter;

   @Override
   public View onCreateView(LayoutInflater layoutInflater0, ViewGroup viewGroup0, Bundle bundle0) {
      this.binding = GroupsPagesBinding.d(layoutInflater0, viewGroup0);
      this.app = App.instance;
      // Orientation 1 is vertical. The suggested row below uses 0, which is horizontal.
      LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager((Context)getActivity(), LinearLayoutManager.VERTICAL, false);
      ((RecyclerView)this.binding.o).setHasFixedSize(false);
      ((RecyclerView)this.binding.o).setLayoutManager(linearLayoutManager0);
      FragmentActivity u_20 = getActivity();
      ArrayList arrayList0 = this.groupList;
      Object object0 = this.binding.o;
      MultiTypeAdapter multiTypeAdapter0 = new MultiTypeAdapter(u_20, arrayList0, (RecyclerView)object0, 3);
      this.groupsAdapter = multiTypeAdapter0;
      ((RecyclerView)this.binding.o).setAdapter(multiTypeAdapter0);
      ((SwipeRefreshLayout)this.binding.p).setOnRefreshListener(new CallbackHolder(this, 18));
      this.groupsAdapter.lastItem = new CallbackSwitch(this, 19);
      LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager((Context)getActivity(), LinearLayoutManager.HORIZONTAL, false);
      ((RecyclerView)this.binding.r).setHasFixedSize(false);
      ((RecyclerView)this.binding.r).setLayoutManager(linearLayoutManager1);
      FragmentActivity u_21 = getActivity();
      object0 = this.suggestedList;
      Object object1 = this.binding.r;
      MultiTypeAdapter multiTypeAdapter1 = new MultiTypeAdapter(u_21, (ArrayList)object0, (RecyclerView)object1, 6);
      this.suggestedAdapter = multiTypeAdapter1;
      ((RecyclerView)this.binding.r).setAdapter(multiTypeAdapter1);
      ((TextView)this.binding.s_2).setText(R.string.suggested_groups);
      return (FrameLayout)this.binding.l;
   }

   @Override
   public void onCreate(Bundle bundle0) {
      super.onCreate(bundle0);
      if(getArguments() != null) {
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
            String s = ApiUrls.myGroupsExtraUrl;
            // Full expiry, so this request goes to the network rather than returning a cached
            // body.
            this.app.getRequestQueue().getCache().invalidate(s, true);
            GroupsRequest2 groupsRequest2_0 = new GroupsRequest2(this, s, new GroupsResponseListener2(this), new GroupsRefreshErrorListener(this));
            this.app.addToRequestQueue(groupsRequest2_0);
            // 18000 ms timeout and one retry. With a multiplier of 1.0, the retry's timeout
            // doubles to 36000 ms.
            groupsRequest2_0.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0F));
         }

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
    * Each call starts a fresh load of the whole list. It turns the refresh indicator on and raises
    * loading before the request is queued, so the flag is already set when the response arrives.
    */
   public final void loadGroups() {
      String s = ApiUrls.groupsUrl;
      // myGroups picks myGroupsUrl; otherwise groupsUrl is used.
      if(this.myGroups) {
         s = ApiUrls.myGroupsUrl;
      }

      ((SwipeRefreshLayout)this.binding.p).setRefreshing(true);
      this.loading = true;
      ((ProgressBar)this.binding.n).setVisibility(View.GONE);
      this.app.getRequestQueue().getCache().invalidate(s, true);
      GroupsRequest groupsRequest0 = new GroupsRequest(this, s, new GroupsResponseListener(this), new RefreshErrorListener(this));
      this.app.addToRequestQueue(groupsRequest0);
      groupsRequest0.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0F));
   }
}
