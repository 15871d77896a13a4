package pl.ixralix.scrollcalendar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pl.ixralix.scrollcalendar.adapter.ResProvider;
import pl.ixralix.scrollcalendar.adapter.ScrollCalendarAdapter;
import pl.ixralix.scrollcalendar.adapter.example.DefaultDateScrollCalendarAdapter;
import pl.ixralix.scrollcalendar.contract.OnDateClickListener;

/**
 * Stand-in for the ScrollCalendar widget (a calendar library that is not served here): a vertical
 * list of month blocks from the current month on, days before today disabled. It starts with a
 * {@link DefaultDateScrollCalendarAdapter}, so a tap selects that single day; another
 * ScrollCalendarAdapter (e.g. the range one) can be set with setAdapter. Taps on selectable days
 * reach the {@link OnDateClickListener} after the adapter has updated its selection.
 */
public class ScrollCalendar extends RecyclerView implements ResProvider {

    @Nullable
    private OnDateClickListener onDateClickListener;

    public ScrollCalendar(@NonNull Context context) {
        this(context, null);
    }

    public ScrollCalendar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollCalendar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        setAdapter(new DefaultDateScrollCalendarAdapter());
    }

    public void setOnDateClickListener(@Nullable OnDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
        ScrollCalendarAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.setOnDateClickListener(onDateClickListener);
        }
    }

    @Nullable
    @Override
    public ScrollCalendarAdapter getAdapter() {
        return (ScrollCalendarAdapter) super.getAdapter();
    }

    /**
     * Accepts only a ScrollCalendarAdapter (or null); the click listener moves to the new one.
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter != null && !(adapter instanceof ScrollCalendarAdapter)) {
            throw new IllegalArgumentException("ScrollCalendar needs a ScrollCalendarAdapter");
        }
        ScrollCalendarAdapter old = getAdapter();
        if (old != null && old != adapter) {
            old.setOnDateClickListener(null);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            ((ScrollCalendarAdapter) adapter).setOnDateClickListener(onDateClickListener);
        }
    }

    @Nullable
    @Override
    public Typeface getCustomFont() {
        return null;
    }

    @Override
    public int getLegendItemStyle() {
        return R.style.scrollcalendar_legend_item;
    }
}
