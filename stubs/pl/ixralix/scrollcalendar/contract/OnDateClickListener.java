package pl.ixralix.scrollcalendar.contract;

/**
 * Stand-in for ScrollCalendar's day-click callback (the calendar widget library is not served
 * here). Called on the main thread after a selectable day was tapped and the calendar's adapter has
 * already updated its selection, so the adapter can be asked for the new dates inside the callback.
 */
public interface OnDateClickListener {

    /**
     * @param year  the full year, e.g. 2025
     * @param month the month as in java.util.Calendar, 0 = January
     * @param day   the day of the month, from 1
     */
    void onCalendarDayClicked(int year, int month, int day);
}
