/*
 * An empty ViewModel subclass that adds no fields or methods.
 */
package com.torvalor.ov.viewmodel.rewards;

import androidx.lifecycle.ViewModel;

public class TransactionDetailsDialogViewModel extends ViewModel {
}
