// Stand-in for SmoothBottomBar (me.ibrahimsn.lib), which can't be had here: the library is not
// served. It shows the items of the menu named by app:menu side by side, each an icon over its
// title; a tap selects the item (the others are dimmed) and tells the listener its position.
package me.ibrahimsn.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class SmoothBottomBar extends LinearLayout {
    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private OnItemSelectedListener listener;
    private int selected;

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NAMESPACE, "menu", 0);
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                addItem(menu.getItem(i), i);
            }
            select(0);
        }
    }

    private void addItem(MenuItem item, final int position) {
        TextView view = new TextView(getContext());
        view.setText(item.getTitle());
        view.setTextSize(12);
        view.setGravity(Gravity.CENTER);
        // The icon is drawn at 24dp over the label, so that both fit in the bar.
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        android.graphics.drawable.Drawable icon = item.getIcon();
        if (icon != null) icon.setBounds(0, 0, size, size);
        view.setCompoundDrawables(null, icon, null, null);
        view.setOnClickListener(v -> {
            select(position);
            if (listener != null) {
                listener.onItemSelect(position);
            }
        });
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == selected ? 1f : 0.5f);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
