package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Binds the three inputs of activity_add_account two-way to the view model's account: account
 * number, confirmed account number and IFSC code. The account is read when the view model is set
 * (in change mode it is already filled) and each edit is written straight back to it, so the
 * activity validates AddAccountViewModel.account. Dirty bits: 0x1 viewModel, 0x2 full rebind.
 */
public class ActivityAddAccountBindingImpl extends ActivityAddAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression; slots 0 to 3 are the root and the three inputs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.terms_and_condition, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.accountNo
            //         is viewModel.account.setAccountNo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.torvalor.ov.model.reward.pojo.Account viewModelAccount = currentAccount();
            // A null view model or account drops the edit.
            if (viewModelAccount != null) {
                viewModelAccount.setAccountNo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.conformAccountNo
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.torvalor.ov.model.reward.pojo.Account viewModelAccount = currentAccount();
            if (viewModelAccount != null) {
                viewModelAccount.setConformAccountNo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.ifscCode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.torvalor.ov.model.reward.pojo.Account viewModelAccount = currentAccount();
            if (viewModelAccount != null) {
                viewModelAccount.setIfscCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityAddAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAddAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The account is not observed, so there are no local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The account the inputs write to, or null while no view model is set.
     */
    @Nullable
    private com.torvalor.ov.model.reward.pojo.Account currentAccount() {
        // localize variables for thread safety
        com.torvalor.ov.viewmodel.rewards.AddAccountViewModel viewModel = mViewModel;
        return (viewModel != null) ? viewModel.account : null;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the viewModel variable id. Any other id is reported as not set.
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.rewards.AddAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.rewards.AddAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalor.ov.viewmodel.rewards.AddAccountViewModel viewModel = mViewModel;
        com.torvalor.ov.model.reward.pojo.Account viewModelAccount = null;
        java.lang.String viewModelAccountAccountNo = null;
        java.lang.String viewModelAccountConformAccountNo = null;
        java.lang.String viewModelAccountIfscCode = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.account
                viewModelAccount = viewModel.account;
            }
            if (viewModelAccount != null) {
                // read viewModel.account.accountNo
                viewModelAccountAccountNo = viewModelAccount.getAccountNo();
                // read viewModel.account.conformAccountNo
                viewModelAccountConformAccountNo = viewModelAccount.getConformAccountNo();
                // read viewModel.account.ifscCode
                viewModelAccountIfscCode = viewModelAccount.getIfscCode();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Each setText fires the watcher, which writes the same value back to the account.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAccountAccountNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAccountConformAccountNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAccountIfscCode);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
