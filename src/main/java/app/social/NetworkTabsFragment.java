/*
 * Hosts two tabs for one profile in a ViewPager. Following is shown by a ProfileFragment2 and
 * Followers by a ProfileFeedFragment, and each receives profileId under "param". onCreate picks
 * the profile id and the starting tab from the arguments, falling back to the signed-in user and
 * tab 0. onCreateView then builds the binding, the TabPagerAdapter and the tabs.
 */
package app.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zendavo.R;
import com.google.android.material.tabs.TabLayout;

import app.binding.TabsBinding;
import app.network.UserSession;
import app.feed.TabPagerAdapter;
import app.util.AppUtils;
import app.util.ViewFinder;

public class NetworkTabsFragment extends Fragment {
   public TabsBinding binding;
   public String profileId;
   /**
    * Index of the tab shown first: 0 is Following and 1 is Followers, in the order the fragments
    * are added below.
    */
   public int position = 0;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_network, container, false);
      int id = R.id.tabs;
      TabLayout tabLayout = (TabLayout)ViewFinder.findChildViewById(view, R.id.tabs);
      if(tabLayout != null) {
         // id always holds the view being looked up, so the exception at the end names the first
         // missing one.
         id = R.id.viewpager;
         ViewPager viewPager = (ViewPager)ViewFinder.findChildViewById(view, R.id.viewpager);
         if(viewPager != null) {
            LinearLayout root = (LinearLayout)view;
            this.binding = new TabsBinding(root, tabLayout, viewPager);
            // Child fragment manager, because the pages are nested inside this fragment.
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
            // profileId is already set here because onCreate runs before onCreateView.
            String s = this.profileId;
            ProfileFragment2 followingFragment = new ProfileFragment2();
            Bundle followingArgs = new Bundle();
            followingArgs.putString("param", s);
            AppUtils.log("profileId1=" + s);
            followingFragment.setArguments(followingArgs);
            adapter.addFragment(followingFragment, getResources().getString(R.string.Following));
            String s1 = this.profileId;
            ProfileFeedFragment followersFragment = new ProfileFeedFragment();
            Bundle followersArgs = new Bundle();
            followersArgs.putString("param", s1);
            AppUtils.log("profileId1=" + s1);
            followersFragment.setArguments(followersArgs);
            adapter.addFragment(followersFragment, getResources().getString(R.string.Followers));
            viewPager.setAdapter(adapter);
            // Builds one tab per adapter page, titled by the names passed to addFragment.
            this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
            this.binding.viewPager.setCurrentItem(0);
            // Moves to the requested tab; ViewPager clamps an index past the last page, so 5 opens
            // Followers.
            this.binding.viewPager.setCurrentItem(this.position);
            return root;
         }
      }

      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if(getArguments() != null) {
         // The user-id default covers a missing key, and the null check below also covers missing
         // arguments or a key stored as null.
         this.profileId = getArguments().getString("profile_id", UserSession.getUserId());
         this.position = getArguments().getInt("position", 0);
      }

      if(this.profileId == null) {
         this.profileId = UserSession.getUserId();
      }
   }
}
