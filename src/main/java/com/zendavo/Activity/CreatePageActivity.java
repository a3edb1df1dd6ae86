package com.zendavo.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.HashMap;

import app.core.CallbackSwitch;
import app.feed.TabPagerAdapter;
import app.handlers.PageChangeHandler;
import app.shell.BaseActivity;
import app.social.CreatePageFragment;
import app.social.CreatePageStep1Fragment;
import app.social.CreatePageStep2Fragment;
import app.social.PageStep3Fragment;
import app.util.TaskDispatcher;

/**
 * The create-page wizard: name, category (from the server), about and contact, then logo and
 * banner, in a pager that only the steps move. Each step adds its fields to params; the last one
 * sends them to createPageUrl and opens the new page (CreatePageResponseListener).
 */
public class CreatePageActivity extends BaseActivity {

    public App app;
    /** Volley queue owner used by the last step. */
    public App volleyHelper;
    public CreateGroupActivity2.Binding binding;
    /** The fields collected by the steps; the contact step writes them as formData. */
    public final HashMap<String, String> params = new HashMap<>();
    public final HashMap<String, String> formData = params;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_wizard);
        app = App.instance;
        volleyHelper = app;
        binding = new CreateGroupActivity2.Binding(this);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.page_create_title);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());

        CreatePageStep1Fragment step1 = new CreatePageStep1Fragment();
        CreatePageStep2Fragment step2 = new CreatePageStep2Fragment();
        // Any kind but 6 makes CallbackSwitch.accept treat the target as a category holder.
        step2.helper = new CallbackSwitch(new CategoryActivityHolder(this), 7);
        PageStep3Fragment step3 = new PageStep3Fragment();
        // Only m (the holder) is read from this host (ViewClickListener 0).
        step3.toolbar = new androidx.appcompat.widget.f0_2(new CreatePageStepHolder(this), 22);
        CreatePageFragment step4 = new CreatePageFragment();
        // Only target is read from this host (CreatePageClickListener 0); kind 26 has no case.
        step4.user = new TaskDispatcher(new CreatePageCallback(this), 26);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(step1, "");
        adapter.addFragment(step2, "");
        adapter.addFragment(step3, "");
        adapter.addFragment(step4, "");
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(adapter);
        PageChangeHandler steps = new PageChangeHandler(this, 1);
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
