/*
 * Two callbacks: one for a dialog's positive answer, one for negative.
 */
package com.torvalor.ov.common.interfaces;

public interface CustomDialogConfirmationInterfaces {

    void callConfirmationDialogPositive();

    void callConfirmationDialogNegative();
}
