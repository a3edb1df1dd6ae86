/*
 * Shows help questions grouped by category in swipeable tabs. onCreate reads the wanted category
 * id and calls loadCategories, which shows the spinner and posts the app and session parameters to
 * the categories endpoint. The reply is handled through TaskDispatcher, and setupViewPager then
 * builds one page per entry of categories and links the tab strip to the pager. The adapter reads
 * categories on every call, so the list must be filled before setupViewPager runs.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;
import java.util.HashMap;

import app.network.ApiRequest;
import app.network.ApiUrls;
import app.network.UserSession;
import app.shell.BaseActivity;
import app.social.FaqFragment;
import app.util.TaskDispatcher;
import model.FaqCategory;

/**
 * Help: one tab per FAQ category, each a FaqFragment listing that category's questions. The
 * categories come from the server (TaskDispatcher kind 9 fills categories and calls
 * setupViewPager); the "cid" extra (soil testing opens it with 1) picks the tab shown first.
 */
public class FAQActivity extends BaseActivity {

    public App app;
    public Binding binding;
    /**
     * The pager adapter reads this list live, and each tab position is an index into it.
     */
    public final ArrayList<FaqCategory> categories = new ArrayList<>();
    public int selectedCategoryId;
    /**
     * The tab index that setupViewPager selects; it is a position in categories, not a category
     * id.
     */
    public int selectedPosition;

    public static final class Binding {
        public final View progressBar;
        public final View viewPager;
        public final TabLayout tabLayout;

        /**
         * Must run after setContentView, because findViewById searches the inflated layout and
         * returns null before it exists.
         */
        public Binding(FAQActivity activity) {
            progressBar = activity.findViewById(R.id.progress_bar);
            viewPager = activity.findViewById(R.id.view_pager);
            tabLayout = activity.findViewById(R.id.tab_layout);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        app = App.instance;
        binding = new Binding(this);
        // Without the extra the id is 0.
        selectedCategoryId = getIntent().getIntExtra("cid", 0);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        loadCategories();
    }

    public void loadCategories() {
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiRequest request = new ApiRequest(this, ApiUrls.FAQ_CATEGORIES_URL);
        HashMap<String, String> params = new HashMap<>();
        // Every request carries the app's package name and key along with the logged-in user's id,
        // access token and language.
        params.put("package", app.getPackageName());
        params.put("key", app.getHashKey());
        params.put("id", UserSession.getUserId());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("lang", UserSession.getLanguage());
        request.params = params;
        // The reply arrives later through TaskDispatcher kind 9, so this method returns before any
        // category is known.
        request.send(new TaskDispatcher(this, 9));
    }

    /** One FaqFragment per category (argument "param" = the category id), the chosen one shown. */
    public static void setupViewPager(FAQActivity activity, ViewPager viewPager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed. The state
        // adapter keeps saved state for pages it drops and rebuilds them through getItem when they
        // return.
        viewPager.setAdapter(new FragmentStatePagerAdapter(activity.getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                FaqFragment fragment = new FaqFragment();
                Bundle arguments = new Bundle();
                // Each page receives its category's id rather than its position, so a FaqFragment
                // does not depend on the order of categories.
                arguments.putInt("param", activity.categories.get(position).id);
                fragment.setArguments(arguments);
                return fragment;
            }

            @Override
            public int getCount() {
                return activity.categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return activity.categories.get(position).name;
            }
        });
        // Builds one tab per adapter page, titled by getPageTitle. This needs the adapter set
        // first.
        activity.binding.tabLayout.setupWithViewPager(viewPager);
        // Example: with categories holding ids 4, 1 and 7 and selectedPosition 1, the screen opens
        // on the second tab, the one for id 1.
        viewPager.setCurrentItem(activity.selectedPosition);
    }
}
