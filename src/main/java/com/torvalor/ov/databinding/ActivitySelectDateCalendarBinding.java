/*
 * Base type for the select-date screen binding: it stores the apply button, the DateLabel, the
 * ScrollCalendar and the binding of the included time label, each set once by a subclass
 * constructor. It also offers static inflate and bind entry points. The inflate overloads fill in
 * the default component and end in inflateInternal with R.layout.activity_select_date_calendar,
 * and the bind overloads end in ViewDataBinding.bind.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.view.select_date_calender.DateLabel;

import pl.ixralix.scrollcalendar.ScrollCalendar;

/**
 * Base for activity_select_date_calendar bindings: the calendar, the date label, the included time
 * label and the apply button. The layout has no variables.
 */
public abstract class ActivitySelectDateCalendarBinding extends ViewDataBinding {
    @NonNull
    public final Button applySelectedDate;
    @NonNull
    public final DateLabel from;
    @NonNull
    public final ScrollCalendar scrollCalendar;
    /**
     * This is a nested binding object rather than a view, so the time label's own views are
     * reached through it.
     */
    @NonNull
    public final SelectTimeLabelBinding selectTimeLabel;

    protected ActivitySelectDateCalendarBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button applySelectedDate, DateLabel from,
        ScrollCalendar scrollCalendar, SelectTimeLabelBinding selectTimeLabel) {
        // The subclass chooses _localFieldCount; the four references are final and set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.applySelectedDate = applySelectedDate;
        this.from = from;
        this.scrollCalendar = scrollCalendar;
        this.selectTimeLabel = selectTimeLabel;
    }

    @NonNull
    public static ActivitySelectDateCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, taking the component from
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectDateCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectDateCalendarBinding>inflateInternal(inflater, R.layout.activity_select_date_calendar, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectDateCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectDateCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attach, the returned root is not yet in any hierarchy, so the
        // caller must add it.
        return ViewDataBinding.<ActivitySelectDateCalendarBinding>inflateInternal(inflater, R.layout.activity_select_date_calendar, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_select_date_calendar.
     */
    public static ActivitySelectDateCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectDateCalendarBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the views already inflated under view instead of inflating new ones; the cast
        // fails if view belongs to another layout.
        return (ActivitySelectDateCalendarBinding)bind(component, view, R.layout.activity_select_date_calendar);
    }
}
