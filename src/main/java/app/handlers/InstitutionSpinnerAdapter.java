/*
 * A spinner adapter for the institution details screen. It shows items with the platform's
 * simple_spinner_item layout and restyles each drop-down row as black 16sp text. The variant value
 * picks a branch, but both branches apply the same styling, and every row reports itself as
 * enabled.
 */
package app.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zendavo.Activity.InstitutionDetailsActivity;

import java.util.ArrayList;

public final class InstitutionSpinnerAdapter extends ArrayAdapter {

    public final int variant;

    public InstitutionSpinnerAdapter(InstitutionDetailsActivity institutionDetailsActivity, ArrayList arrayList, int variant) {
        super(institutionDetailsActivity, android.R.layout.simple_spinner_item, arrayList);
        this.variant = variant;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        switch (this.variant) {
            case 0:
                View dropDownView = super.getDropDownView(i, view, viewGroup);
                // The cast relies on the drop-down row's root view being a TextView, which is true
                // of the platform simple_spinner_item layout passed to the superclass.
                TextView textView = (TextView) dropDownView;
                // -16777216 is 0xFF000000, which is opaque black, and unit 2 is
                // TypedValue.COMPLEX_UNIT_SP.
                textView.setTextColor(-16777216);
                textView.setTextSize(2, 16.0f);
                return dropDownView;
            default:
                View otherDropDownView = super.getDropDownView(i, view, viewGroup);
                TextView otherTextView = (TextView) otherDropDownView;
                otherTextView.setTextColor(-16777216);
                otherTextView.setTextSize(2, 16.0f);
                return otherDropDownView;
        }
    }

    @Override
    public final boolean isEnabled(int i) {
        // No row is disabled, so every item in the drop-down can be selected.
        return true;
    }
}
