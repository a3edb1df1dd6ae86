/*
 * Hosts two GroupsFragment tabs in a ViewPager, built from the same class and told apart by the
 * "myGroups" argument, plus a floating button with a click listener. The views are looked up by ID
 * one at a time, and the first missing one aborts creation with its resource name. The first tab
 * is kept in a field so that a successful result for request code 1 can reload it.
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

public class GroupsTabsFragment extends Fragment {

    public TabsFabBinding binding;
    public GroupsFragment myGroupsFragment;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_groups, container, false);
        // id always holds the ID being looked up next, so if the tabs are missing the thrown
        // message names R.id.tabs rather than the button.
        int id = R.id.create_new_group;
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) ViewFinder.findChildViewById(rootView,
                R.id.create_new_group);
        if (fab != null) {
            id = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(rootView, R.id.tabs);
            if (tabs != null) {
                id = R.id.viewpager;
                ViewPager pager = (ViewPager) ViewFinder.findChildViewById(rootView, R.id.viewpager);
                if (pager != null) {
                    // The layout's root must be a LinearLayout or this cast throws.
                    LinearLayout root = (LinearLayout) rootView;
                    binding = new TabsFabBinding(root, fab, tabs, pager, 0);
                    App app = App.instance;
                    TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
                    myGroupsFragment=new GroupsFragment();
                    Bundle param1 = new Bundle();
                    param1.putBoolean("myGroups", true);
                    myGroupsFragment.setArguments(param1);
                    // Tab order follows addFragment order: index 0 gets myGroups true and index 1
                    // gets myGroups false.
                    adapter.addFragment(myGroupsFragment, getResources().getString(R.string.Groups));
                    GroupsFragment fragment = new GroupsFragment();
                    Bundle param2 = new Bundle();
                    param2.putBoolean("myGroups", false);
                    fragment.setArguments(param2);
                    adapter.addFragment(fragment, getResources().getString(R.string.follwed_Groups));
                    binding.pager.setAdapter(adapter);

                    binding.tabs.setupWithViewPager(binding.pager);
                    binding.pager.setCurrentItem(0);
                    binding.pager.addOnPageChangeListener(new PageChangeHandler(this,4));
                    binding.fab.setOnClickListener(new ViewClickListener(this,2));

                    return root;
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads, and only the first tab; the second tab is
        // not refreshed here.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if(myGroupsFragment!=null)
                    myGroupsFragment.loadGroups();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
