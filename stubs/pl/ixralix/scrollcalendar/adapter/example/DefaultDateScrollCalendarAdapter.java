package pl.ixralix.scrollcalendar.adapter.example;

import androidx.annotation.Nullable;

import java.util.Date;

import pl.ixralix.scrollcalendar.adapter.ScrollCalendarAdapter;

/**
 * Stand-in for ScrollCalendar's single-date adapter (the calendar widget library is not served
 * here): the last tapped selectable day is the selected date, drawn as a filled circle. It is the
 * adapter a ScrollCalendar starts with.
 */
public class DefaultDateScrollCalendarAdapter extends ScrollCalendarAdapter {

    private int selectedKey = NO_DAY;

    /**
     * The selected day at local midnight, or null before the first tap.
     */
    @Nullable
    public Date getSelectedDate() {
        return dateOfKey(selectedKey);
    }

    @Override
    protected void onCalendarDayClicked(int year, int month, int day) {
        selectedKey = dayKey(year, month, day);
    }

    @Override
    protected int getStateForDate(int year, int month, int day) {
        if (dayKey(year, month, day) == selectedKey) {
            return STATE_SELECTED;
        }
        return super.getStateForDate(year, month, day);
    }
}
