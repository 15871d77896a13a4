/*
 * Callback that receives a picked time, already formatted as text.
 */
package com.torvalor.ov.common.interfaces;

public interface TimePickerDialogListener {

    void getSelectedTime(String time);
}
