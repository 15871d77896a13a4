/*
 * Callback that receives a picked date, already formatted as text.
 */
package com.torvalor.ov.common.interfaces;

public interface DatePickerDialogListener {
    void getSelectedDate(String date);
}
