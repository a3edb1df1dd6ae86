package androidx.recyclerview.widget;

import com.zendavo.Activity.HomeActivity;

import me.ibrahimsn.lib.OnItemSelectedListener;

/**
 * App class that the shrinker merged into this library package: the home screen's bottom-bar
 * listener. Kind 0, the only one the app builds, needs a HomeActivity as host and shows the
 * pager page of the selected bar item.
 */
public final class BottomBarItemListener implements OnItemSelectedListener {
    public final int kind;
    public final Object host;

    public BottomBarItemListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onItemSelect(int position) {
        ((HomeActivity) this.host).viewPager.setCurrentItem(position);
    }
}
