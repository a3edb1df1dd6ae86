/*
 * Runs one of two fixed actions on HomeActivity, chosen by the action code given at construction.
 */
package app.handlers;

import com.zendavo.Activity.HomeActivity;

public final class HomeActivityRunnable implements Runnable {
    public final int action;
    public final HomeActivity activity;

    public HomeActivityRunnable(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Action 0 clears the pending-exit flag; any other action opens page 3
        switch (action) {
            case 0:
                activity.doubleBackPressed = false;
                break;
            default:
                // setCurrentItem takes a zero-based index, so 3 selects the fourth page of the
                // pager.
                activity.viewPager.setCurrentItem(3);
                break;
        }
    }
}
