/*
 * One ViewPager page listener shared by several screens. kind picks the type that target is cast
 * to and what happens when a page is selected; target must match kind, or the cast throws
 * ClassCastException. Only onPageSelected does any work. It recolors step markers for two create
 * flows, shows or hides controls on the home screen and two fragments, and pushes the search text
 * to the search tab now on screen.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.zendavo.Activity.CreateGroupActivity2;
import com.zendavo.Activity.CreatePageActivity;
import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.SearchActivity;
import com.zendavo.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.social.GroupsTabsFragment;
import app.social.PagesFragment2;

public final class PageChangeHandler implements ViewPager.OnPageChangeListener {

    /**
     * Each kind maps to a target type: 0 CreateGroupActivity2, 1 CreatePageActivity, 2
     * HomeActivity, 3 SearchActivity, 4 GroupsTabsFragment and 5 PagesFragment2. Any other value
     * treats target as a MaterialCalendarView.
     */
    public final int kind;
    /**
     * Declared as Object so one class can serve every target type, and each case casts it.
     */
    public final Object target;

    public PageChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0: {
                CreateGroupActivity2 activity = (CreateGroupActivity2) target;
                // All four steps are first set to green, then those after the current page turn
                // gray. At position 1, steps one and two stay green and steps three and four turn
                // gray. At position 3 or higher, all four stay green.
                activity.binding.stepOne.setBackgroundResource(R.drawable.round_rect_green);
                activity.binding.stepTwo.setBackgroundResource(R.drawable.round_rect_green);
                activity.binding.stepThree.setBackgroundResource(R.drawable.round_rect_green);
                activity.binding.stepFour.setBackgroundResource(R.drawable.round_rect_green);
                if (position == 0) {
                    activity.binding.stepTwo.setBackgroundResource(R.drawable.round_rect_gray);
                    activity.binding.stepThree.setBackgroundResource(R.drawable.round_rect_gray);
                    activity.binding.stepFour.setBackgroundResource(R.drawable.round_rect_gray);
                } else if (position == 1) {
                    activity.binding.stepThree.setBackgroundResource(R.drawable.round_rect_gray);
                    activity.binding.stepFour.setBackgroundResource(R.drawable.round_rect_gray);
                } else if (position == 2) {
                    activity.binding.stepFour.setBackgroundResource(R.drawable.round_rect_gray);
                }
                break;
            }
            case 1: {
                CreatePageActivity activity = (CreatePageActivity) target;
                // The same step coloring as case 0, applied to the page-creation screen's four
                // markers.
                activity.binding.stepOne.setBackgroundResource(R.drawable.round_rect_green);
                activity.binding.stepTwo.setBackgroundResource(R.drawable.round_rect_green);
                activity.binding.stepThree.setBackgroundResource(R.drawable.round_rect_green);
                activity.binding.stepFour.setBackgroundResource(R.drawable.round_rect_green);
                if (position == 0) {
                    activity.binding.stepTwo.setBackgroundResource(R.drawable.round_rect_gray);
                    activity.binding.stepThree.setBackgroundResource(R.drawable.round_rect_gray);
                    activity.binding.stepFour.setBackgroundResource(R.drawable.round_rect_gray);
                } else if (position == 1) {
                    activity.binding.stepThree.setBackgroundResource(R.drawable.round_rect_gray);
                    activity.binding.stepFour.setBackgroundResource(R.drawable.round_rect_gray);
                } else if (position == 2) {
                    activity.binding.stepFour.setBackgroundResource(R.drawable.round_rect_gray);
                }
                break;
            }
            case 2: {
                HomeActivity activity = (HomeActivity) target;
                // The create-post control is shown only on the first page and hidden on every
                // other page.
                if (position != 0) {
                    activity.createPost.hide();
                } else {
                    activity.createPost.show();
                }
                break;
            }
            case 3: {
                SearchActivity activity = (SearchActivity) target;
                // The search text is read at the moment the page changes, so the newly shown tab
                // gets the current query.
                String query1 = ((EditText) activity.binding.searchInput).getText().toString();
                // The tab is chosen from getCurrentItem, not from the position argument. The three
                // checks cannot both hold, so at most one fragment is updated, and an item beyond
                // 2 updates none.
                if (((ViewPager) activity.binding.viewPager).getCurrentItem() == 0) {
                    activity.firstTabFragment.setKeyword(query1);
                }
                if (((ViewPager) activity.binding.viewPager).getCurrentItem() == 1) {
                    activity.secondTabFragment.setKeyword(query1);
                }
                if (((ViewPager) activity.binding.viewPager).getCurrentItem() == 2) {
                    activity.thirdTabFragment.setKeyword(query1);
                }
                break;
            }
            case 4: {
                GroupsTabsFragment fragment = (GroupsTabsFragment) target;
                // The action button is visible only on the first tab.
                if (position == 0) {
                    fragment.binding.actionButton.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.actionButton.setVisibility(View.GONE);
                }
                break;
            }
            case 5: {
                PagesFragment2 fragment = (PagesFragment2) target;
                // The same rule as case 4: the button shows only on the first tab of the pages
                // fragment.
                if (position == 0) {
                    fragment.binding.actionButton.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.actionButton.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                MaterialCalendarView widget = (MaterialCalendarView) target;
                // The library's own pager listener already moves widget to this month and updates its title (private members).
                break;
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
