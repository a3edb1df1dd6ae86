/*
 * Builds a two-tab pager screen with a floating action button and reloads the own-pages tab after
 * a successful result. onCreateView looks up the button, tabs and pager in a fixed order and
 * throws if any is missing. When all are found, it wires two PagesFragment instances into a
 * TabPagerAdapter and keeps a reference to the first. onActivityResult uses that reference, or a
 * restored child fragment, to call fetchPages.
 */
package app.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zendavo.R;
import com.zendavo.Util.App;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.binding.TabsFabBinding;
import app.feed.TabPagerAdapter;
import app.handlers.PageChangeHandler;
import app.util.ViewFinder;

/**
 * Hosts two PagesFragment tabs, own pages and liked pages, told apart only by the boolean argument
 * "mypages".
 */
public class PagesFragment2 extends Fragment {
   public TabsFabBinding binding;
   public PagesFragment myPagesFragment;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.activity_pages, container, false);
      // missingId always names the next view being looked up, so the exception below reports the
      // first view that was not found.
      int missingId = R.id.create_new_page;
      ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) ViewFinder.findChildViewById(view,
              R.id.create_new_page);
      if(fab != null) {
         missingId = R.id.tabs;
         TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(view, R.id.tabs);
         if(tabs != null) {
            missingId = R.id.viewpager;
            ViewPager pager = (ViewPager) ViewFinder.findChildViewById(view, R.id.viewpager);
            if(pager != null) {
               LinearLayout root = (LinearLayout) view;
               this.binding = new TabsFabBinding(root, fab, tabs, pager, 1);
               App app = App.instance;
               TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
               PagesFragment myPages = new PagesFragment();
               Bundle myPagesArgs = new Bundle();
               myPagesArgs.putBoolean("mypages", true);
               myPages.setArguments(myPagesArgs);
               // Kept so onActivityResult can refresh this tab without searching when no restored
               // copy exists.
               this.myPagesFragment = myPages;
               pagerAdapter.addFragment(myPages, getResources().getString(R.string.my_Pages));
               PagesFragment likedPages = new PagesFragment();
               Bundle likedPagesArgs = new Bundle();
               likedPagesArgs.putBoolean("mypages", false);
               likedPages.setArguments(likedPagesArgs);
               pagerAdapter.addFragment(likedPages, getResources().getString(R.string.liked_pages));
               pager.setAdapter(pagerAdapter);
               // Tab titles come from the titles passed to addFragment, in the order added: own
               // pages first, then liked pages.
               this.binding.tabs.setupWithViewPager(this.binding.pager);
               this.binding.pager.setCurrentItem(0);
               this.binding.pager.addOnPageChangeListener(new PageChangeHandler(this, 5));
               this.binding.fab.setOnClickListener(new ViewClickListener(this, 4));
               return root;
            }
         }
      }
      // Reached only when a lookup returns null; the message holds the resource name of that view.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only request code 1 with RESULT_OK triggers a reload; cancelled or other results are
      // ignored.
      if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
         PagesFragment myPages = this.myPagesFragment;
         // The pager may be showing a restored own-pages tab rather than the one created above.
         for(Fragment child : getChildFragmentManager().getFragments()) {
            if(child instanceof PagesFragment && child.getArguments() != null
                    && child.getArguments().getBoolean("mypages")) {
               // If several children match, the last one in the manager's list is used.
               myPages = (PagesFragment) child;
            }
         }
         // myPagesFragment is still null if onCreateView never ran and no matching child exists,
         // so the null check prevents a crash.
         if(myPages != null) {
            myPages.fetchPages();
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }
}
