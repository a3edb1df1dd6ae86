/*
 * Spinner adapter whose row behavior is chosen by an integer mode fixed at construction. For modes
 * 1, 3 and 7 every row is drawn black and can be picked. For every other mode, including values
 * outside 0 to 7, row 0 acts as a placeholder that is drawn gray and cannot be picked, while later
 * rows are black and enabled. All drop-down rows use 16sp text. getDropDownView and isEnabled have
 * to agree on which modes treat row 0 this way, so a new mode must be added to both switches.
 */
package app.handlers;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class ColoredSpinnerAdapter extends ArrayAdapter {

    /**
     * Holds whatever object the caller supplies; SoilTestingLabsResponseListener passes itself
     * here.
     */
    public final Object context;
    /**
     * Selects both the drop-down styling and which positions are enabled; see the two switches
     * below.
     */
    public final int mode;

    public ColoredSpinnerAdapter(Object context, FragmentActivity activity, ArrayList list, int m) {
        // The closed spinner uses the platform simple_spinner_item layout; callers such as
        // SoilTestingLabsResponseListener set a separate drop-down layout afterwards.
        super(activity, android.R.layout.simple_spinner_item, list);
        mode = m;
        this.context = context;
    }

    // Modes that show a hint in the first row paint it gray
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0:
                // The casts rely on the row view being a TextView, which holds for the platform
                // one-text layouts used as item and drop-down views here.
                View view = super.getDropDownView(position, convertView, parent);
                ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                if (position == 0) {
                    ((TextView)view).setTextColor(Color.GRAY);
                } else {
                    ((TextView)view).setTextColor(Color.BLACK);
                }
                return view;

            // Mode 1 has no placeholder: position 0 is black like every other row.
            case 1:
                view = super.getDropDownView(position, convertView, parent);
                ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                ((TextView)view).setTextColor(Color.BLACK);
                return view;

            case 2:
                view = super.getDropDownView(position, convertView, parent);
                ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                if (position == 0) {
                    ((TextView)view).setTextColor(Color.GRAY);
                } else {
                    ((TextView)view).setTextColor(Color.BLACK);
                }
                return view;

            case 3:
                view = super.getDropDownView(position, convertView, parent);
                ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                ((TextView)view).setTextColor(Color.BLACK);
                return view;

            case 4:
                view = super.getDropDownView(position, convertView, parent);
                ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                if (position == 0) {
                    ((TextView)view).setTextColor(Color.GRAY);
                } else {
                    ((TextView)view).setTextColor(Color.BLACK);
                }
                return view;

            case 5:
                view = super.getDropDownView(position, convertView, parent);
                ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                if (position == 0) {
                    ((TextView)view).setTextColor(Color.GRAY);
                } else {
                    ((TextView)view).setTextColor(Color.BLACK);
                }
                return view;

            case 6:
                view = super.getDropDownView(position, convertView, parent);
                ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                if (position == 0) {
                    ((TextView)view).setTextColor(Color.GRAY);
                } else {
                    ((TextView)view).setTextColor(Color.BLACK);
                }
                return view;

            case 7:
                view = super.getDropDownView(position, convertView, parent);
                ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                ((TextView)view).setTextColor(Color.BLACK);
                return view;

            // Unlisted modes fall back to placeholder styling, for example mode 8 paints row 0
            // gray and rows from 1 on black.
            default:
                view = super.getDropDownView(position, convertView, parent);
                ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                if (position == 0) {
                    ((TextView)view).setTextColor(Color.GRAY);
                } else {
                    ((TextView)view).setTextColor(Color.BLACK);
                }
                return view;
        }
    }

    /**
     * Disables row 0 in exactly the modes whose drop-down paints it gray, so the gray prompt
     * cannot be chosen. For mode 5, as used by the soil labs screen, position 0 returns false and
     * position 3 returns true; for mode 7 both return true.
     */
    @Override
    public final boolean isEnabled(int position) {
        // Starts false so that position 0 in a placeholder mode falls through as disabled.
        boolean result = false;
        switch (mode) {
            case 0:
                if (position != 0) {
                    result = true;
                }
                return result;

            case 1:
                // Modes 1, 3 and 7 enable every position, including 0.
                return true;

            case 2:
                if (position != 0) {
                    result = true;
                }
                return result;

            case 3:
                return true;

            case 4:
                if (position != 0) {
                    result = true;
                }
                return result;

            case 5:
                if (position != 0) {
                    result = true;
                }
                return result;

            case 6:
                if (position != 0) {
                    result = true;
                }
                return result;

            case 7:
                return true;

            default:
                if (position != 0) {
                    result = true;
                }
                return result;
        }
    }
}
