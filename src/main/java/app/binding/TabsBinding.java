/*
 * Binds a layout holding a TabLayout and a ViewPager: bind finds both by ID under the root and
 * wraps them, or fails naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zendavo.R;
import com.google.android.material.tabs.TabLayout;

import app.util.ViewFinder;

public final class TabsBinding {
    public final ViewPager viewPager;
    public final TabLayout tabLayout;


    public TabsBinding(LinearLayout root, TabLayout layout, ViewPager pager) {
        this.tabLayout = layout;
        this.viewPager = pager;
    }

    public static TabsBinding bind(View view) {
        // id tracks the view being sought. It stays the tabs ID when the tab layout is missing,
        // and becomes the viewpager ID only when the tabs were found but the pager was not.
        int id = R.id.tabs;
        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.tabs);
        if (tabLayout != null) {
            int viewPagerId = R.id.viewpager;
            ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(view, R.id.viewpager);
            if (viewPager != null) {
                // The root itself must be a LinearLayout, or this cast throws ClassCastException
                // after both children were found.
                return new TabsBinding((LinearLayout) view, tabLayout, viewPager);
            }
            id = viewPagerId;
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
