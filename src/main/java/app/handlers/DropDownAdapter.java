/*
 * Array adapter that draws each item in the platform's simple spinner row and restyles every
 * drop-down row to black text at 16 sp.
 */
package app.handlers;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class DropDownAdapter extends ArrayAdapter
{
    /**
     * Picks a branch in getDropDownView, but both branches apply the same black 16 sp text, so
     * every value renders alike.
     */
    public final int variant;

    public DropDownAdapter(Context context, ArrayList items, int variant)
    {
        super(context, android.R.layout.simple_spinner_item, items);
        this.variant = variant;
    }

    /**
     * Every row reports itself enabled, so any drop-down entry, the first included, can be picked.
     */
    @Override
    public final boolean isEnabled(int position)
    {
        return true;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        View view;
        TextView tv;

        switch (variant)
        {
            case 0:
                // The row may be a recycled convertView, so colour and size are set again on each
                // call. The cast needs the row to be a TextView.
                view = super.getDropDownView(position, convertView, parent);
                tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                return view;
            default:
                view = super.getDropDownView(position, convertView, parent);
                tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                return view;
        }
    }
}
