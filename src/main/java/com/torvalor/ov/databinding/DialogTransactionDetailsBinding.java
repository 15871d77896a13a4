package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Exposes the views of the redeem summary dialog. The layout has no variables, so there are
 * no setters; TransactionDetailsDialog fills the texts.
 */
public abstract class DialogTransactionDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView availableReward;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final TextView costPerReward;

    @NonNull
    public final TextView minimumSavingRequired;

    @NonNull
    public final TextView requestedReward;

    @NonNull
    public final TextView rewardAmount;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views come from
     * the subclass's bindings array.
     */
    protected DialogTransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView availableReward,
            Button btnOk,
            TextView costPerReward,
            TextView minimumSavingRequired,
            TextView requestedReward,
            TextView rewardAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.availableReward = availableReward;
        this.btnOk = btnOk;
        this.costPerReward = costPerReward;
        this.minimumSavingRequired = minimumSavingRequired;
        this.requestedReward = requestedReward;
        this.rewardAmount = rewardAmount;
    }

    @NonNull
    public static DialogTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogTransactionDetailsBinding>inflateInternal(inflater, R.layout.dialog_transaction_details, root, attachToRoot, component);
    }

    @NonNull
    public static DialogTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a view hierarchy.
        return ViewDataBinding.<DialogTransactionDetailsBinding>inflateInternal(inflater, R.layout.dialog_transaction_details, null, false, component);
    }

    public static DialogTransactionDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTransactionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated dialog_transaction_details.
        return (DialogTransactionDetailsBinding) bind(component, view, R.layout.dialog_transaction_details);
    }
}
