package com.torvalor.ov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvalor.ov.R;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.viewmodel.login.LoginViewModel;

/**
 * Binds the mobile number field two-way: the view model's number is shown in inputMobileNumber,
 * and every edit is written back to viewModel.customerRegistrationData.mobileNumber.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the bound EditText (tag binding_1); only the button is
        // found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_next, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputMobileNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.customerRegistrationData.mobileNumber
            String text = TextViewBindingAdapter.getTextString(inputMobileNumber);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                Customer registrationData = viewModel.getCustomerRegistrationData();
                if (registrationData != null) {
                    registrationData.setMobileNumber(text);
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: customerRegistrationData, as field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.inputMobileNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial-binding flag; every mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        // 54: viewModel
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomerRegistrationData((com.torvalor.ov.model.customer.Customer) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCustomerRegistrationData(com.torvalor.ov.model.customer.Customer ViewModelCustomerRegistrationData, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 31: mobileNumber
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCustomerRegistrationDataMobileNumber = null;
        com.torvalor.ov.viewmodel.login.LoginViewModel viewModel = mViewModel;
        com.torvalor.ov.model.customer.Customer viewModelCustomerRegistrationData = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                // read viewModel.customerRegistrationData
                viewModelCustomerRegistrationData = viewModel.getCustomerRegistrationData();
            }
            // Observes the current Customer as local field 0.
            updateRegistration(0, viewModelCustomerRegistrationData);

            if (viewModelCustomerRegistrationData != null) {
                // read viewModel.customerRegistrationData.mobileNumber
                viewModelCustomerRegistrationDataMobileNumber = viewModelCustomerRegistrationData.getMobileNumber();
            }
        }
        // Execute bindings
        if ((dirtyFlags & 0xfL) != 0) {
            // TextViewBindingAdapter.setText skips equal text, so writing back an edit does not
            // reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputMobileNumber, viewModelCustomerRegistrationDataMobileNumber);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached once, on the initial-binding pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputMobileNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputMobileNumberandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.customerRegistrationData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.customerRegistrationData.mobileNumber
        flag 3 (0x8L): null
    flag mapping end*/
}
