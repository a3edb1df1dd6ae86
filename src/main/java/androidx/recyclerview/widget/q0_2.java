package androidx.recyclerview.widget;

import com.zendavo.Activity.HomeActivity;

import me.ibrahimsn.lib.OnItemSelectedListener;

/**
 * App class that the shrinker merged into this library package: the home screen's bottom-bar
 * listener. Kind 0, the only one the app builds, needs a HomeActivity as host and shows the
 * pager page of the selected bar item.
 */
public final class q0_2 implements OnItemSelectedListener {
    public final int kind;
    public final Object host;

    public q0_2(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onItemSelect(int position) {
        ((HomeActivity) this.host).viewPager.setCurrentItem(position);
    }
}
