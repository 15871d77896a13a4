package com.torvalor.ov.view.select_date_calender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torvalor.ov.databinding.SelectTimeLabelBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the date picked on the calendar, as "dd MMM yyyy", in the same label box as the time
 * (select_time_label), formatted like the date the activity returns. It starts on today's date,
 * the activity's initial start date.
 */
public class DateLabel extends LinearLayout {

    private final SelectTimeLabelBinding mBinding;

    public DateLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = SelectTimeLabelBinding.inflate(LayoutInflater.from(context), this, true);
        setDate(new Date());
    }

    /**
     * Shows the given date; null clears the label.
     */
    public void setDate(Date date) {
        mBinding.timestamp.setText(date != null ? new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date) : "");
    }
}
