package pl.ixralix.scrollcalendar.adapter;

import android.graphics.Typeface;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/**
 * Stand-in for ScrollCalendar's resource provider (the calendar widget library is not served
 * here): the look the calendar's parts share. ScrollCalendar implements it; LegendItem and
 * ScrollCalendarAdapter read it.
 */
public interface ResProvider {

    /**
     * Font for the legend letters and the day numbers, or null for the default font.
     */
    @Nullable
    Typeface getCustomFont();

    /**
     * Style holding textColor, textSize, padding and gravity of a legend letter.
     */
    @StyleRes
    int getLegendItemStyle();
}
