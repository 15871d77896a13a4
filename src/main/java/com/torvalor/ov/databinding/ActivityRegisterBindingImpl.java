/*
 * Keeps the registration screen's five text fields in step with the Customer held by a
 * LoginViewModel, in both directions. From model to view, setViewModel and
 * onChangeViewModelCustomerRegistrationData set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, reads only the Customer properties whose bits
 * are set, and writes them into the EditTexts. From view to model, five InverseBindingListeners
 * are attached as text watchers on the first pass, and they copy edited text back into the
 * Customer through its setters. mDirtyFlags is shared by all these paths and is only touched while
 * holding the binding's own lock.
 */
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

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 6 to 16 hold views
        // that have ids but no bound expressions. Slots 0 to 5 are not listed here; they are the
        // root and the five bound fields, which the constructor reads from the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_layout_first_name, 6);
        sViewsWithIds.put(R.id.input_layout_last_name, 7);
        sViewsWithIds.put(R.id.input_layout_email, 8);
        sViewsWithIds.put(R.id.input_layout_phone_no, 9);
        sViewsWithIds.put(R.id.input_layout_referral_code, 10);
        sViewsWithIds.put(R.id.cities, 11);
        sViewsWithIds.put(R.id.terms_and_condition, 12);
        sViewsWithIds.put(R.id.link_text_terms_and_conditions, 13);
        sViewsWithIds.put(R.id.tAndCView, 14);
        sViewsWithIds.put(R.id.privacyPolicyView, 15);
        sViewsWithIds.put(R.id.btn_register, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.customerRegistrationData.email
            String text = TextViewBindingAdapter.getTextString(inputEmail);
            // Copies mViewModel into a local so that a concurrent setViewModel cannot swap it
            // between the null check and the getter call.
            LoginViewModel viewModel = mViewModel;
            // If either the view model or its Customer is null, the edit is dropped and nothing is
            // stored anywhere.
            if (viewModel != null) {
                Customer registrationData = viewModel.getCustomerRegistrationData();
                if (registrationData != null) {
                    registrationData.setEmail(text);
                }
            }
        }
    };
    /**
     * Follows the same pattern as the email listener, writing through setFirstName; the listeners
     * below do the same for last name, mobile number and referBy.
     */
    private InverseBindingListener inputFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.customerRegistrationData.firstName
            String text = TextViewBindingAdapter.getTextString(inputFirstName);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                Customer registrationData = viewModel.getCustomerRegistrationData();
                if (registrationData != null) {
                    registrationData.setFirstName(text);
                }
            }
        }
    };
    private InverseBindingListener inputLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.customerRegistrationData.lastName
            String text = TextViewBindingAdapter.getTextString(inputLastName);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                Customer registrationData = viewModel.getCustomerRegistrationData();
                if (registrationData != null) {
                    registrationData.setLastName(text);
                }
            }
        }
    };
    private InverseBindingListener inputPhoneNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.customerRegistrationData.mobileNumber
            String text = TextViewBindingAdapter.getTextString(inputPhoneNo);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                Customer registrationData = viewModel.getCustomerRegistrationData();
                if (registrationData != null) {
                    registrationData.setMobileNumber(text);
                }
            }
        }
    };
    private InverseBindingListener inputReferralCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.customerRegistrationData.referBy
            String text = TextViewBindingAdapter.getTextString(inputReferralCode);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                Customer registrationData = viewModel.getCustomerRegistrationData();
                if (registrationData != null) {
                    registrationData.setReferBy(text);
                }
            }
        }
    };

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots: the root in slot 0 plus the 16 views reached by tag or by the id
        // map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves a single observable slot, id 0, which executeBindings
        // fills with the Customer through updateRegistration. Each cast must match the view that
        // sits in that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[16]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[12]
            );

        // Clears the tags that mapBindings used to find the bound views, so those views end up
        // with no tag after binding.
        this.inputEmail.setTag(null);
        this.inputFirstName.setTag(null);
        this.inputLastName.setTag(null);
        this.inputPhoneNo.setTag(null);
        this.inputReferralCode.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so that later bind or lookup calls on the root
        // return this instance.
        setRootTag(root);
        // Sets flag 6 so the first executeBindings attaches the watchers and fills every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces any pending bits with 0x40. That bit is
                // enough, because every field mask in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts exist, so only this binding's own bits decide the answer.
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
        // The field is stored before the bit is set, so the pass that requestRebind schedules
        // reads the new view model. notifyPropertyChanged(54) alerts observers of this binding's
        // viewModel property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 appears in all five field masks. A new view model, even a null one,
            // therefore rewrites every text field and re-points the Customer registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the Customer registered in executeBindings. Any other id
                // returns false, and no rebind follows.
                return onChangeViewModelCustomerRegistrationData((com.torvalor.ov.model.customer.Customer) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a Customer property id into a dirty bit. Field 0 means all properties changed. referBy
     * has no bit of its own, so the referral field is rewritten only when bit 0, 1 or 6 is set.
     */
    private boolean onChangeViewModelCustomerRegistrationData(com.torvalor.ov.model.customer.Customer ViewModelCustomerRegistrationData, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 23: firstName
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 30: lastName
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 19: email
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 31: mobileNumber
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock, so a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCustomerRegistrationDataLastName = null;
        java.lang.String viewModelCustomerRegistrationDataMobileNumber = null;
        java.lang.String viewModelCustomerRegistrationDataReferBy = null;
        java.lang.String viewModelCustomerRegistrationDataFirstName = null;
        com.torvalor.ov.viewmodel.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelCustomerRegistrationDataEmail = null;
        com.torvalor.ov.model.customer.Customer viewModelCustomerRegistrationData = null;

        // 0x7f covers bits 0 to 6, so any pending bit leads to reading the Customer.
        if ((dirtyFlags & 0x7fL) != 0) {


            if (viewModel != null) {
                // read viewModel.customerRegistrationData
                viewModelCustomerRegistrationData = viewModel.getCustomerRegistrationData();
            }
            // Moves the change listener onto the current Customer, or drops it when that Customer
            // is null, so a replaced Customer stops triggering rebinds.
            updateRegistration(0, viewModelCustomerRegistrationData);


            // Example: if only firstName changed, dirtyFlags is 0x4. Then 0x4 & 0x4b is 0 and
            // lastName is skipped, while 0x4 & 0x47 is 0x4 and firstName is read.
            if ((dirtyFlags & 0x4bL) != 0) {

                    // read viewModel.customerRegistrationData.lastName
                    viewModelCustomerRegistrationDataLastName = ((viewModelCustomerRegistrationData != null) ? viewModelCustomerRegistrationData.getLastName() : null);
            }
            if ((dirtyFlags & 0x63L) != 0) {

                    // read viewModel.customerRegistrationData.mobileNumber
                    viewModelCustomerRegistrationDataMobileNumber = ((viewModelCustomerRegistrationData != null) ? viewModelCustomerRegistrationData.getMobileNumber() : null);
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    // read viewModel.customerRegistrationData.referBy
                    viewModelCustomerRegistrationDataReferBy = ((viewModelCustomerRegistrationData != null) ? viewModelCustomerRegistrationData.getReferBy() : null);
            }
            if ((dirtyFlags & 0x47L) != 0) {

                    // read viewModel.customerRegistrationData.firstName
                    viewModelCustomerRegistrationDataFirstName = ((viewModelCustomerRegistrationData != null) ? viewModelCustomerRegistrationData.getFirstName() : null);
            }
            if ((dirtyFlags & 0x53L) != 0) {

                    // read viewModel.customerRegistrationData.email
                    viewModelCustomerRegistrationDataEmail = ((viewModelCustomerRegistrationData != null) ? viewModelCustomerRegistrationData.getEmail() : null);
            }
        }
        // Writes happen after all reads and use the same masks. TextViewBindingAdapter.setText
        // leaves the view alone when its text already matches, so a write does not bounce back
        // through the inverse listener.
        if ((dirtyFlags & 0x53L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, viewModelCustomerRegistrationDataEmail);
        }
        // The watchers are attached only on the initial pass, so each field gets one watcher and
        // later passes do not add more.
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the final argument is non-null, so the watcher does nothing but call the
            // inverse listener after each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhoneNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPhoneNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputReferralCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputReferralCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputFirstName, viewModelCustomerRegistrationDataFirstName);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputLastName, viewModelCustomerRegistrationDataLastName);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhoneNo, viewModelCustomerRegistrationDataMobileNumber);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputReferralCode, viewModelCustomerRegistrationDataReferBy);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.customerRegistrationData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.customerRegistrationData.firstName
        flag 3 (0x8L): viewModel.customerRegistrationData.lastName
        flag 4 (0x10L): viewModel.customerRegistrationData.email
        flag 5 (0x20L): viewModel.customerRegistrationData.mobileNumber
        flag 6 (0x40L): initial binding
    flag mapping end*/
}
