/*
 * Shows one upper-case weekday initial in a scroll calendar's legend. The constructor reorders the
 * locale's weekday names to start at the calendar's first day of week and keeps each name's first
 * letter. layout inflates the TextView once and styles it from the legend style's text color,
 * size, padding and gravity, plus an optional custom font. display writes this item's letter, and
 * does nothing until layout has created the view.
 */
package pl.ixralix.scrollcalendar;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StyleableRes;
import androidx.core.content.ContextCompat;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pl.ixralix.scrollcalendar.adapter.ResProvider;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

/**
 * Day name of the week.
 */
public class LegendItem {

    /**
     * Read as days[dayOfWeek - 1], so it must be from 1 to the number of letters kept.
     */
    private final int dayOfWeek;
    private final char[] days;
    private TextView textView;
    /**
     * Shared by all items; it is sorted in place because obtainStyledAttributes expects attribute
     * ids in ascending order.
     */
    private static final int[] attrs = new int[]{
            android.R.attr.textColor,
            android.R.attr.textSize,
            android.R.attr.padding,
            android.R.attr.gravity
    };

    /**
     * @param dayOfWeek 1-based position within the week, counted from the locale's first day of week
     */
    public LegendItem(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
        // Sorting an already sorted array leaves it unchanged, so later items see the same order.
        Arrays.sort(attrs);
        DateFormatSymbols symbols = new DateFormatSymbols();
        // Indexed by Calendar constants, SUNDAY=1 through SATURDAY=7, with index 0 unused.
        String[] daysOfWeekStartingAtMonday = symbols.getWeekdays();
        String[] daysOfWeekStartingAtFirst = new String[7];
        int id = Calendar.getInstance().getFirstDayOfWeek();
        for (int i = 0; i < daysOfWeekStartingAtFirst.length; i++) {
            // When the first day is MONDAY (2): for i=0, (0+2-1)%7+1 = 2, which is Monday; for
            // i=6, (6+1)%7+1 = 1, which is Sunday.
            daysOfWeekStartingAtFirst[i] = daysOfWeekStartingAtMonday[(i + id - 1) % 7 + 1];
        }
        List<Character> days = new ArrayList<>();
        for (String dayOfWeekNames : daysOfWeekStartingAtFirst) {
            // Null or empty names are skipped, so fewer than seven letters can be kept.
            if (dayOfWeekNames != null && !dayOfWeekNames.isEmpty()) {
                // The initial is upper-cased with Locale.US rules, whatever the device locale.
                char letter = dayOfWeekNames.toUpperCase(Locale.US).charAt(0);
                days.add(letter);
            }
        }
        // Unboxes the Character list into a char array.
        this.days = new char[days.size()];
        for (int i = 0; i < this.days.length; i++) {
            this.days[i] = days.get(i);
        }
    }

    /**
     * Get the view for this item.
     */
    public View layout(LinearLayout parent, ResProvider res) {
        // Inflated and styled only on the first call; later calls return the same view. Passing
        // false leaves attaching it to the parent to the caller.
        if (textView == null) {
            textView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.scrollcalendar_day_legend, parent, false);
            TypedArray ta = textView.getContext()
                    .getTheme()
                    .obtainStyledAttributes(res.getLegendItemStyle(), attrs);

            // TypedArray indices follow the order of attrs, so index i matches attrs[i].
            for (int i = 0; i < attrs.length; i++) {
                @StyleableRes
                int attr = attrs[i];
                switch (attr) {
                    case android.R.attr.textSize:
                        // Uses raw pixels with a 16 px default, so scaled-pixel conversion is
                        // skipped.
                        textView.setTextSize(COMPLEX_UNIT_PX,
                                ta.getDimensionPixelSize(i, 16));
                        break;
                    case android.R.attr.padding:
                        // One padding value is applied to all four sides.
                        int padding = ta.getDimensionPixelOffset(i, 0);
                        textView.setPadding(padding, padding, padding, padding);
                        break;
                    case android.R.attr.gravity:
                        // Falls back to Gravity.CENTER when the style sets no gravity.
                        textView.setGravity(ta.getInt(i, Gravity.CENTER));
                        break;
                    case android.R.attr.textColor:
                        textView.setTextColor(ta.getColor(i,
                                ContextCompat.getColor(textView.getContext(), android.R.color.black)));
                        break;

                    default:
                        break;
                }
            }
            // recycle
            ta.recycle();

            // A null font keeps the inflated layout's typeface.
            Typeface customFont = res.getCustomFont();
            if (customFont != null) {
                textView.setTypeface(customFont);
            }
        }

        return textView;
    }

    public void display() {
        if (textView != null) {
            textView.setText(getReadableSymbol());
        }
    }

    private String getReadableSymbol() {
        // dayOfWeek 1 maps to days[0], the initial of the first day of the week.
        return String.valueOf(days[dayOfWeek - 1]);
    }
}
