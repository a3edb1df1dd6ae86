/*
 * Pages through the twelve months. A FragmentStatePagerAdapter makes one CalendarFragment per
 * page, the TabLayout takes its tab titles from the pager, and the pager opens on the current
 * month.
 */
package com.zendavo.Activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import app.shell.BaseActivity;
import app.social.CalendarFragment;

/**
 * The agri calendar: one tab per month (CalendarFragment with the month 1-12, read from the
 * calendar database in the assets), opened on the current month.
 */
public class AgriCalenderActivity extends BaseActivity {

    public App app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agri_calender);
        app = App.instance;
        // Month names in the default locale, with index 0 for January; pages 0 to 11 line up with
        // indexes 0 to 11.
        final String[] months = new DateFormatSymbols().getMonths();
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Pages count from 0 and months from 1, so page 0 gives month 1 and page 11 gives
                // month 12.
                return CalendarFragment.newInstance(position + 1);
            }

            @Override
            public int getCount() {
                return 12;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return months[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // Calendar.MONTH counts from 0, so it is already a page index: in March it is 2, the page
        // that shows month 3.
        viewPager.setCurrentItem(Calendar.getInstance().get(Calendar.MONTH));
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
    }
}
