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

/**
 * A two-tab pager. Both tab fragments get the same profile id under the "param" key, and the
 * starting tab comes from the "position" argument.
 */
public class NetworkTabsFragment extends Fragment {
   public TabsBinding binding;
   public String profileId;
   public int position = 0;

   @Override
   public View onCreateView(LayoutInflater layoutInflater0, ViewGroup viewGroup0, Bundle bundle0) {
      View view0 = layoutInflater0.inflate(R.layout.fragment_network, viewGroup0, false);
      // id tracks the view being looked up, so the exception below names whichever required view
      // was missing.
      int id = R.id.tabs;
      TabLayout tabLayout0 = (TabLayout)ViewFinder.findChildViewById(view0, R.id.tabs);
      if(tabLayout0 != null) {
         id = R.id.viewpager;
         ViewPager vwPager0 = (ViewPager)ViewFinder.findChildViewById(view0, R.id.viewpager);
         if(vwPager0 != null) {
            LinearLayout linearLayout0 = (LinearLayout)view0;
            this.binding = new TabsBinding(linearLayout0, tabLayout0, vwPager0);
            // Tab order fixes the page indices: 0 is Following and 1 is Followers. "position" is
            // matched against these.
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
            String s = this.profileId;
            ProfileFragment2 profileFragment0 = new ProfileFragment2();
            Bundle bundle1 = new Bundle();
            bundle1.putString("param", s);
            StringBuilder stringBuilder0 = new StringBuilder();
            stringBuilder0.append("profileId1=");
            stringBuilder0.append(s);
            AppUtils.log(stringBuilder0.toString());
            profileFragment0.setArguments(bundle1);
            adapter.addFragment(profileFragment0, getResources().getString(R.string.Following));
            String s1 = this.profileId;
            ProfileFeedFragment profileFeedFragment0 = new ProfileFeedFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("param", s1);
            StringBuilder stringBuilder1 = new StringBuilder();
            stringBuilder1.append("profileId1=");
            stringBuilder1.append(s1);
            AppUtils.log(stringBuilder1.toString());
            profileFeedFragment0.setArguments(bundle2);
            adapter.addFragment(profileFeedFragment0, getResources().getString(R.string.Followers));
            vwPager0.setAdapter(adapter);
            this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
            this.binding.viewPager.setCurrentItem(0);
            // ViewPager clamps the index to the page range, so a "position" of 5 here lands on the
            // last tab.
            this.binding.viewPager.setCurrentItem(this.position);
            return linearLayout0;
         }
      }

      throw new NullPointerException("Missing required view with ID: " + view0.getResources().getResourceName(id));
   }

   @Override
   public void onCreate(Bundle bundle0) {
      super.onCreate(bundle0);
      if(getArguments() != null) {
         this.profileId = getArguments().getString("profile_id", UserSession.getUserId());
         this.position = getArguments().getInt("position", 0);
      }

      // Covers r being null, where the block above is skipped and no id was read.
      if(this.profileId == null) {
         this.profileId = UserSession.getUserId();
      }
   }
}
