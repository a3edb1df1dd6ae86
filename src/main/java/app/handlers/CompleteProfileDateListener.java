/*
 * Writes the date picked in the profile form's dialog back to the owning activity. It stores the
 * raw year, month and day fields, updates the shared calendar, and shows the calendar's time
 * formatted as dd-MM-yyyy in the date input.
 */
package app.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zendavo.Activity.CompleteProfileActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CompleteProfileDateListener implements DatePickerDialog.OnDateSetListener {
    public final CompleteProfileClickListener owner;

    public CompleteProfileDateListener(CompleteProfileClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // The activity is reached through the click listener that created this one, so this
        // listener only works with that listener's activity.
        CompleteProfileClickListener clickListener = this.owner;
        CompleteProfileActivity completeProfileActivity = clickListener.activity;
        completeProfileActivity.year = i;
        completeProfileActivity.month = i2;
        completeProfileActivity.day = i3;
        completeProfileActivity.calendar.set(1, i);
        completeProfileActivity.calendar.set(2, i2);
        completeProfileActivity.calendar.set(5, i3);
        // Locale.US keeps the digits Western whatever the device locale, and the two-letter
        // patterns pad the values, so day 7 shows as 07.
        completeProfileActivity.selectedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(completeProfileActivity.calendar.getTime());
        completeProfileActivity.binding.dateInput.setText(completeProfileActivity.selectedDate);
    }
}
