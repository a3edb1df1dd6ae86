// Stand-in for the Pluto slider's page indicator (com.opensooq.pluto), which can't be had here: the
// library is not served. A row of dots, one per page, the current one solid.
package com.opensooq.pluto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class PlutoIndicator extends LinearLayout {
    public PlutoIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    void attach(final ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(pager);
            }
        });
        show(pager);
    }

    private void show(ViewPager pager) {
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        while (getChildCount() < count) {
            TextView dot = new TextView(getContext());
            dot.setText("\u25CF");
            addView(dot);
        }
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).setAlpha(i == pager.getCurrentItem() ? 1f : 0.4f);
        }
    }
}
