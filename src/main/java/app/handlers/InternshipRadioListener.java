/*
 * Shows the "pursuing" details section of the internship form only while the pursuing radio button
 * is checked, and hides it for every other choice.
 */
package app.handlers;

import android.view.View;
import android.widget.RadioGroup;

import com.zendavo.Activity.InternshipActivity;
import com.zendavo.R;

public final class InternshipRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final InternshipActivity activity;

    public InternshipRadioListener(InternshipActivity internshipActivity) {
        this.activity = internshipActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // GONE also removes the section from the layout, so it takes no space when hidden.
        if (radioGroup.getCheckedRadioButtonId() == R.id.pursuing) {
            this.activity.binding.pursuingLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.binding.pursuingLayout.setVisibility(View.GONE);
    }
}
