/*
 * Wraps one object in delegate and forwards calls to it, and the constructor used decides what
 * delegate holds: a g_2 encoder, a month-and-year SimpleDateFormat, an l0 helper chosen by SDK
 * level, or any passed object such as an r_2 visitor or a CollectionItemInfo. Each method casts
 * delegate to the type it expects, so calling it on an instance built for another purpose throws
 * ClassCastException.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import b9.a_2;
import b9.e_2;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import g9.g_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import l0.h_2;

import nb.r_2;

import org.jsoup.nodes.m_2;

public class DelegatingAdapter implements ma.b_2, e_2, ja.b_2 {
    public final Object delegate;

    public DelegatingAdapter(Object o){
        delegate = o;
    }

    // UPC-A is written as EAN-13 with a leading zero.
    @Override
    public d9.b_2 f(String contents, a_2 format, int width, int height, Map hints) {
        if (format != a_2.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
        }
        // Example: contents 12345678901 goes to the encoder as 012345678901 in EAN_13 format.
        return ((g_2) delegate).f("0" + String.valueOf(contents), a_2.EAN_13, width, height, hints);
    }

    // Depth-first walk from root: the visitor's c is called when a node is entered, d when it is left.
    public void traverse(m_2 root) {
        m_2 node = root;
        int depth = 0;
        while (node != null) {
            r_2 visitor = (r_2)delegate;
            visitor.c(node, depth);
            // A node with children descends to its first child and one level deeper.
            if (node.m.size() > 0) {
                node = (m_2)node.m.get(0);
                depth++;
            } else {
                // With no next sibling from h(), climbs through parents in l, closing each, until
                // a sibling exists or depth is back to 0.
                while (node.h() == null && depth > 0) {
                    visitor.d(node, depth);
                    node = node.l;
                    depth--;
                }
                visitor.d(node, depth);
                // Stopping after root is closed keeps siblings of root out of the walk.
                if (node == root) {
                    return;
                }
                node = node.h();
            }
        }
    }

    public DelegatingAdapter() {
        super();
        // SDK 26 and later get h_2, older versions l0.g_2; both receive this adapter.
        if (Build.VERSION.SDK_INT >= 26) {
            this.delegate = new h_2(this);
        } else {
            this.delegate = new l0.g_2(this);
        }
    }

    /**
     * Default hooks expose no virtual views: no node info, and performAction reports that no
     * action was handled.
     */
    public l0.e_2 getNodeInfo(int virtualViewId) {
        return null;
    }

    public l0.e_2 getNodeInfoForItem(int virtualViewId) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    @Override
    public Object get() {
        return delegate;
    }

    public DelegatingAdapter(int kind) {
        // Every kind except 3 gets a g_2 built with 0.
        if (kind != 3) {
            this.delegate = new g_2(0);
            return;
        }
        this.delegate = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
    }

    public static DelegatingAdapter obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        // The heading flag is always passed as false.
        return new DelegatingAdapter(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    @Override
    public CharSequence a(CalendarDay calendarDay) {
        return ((DateFormat) this.delegate).format(calendarDay.c());
    }
}
