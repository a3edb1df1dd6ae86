// Stand-in for the exception of a date-and-time picker dialog library (dialog.DateTimePickerDialog),
// which is not served by Maven Central: thrown when the dialog is given a date format it cannot use.
package datetimepicker;

public class DateTimePickerException extends Exception {
    public DateTimePickerException(String message) {
        super(message);
    }
}
