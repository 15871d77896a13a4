package pl.ixralix.scrollcalendar.adapter.example;

import androidx.annotation.Nullable;

import java.util.Date;

import pl.ixralix.scrollcalendar.adapter.ScrollCalendarAdapter;

/**
 * Stand-in for ScrollCalendar's date-range adapter (the calendar widget library is not served
 * here). The first tap sets the start; the next tap on the same or a later day sets the end, while a
 * tap on an earlier day moves the start instead. A tap once both are set starts a new range. The
 * ends are drawn as filled circles, the days between on a light band.
 */
public class DefaultRangeScrollCalendarAdapter extends ScrollCalendarAdapter {

    private int startKey = NO_DAY;
    private int endKey = NO_DAY;

    /**
     * The first day of the range at local midnight, or null before the first tap.
     */
    @Nullable
    public Date getStartDate() {
        return dateOfKey(startKey);
    }

    /**
     * The last day of the range at local midnight, or null while only the start is picked.
     */
    @Nullable
    public Date getEndDate() {
        return dateOfKey(endKey);
    }

    @Override
    protected void onCalendarDayClicked(int year, int month, int day) {
        int key = dayKey(year, month, day);
        if (startKey == NO_DAY || endKey != NO_DAY || key < startKey) {
            startKey = key;
            endKey = NO_DAY;
        } else {
            endKey = key;
        }
    }

    @Override
    protected int getStateForDate(int year, int month, int day) {
        int key = dayKey(year, month, day);
        if (key == startKey || key == endKey) {
            return STATE_SELECTED;
        }
        if (startKey != NO_DAY && endKey != NO_DAY && key > startKey && key < endKey) {
            return STATE_IN_RANGE;
        }
        return super.getStateForDate(year, month, day);
    }
}
