package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;

import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.Util.NonSwipeableViewPager;

import java.util.HashMap;

import app.core.CallbackSwitch;
import app.feed.TabPagerAdapter;
import app.handlers.PageChangeHandler;
import app.shell.BaseActivity;
import app.social.CreateGroupStep1Fragment;
import app.social.CreateGroupStep2Fragment;
import app.social.CreateGroupStep3Fragment;
import app.social.CreateGroupStep4Fragment;
import app.ui2.ActionDispatcher;

/**
 * The create-group wizard: name, privacy, about and contact, then logo and cover (the four
 * CreateGroupStep fragments in a pager that only the steps move). Each step adds its fields to
 * params; the last one sends them to CREATE_GROUP_URL (CreateGroupClickListener).
 */
public class CreateGroupActivity2 extends BaseActivity {

    public App app;
    /** Volley queue owner used by the last step. */
    public App requestHelper;
    public Binding binding;
    /** The fields collected by the steps; CreateGroupRequest reads them as groupParams. */
    public final HashMap<String, String> params = new HashMap<>();
    public final HashMap<String, String> groupParams = params;

    public static final class Binding {
        public final NonSwipeableViewPager viewPager;
        public final View stepOne;
        public final View stepTwo;
        public final View stepThree;
        public final View stepFour;

        public Binding(BaseActivity activity) {
            viewPager = activity.findViewById(R.id.view_pager);
            stepOne = activity.findViewById(R.id.step_one);
            stepTwo = activity.findViewById(R.id.step_two);
            stepThree = activity.findViewById(R.id.step_three);
            stepFour = activity.findViewById(R.id.step_four);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_wizard);
        app = App.instance;
        requestHelper = app;
        binding = new Binding(this);
        ((android.widget.TextView) findViewById(R.id.title_text)).setText(R.string.group_create_title);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());

        GroupActivityHolder holder = new GroupActivityHolder(this);
        CreateGroupStep1Fragment step1 = new CreateGroupStep1Fragment();
        step1.nextListener = new CallbackSwitch(holder, 6);
        CreateGroupStep2Fragment step2 = new CreateGroupStep2Fragment();
        CreateGroupStep3Fragment step3 = new CreateGroupStep3Fragment();
        CreateGroupStep4Fragment step4 = new CreateGroupStep4Fragment();
        // Only target is read from the host (CreateGroupClickListener); kind 22 has no case of its own.
        step4.host = new ActionDispatcher(holder, 22);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(step1, "");
        adapter.addFragment(step2, "");
        adapter.addFragment(step3, "");
        adapter.addFragment(step4, "");
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(adapter);
        PageChangeHandler steps = new PageChangeHandler(this, 0);
        binding.viewPager.addOnPageChangeListener(steps);
        steps.onPageSelected(0);
    }

    /** Back goes to the previous step; from the first step it leaves the wizard. */
    @Override
    public void onBackPressed() {
        int step = binding.viewPager.getCurrentItem();
        if (step > 0) {
            binding.viewPager.setCurrentItem(step - 1);
            return;
        }
        super.onBackPressed();
    }
}
