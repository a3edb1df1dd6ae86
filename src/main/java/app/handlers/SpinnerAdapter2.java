/*
 * ArrayAdapter for spinners that shows items with the platform's simple spinner layout and gives
 * every drop-down row a fixed text color at 16sp; both style branches do the same. isEnabled
 * returns true, so any row, position 0 included, can be picked.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class SpinnerAdapter2 extends ArrayAdapter {
	
	public final int style;

	@Override
	public View getDropDownView(int i, View view, ViewGroup viewGroup) {
		switch (style) {
		case 0: {
			View view2 = super.getDropDownView(i, view, viewGroup);
			((TextView) view2).setTextColor(-16777216);
			((TextView) view2).setTextSize(2, 16F);
			return view2;
			
		}
		default: {
			View view2 = super.getDropDownView(i, view, viewGroup);
			((TextView) view2).setTextColor(-16777216);
			((TextView) view2).setTextSize(2, 16F);
			return view2;
		}
		}
	}

	public SpinnerAdapter2(Context context, ArrayList array, int style) {
		super(context, android.R.layout.simple_spinner_item, array);
		this.style = style;
	}

	@Override
	public final boolean isEnabled(int pos) {
		return true;
	}
}
