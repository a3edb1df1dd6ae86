/*
 * Keeps a collapsing toolbar's title in step with the app bar's scroll position on three screens,
 * chosen by kind. The total scroll range is cached on first use. When the bar is fully collapsed,
 * the screen's title is set. When the bar leaves that state, the title is blanked once, and the
 * expanded flag makes sure the blanking runs only on that transition.
 */
package app.handlers;

import com.zendavo.Activity.UserProfileActivity2;
import com.zendavo.Activity.ViewGroupActivity;
import com.zendavo.Activity.ViewPageActivity;
import com.google.android.material.appbar.AppBarLayout;

import app.shell.BaseActivity;
import app.model.Group;
import app.model.PageInfo;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final int kind; // 0=profile, 1=viewgroup, 2=page
    public final BaseActivity target;

    /**
     * Set to true while the title is shown; it starts true so that the first offset that is not
     * fully collapsed blanks the title.
     */
    public boolean expanded;

    /**
     * Cached total scroll range; -1 means it has not been measured yet.
     */
    public int scrollRange = -1;

    public AppBarOffsetListener(BaseActivity target, int kind) {

        this.kind = kind;
        this.target = target;
        expanded = true;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

        // Any kind other than 0 or 1 is handled as the page screen, so target must be the matching
        // activity type or the casts throw ClassCastException.
        switch (kind) {

            case 0:
            {
                // The profile screen measures only once, while the other two screens also
                // re-measure when their activity sets resetScrollRange, which is then cleared.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset runs from 0 when fully expanded down to minus the range when fully
                // collapsed; with a range of 300, an offset of -300 sums to 0 and the title is
                // set.
                if (scrollRange + offset == 0) {

                    ((UserProfileActivity2) target).showToolbarTitle();
                    expanded = true;

                } else if (expanded) {
                    ((UserProfileActivity2) target).collapsingToolbar.setTitle(" ");
                    expanded = false;
                }
            }
            break;

            case 1:
            {
                if (scrollRange == -1 || ((ViewGroupActivity) target).resetScrollRange) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                    ((ViewGroupActivity) target).resetScrollRange = false;
                }
            }

            if (scrollRange + offset == 0) {

                ViewGroupActivity a = (ViewGroupActivity) target;
                Group group = a.group;
                if (group != null) {
                    a.collapsingToolbar.setTitle(group.name);
                }
                expanded = true;

            } else if (expanded) {
                ((ViewGroupActivity) target).collapsingToolbar.setTitle(" ");
                expanded = false;
            }
            break;

            default:
            {
                if (scrollRange == -1 || ((ViewPageActivity) target).resetScrollRange) {

                    scrollRange = appBarLayout.getTotalScrollRange();
                    ((ViewPageActivity) target).resetScrollRange = false;
                }

                if (scrollRange + offset == 0) {

                    ViewPageActivity a = (ViewPageActivity) target;
                    PageInfo page = a.page;
                    if (page != null) {
                        a.collapsingToolbar.setTitle(page.name);
                    }
                    expanded = true;

                } else if (expanded) {
                    ((ViewPageActivity) target).collapsingToolbar.setTitle(" ");
                    expanded = false;
                }
            }
            break;
        }
    }
}
