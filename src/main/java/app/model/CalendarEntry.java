package app.model;

/**
 * One row of the agri calendar: a crop and what to do for it in the month.
 */
public final class CalendarEntry {

    public String crop;
    public String description;
}
