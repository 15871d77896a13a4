/*
 * Lets the user pick a date on a scrolling calendar and a time of day, then returns both to the
 * caller as one upper-case text extra. The start date defaults to now and the time label to the
 * current time. Calendar taps update the start date from whichever adapter the calendar uses, and
 * the time picker rewrites the label. The apply button calls returnResult, which joins the start
 * date's day with the label text, sets RESULT_OK and finishes.
 */
package com.torvalor.ov.view.select_date_calender;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.interfaces.TimePickerDialogListener;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivitySelectDateCalendarBinding;

import java.util.Date;

import pl.ixralix.scrollcalendar.ScrollCalendar;
import pl.ixralix.scrollcalendar.adapter.ScrollCalendarAdapter;
import pl.ixralix.scrollcalendar.adapter.example.DefaultDateScrollCalendarAdapter;
import pl.ixralix.scrollcalendar.adapter.example.DefaultRangeScrollCalendarAdapter;
import pl.ixralix.scrollcalendar.contract.OnDateClickListener;

public class SelectDateCalendarActivity extends AppCompatActivity {

    //View Binding
    private ActivitySelectDateCalendarBinding mBinding;

    //Calendar
    private ScrollCalendar mScrollCalendar;

    //date labels
    private DateLabel mFromDateLabel;

    //start date, end date
    private Date mStartDate, mEndDate;

    //received date value
    private String mReceivedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_date_calendar);

        Intent intent = getIntent();
        // The start date-time extra is read into mReceivedDate only when an intent is present.
        if (intent != null)
            mReceivedDate = intent.getStringExtra(AppConstants.OutstationKeys.KEY_OUTSTATION_START_DATE_TIME);

        initialize();
    }

    /**
     * initialize
     */

    private void initialize() {

        // A Utility instance is needed for the time picker, while the formatting helpers are
        // called statically.
        final Utility utility = new Utility(this);

        //set start date
        mStartDate = new Date();

        //initialize calendar
        mScrollCalendar = mBinding.scrollCalendar;

        //labels
        mFromDateLabel = mBinding.from;

        //set current timestamp
        String timestamp = Utility.convertDateToString(mStartDate, "hh:mm aa").toUpperCase();
        // The pattern hh:mm aa gives a 12-hour time such as 03:45 PM after upper-casing;
        // returnResult sends this label text, not the time held in mStartDate.
        mBinding.selectTimeLabel.timestamp.setText(timestamp);


        //apply date
        mBinding.applySelectedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult();
            }
        });


        //select time layout
        mBinding.selectTimeLabel.timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is seeded with the current start date, and its chosen time replaces
                // only the label text, leaving mStartDate unchanged.
                utility.timePickerDialog(SelectDateCalendarActivity.this, new TimePickerDialogListener() {
                    @Override
                    public void getSelectedTime(String timestamp) {
                        mBinding.selectTimeLabel.timestamp.setText(timestamp);
                    }
                }, mStartDate);
            }
        });

        //calendar on date click listener
        mScrollCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onCalendarDayClicked(int i, int i1, int i2) {
                ScrollCalendarAdapter adapterCheck = mScrollCalendar.getAdapter();
                // The handler ignores the tapped day arguments and reads the selection back from
                // the adapter, which can be either a range adapter or a single-date adapter.
                if (adapterCheck instanceof DefaultRangeScrollCalendarAdapter) {
                    DefaultRangeScrollCalendarAdapter range = (DefaultRangeScrollCalendarAdapter) adapterCheck;
                    mStartDate = range.getStartDate();
                    mFromDateLabel.setDate(mStartDate);
                    // In range mode the start date drives both the label and the result; the end
                    // date is only stored in a field.
                    mEndDate = range.getEndDate();
                } else if (adapterCheck instanceof DefaultDateScrollCalendarAdapter) {
                    DefaultDateScrollCalendarAdapter single = (DefaultDateScrollCalendarAdapter) adapterCheck;
                    Date selectedDate = single.getSelectedDate();
                    mStartDate = selectedDate;
                    mFromDateLabel.setDate(mStartDate);
                    // Picking a single date resets the time label to the current time, discarding
                    // any time chosen earlier.
                    String timestamp = Utility.convertDateToString(new Date(), "hh:mm aa").toUpperCase();
                    mBinding.selectTimeLabel.timestamp.setText(timestamp);
                }
            }
        });
    }

    /**
     * return result from activity
     */

    private void returnResult() {
        // Only the day part of mStartDate is formatted here, as day, short month name and year;
        // the time comes from the label, and the whole string is upper-cased, which also
        // capitalises the month name.
        String strDate = Utility.convertDateToString(mStartDate, "dd MMM yyyy");
        strDate = strDate + " " + mBinding.selectTimeLabel.timestamp.getText().toString();
        Intent intent = new Intent();
        intent.putExtra(AppConstants.OutstationKeys.KEY_OUTSTATION_SELECTED_DATE_TIME, strDate.toUpperCase());
        setResult(RESULT_OK, intent);
        finish();
    }
}
