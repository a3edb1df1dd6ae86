/*
 * Puts a search box above a ViewPager of result fragments and forwards each search to the fragment
 * of the current tab. The three fragments are made in onCreate, kept in fields and handed to a
 * FragmentPagerAdapter whose instantiateItem replaces them with whatever instances the pager
 * actually attaches. Typing, the keyboard action and the search button all call search, which
 * reads the trimmed text and passes it to the current tab's fragment. Page changes go to
 * PageChangeHandler with code 3.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.PageChangeHandler;
import app.shell.BaseActivity;
import app.social.SearchResultFragment;

/**
 * Search: three tabs (people, pages, groups), each a SearchResultFragment of that type. The typed
 * words go to the shown tab's fragment; switching tabs searches the new tab with the same words
 * (PageChangeHandler kind 3).
 */
public class SearchActivity extends BaseActivity {

    public App app;
    public Binding binding;
    /**
     * search() indexes these three fields by tab position; instantiateItem keeps them pointing at
     * the attached fragments.
     */
    public SearchResultFragment firstTabFragment;
    public SearchResultFragment secondTabFragment;
    public SearchResultFragment thirdTabFragment;

    public static final class Binding {
        public final EditText searchInput;
        public final ViewPager viewPager;
        public final TabLayout tabLayout;

        public Binding(SearchActivity activity) {
            searchInput = activity.findViewById(R.id.search_input);
            viewPager = activity.findViewById(R.id.view_pager);
            tabLayout = activity.findViewById(R.id.tab_layout);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        app = App.instance;
        binding = new Binding(this);
        firstTabFragment = SearchResultFragment.newInstance(0);
        secondTabFragment = SearchResultFragment.newInstance(1);
        thirdTabFragment = SearchResultFragment.newInstance(2);
        // Array order is tab order: 0 people, 1 pages, 2 groups, matching titles below.
        final SearchResultFragment[] tabs = {firstTabFragment, secondTabFragment, thirdTabFragment};
        final int[] titles = {R.string.services_tab_people, R.string.services_tab_pages, R.string.services_tab_groups};
        // With three pages a limit of 2 keeps every tab's fragment alive from any position, so
        // switching tabs never destroys a fragment and its results.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // The pager calls getItem only when the fragment manager has no fragment for this
                // position yet.
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the activity is recreated the fragment manager returns its restored
                // fragment instead of calling getItem, so the instances made in onCreate are never
                // shown; storing the returned one keeps tabs and the fields on the real fragments.
                SearchResultFragment fragment = (SearchResultFragment) super.instantiateItem(container, position);
                tabs[position] = fragment;
                if (position == 0) {
                    firstTabFragment = fragment;
                } else if (position == 1) {
                    secondTabFragment = fragment;
                } else {
                    thirdTabFragment = fragment;
                }
                return fragment;
            }
        });
        // Tab labels come from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new PageChangeHandler(this, 3));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit searches at once with no delay, so each typed letter sends a new
                // keyword to the fragment.
                search();
            }
        });
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            search();
            // Returning true consumes the keyboard action, so its default handling does not run.
            return true;
        });
        findViewById(R.id.search_button).setOnClickListener(v -> search());
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
    }

    /** Searches the shown tab for the typed words. */
    public void search() {
        // Only leading and trailing spaces are dropped; an empty keyword is still passed on.
        String keyword = binding.searchInput.getText().toString().trim();
        SearchResultFragment[] tabs = {firstTabFragment, secondTabFragment, thirdTabFragment};
        // getCurrentItem is 0 to 2 here, matching the array order.
        SearchResultFragment fragment = tabs[binding.viewPager.getCurrentItem()];
        // The fragment's views exist only once it has been shown.
        if (fragment.binding != null) {
            fragment.setKeyword(keyword);
        }
    }
}
