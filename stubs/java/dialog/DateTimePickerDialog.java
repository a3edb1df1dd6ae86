// Stand-in for a date-and-time picker dialog library (a switch date/time dialog fragment), which
// is not served by Maven Central: a dialog with a date page and a time page in a ViewFlipper, two
// header tabs that switch the pages (app.feed.MenuClickListener), and positive/negative buttons;
// the positive button gives the picked date and time to onDateSetListener.
// Arguments: "LABEL" (title), "POSITIVE_BUTTON", "NEGATIVE_BUTTON" (button texts).
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.feed.MenuClickListener;
import datetimepicker.DateTimePickerException;

public class DateTimePickerDialog extends DialogFragment {

    /** Told the picked date and time when the positive button is pressed. */
    public interface OnDateSetListener {
        void onDateSet(Date date);
    }

    public OnDateSetListener onDateSetListener;
    /** 1: the time page shows a 24-hour clock; 0: AM/PM. */
    public int displayMode;
    /** Whether the time tab is offered next to the date. */
    public boolean showTime;
    /** Page shown: 0 date, 1 time. */
    public int selectedIndex;
    public ViewFlipper flipper;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM", Locale.getDefault());

    /** The format of the date tab's text; it must have a day and a month. */
    public void setDateFormat(SimpleDateFormat format) throws DateTimePickerException {
        String pattern = format.toPattern();
        if (pattern.indexOf('d') < 0 || pattern.indexOf('M') < 0) {
            throw new DateTimePickerException("date format needs a day and a month: " + pattern);
        }
        dateFormat = format;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Calendar now = Calendar.getInstance();

        TextView dateTab = new TextView(context);
        TextView timeTab = new TextView(context);
        dateTab.setText(dateFormat.format(now.getTime()));
        timeTab.setText(new SimpleDateFormat(displayMode == 1 ? "HH:mm" : "hh:mm a", Locale.getDefault()).format(now.getTime()));
        LinearLayout tabs = new LinearLayout(context);
        tabs.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (TextView tab : new TextView[]{dateTab, timeTab}) {
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tabs.addView(tab);
        }
        dateTab.setOnClickListener(new MenuClickListener(0, 3, this));
        timeTab.setOnClickListener(new MenuClickListener(1, 3, this));
        if (!showTime) {
            timeTab.setVisibility(TextView.GONE);
        }

        DatePicker datePicker = new DatePicker(context);
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(displayMode == 1);
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    Calendar day1 = Calendar.getInstance();
                    day1.set(year, month, day);
                    dateTab.setText(dateFormat.format(day1.getTime()));
                });
        timePicker.setOnTimeChangedListener((view, hour, minute) -> {
            Calendar time = Calendar.getInstance();
            time.set(Calendar.HOUR_OF_DAY, hour);
            time.set(Calendar.MINUTE, minute);
            timeTab.setText(new SimpleDateFormat(displayMode == 1 ? "HH:mm" : "hh:mm a", Locale.getDefault()).format(time.getTime()));
        });
        flipper = new ViewFlipper(context);
        flipper.addView(datePicker);
        flipper.addView(timePicker);
        flipper.setDisplayedChild(selectedIndex);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabs);
        root.addView(flipper);

        return new AlertDialog.Builder(context)
                .setTitle(args.getString("LABEL"))
                .setView(root)
                .setPositiveButton(args.getString("POSITIVE_BUTTON", "OK"), (dialog, which) -> {
                    if (onDateSetListener != null) {
                        Calendar picked = Calendar.getInstance();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getHour(), timePicker.getMinute(), 0);
                        onDateSetListener.onDateSet(picked.getTime());
                    }
                })
                .setNegativeButton(args.getString("NEGATIVE_BUTTON", "Cancel"), null)
                .create();
    }
}
