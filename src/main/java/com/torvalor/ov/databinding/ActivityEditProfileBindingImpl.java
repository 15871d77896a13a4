/*
 * Connects the edit-profile screen's views to an EditProfileViewModel through the androidx data
 * binding library, in both directions. Pending work is kept as bits in mDirtyFlags. setViewModel,
 * invalidateAll and onFieldChange set those bits under the object's lock. executeBindings takes
 * and clears them, reads only the values whose masks are hit, and pushes those values into the
 * views. Text typed into the name, email and phone fields flows back into the view model's
 * Customer through the inverse binding listeners. Clicks on those fields and on editImage reach
 * the view model through _internalCallbackOnClick, keyed by source id.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalor.ov.R;

/**
 * Implements the OnClickListener wrapper's Listener interface so that each of the five wrappers
 * built in the constructor reports clicks back into this object, along with its own source id.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding implements com.torvalor.ov.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. Each id gets a fixed slot from 9 to 15 in
     * the bindings array, after slots 0 to 8, which mapBindings fills with the tagged, bound
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indices cast in the private constructor. For example,
        // full_Name lands in slot 9, and slot 9 is passed as the second superclass argument.
        sViewsWithIds.put(R.id.full_Name, 9);
        sViewsWithIds.put(R.id.input_layout_first_name, 10);
        sViewsWithIds.put(R.id.input_layout_last_name, 11);
        sViewsWithIds.put(R.id.input_layout_email, 12);
        sViewsWithIds.put(R.id.input_layout_phone_no, 13);
        sViewsWithIds.put(R.id.input_layout_referral_code, 14);
        // user_profile_img takes the last slot, 15, so mapBindings is asked for 16 slots.
        sViewsWithIds.put(R.id.user_profile_img, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bound TextView in slot 1 that displays the customer's email. Through
     * mboundView1androidTextAttrChanged, it also writes its text back into that same email.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher that executeBindings installs on inputEmail. Each change
        // reads the current text as a String and stores it as the customer's email.
        @Override
        public void onChange() {
            // Inverse of viewModel.customer.email
            //         is viewModel.getCustomer().setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customer != null
            boolean viewModelCustomerEmailJavaLangObjectNull = false;
            // viewModel
            com.torvalor.ov.viewmodel.profile.EditProfileViewModel viewModel = mViewModel;
            // viewModel.customer
            com.torvalor.ov.model.customer.Customer viewModelCustomer = null;



            // A null view model or a null customer drops the edit without any error: the text
            // stays in the view, but nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The customer is fetched again on every change, so the edit goes to whichever
                // Customer the view model holds at that moment, not necessarily the one last
                // displayed.
                viewModelCustomer = viewModel.getCustomer();

                viewModelCustomerEmailJavaLangObjectNull = (viewModelCustomer) != (null);
                if (viewModelCustomerEmailJavaLangObjectNull) {




                    viewModelCustomer.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the email listener, but reads inputFirstName and calls setFirstName. It
     * is attached only during a full-invalidation pass of executeBindings.
     */
    private androidx.databinding.InverseBindingListener inputFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customer.firstName
            //         is viewModel.getCustomer().setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputFirstName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customer != null
            boolean viewModelCustomerFirstNameJavaLangObjectNull = false;
            // viewModel
            com.torvalor.ov.viewmodel.profile.EditProfileViewModel viewModel = mViewModel;
            // viewModel.customer
            com.torvalor.ov.model.customer.Customer viewModelCustomer = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // As with email, edits go to the customer current at the time of typing; with no
                // view model or no customer, they are discarded.
                viewModelCustomer = viewModel.getCustomer();

                viewModelCustomerFirstNameJavaLangObjectNull = (viewModelCustomer) != (null);
                if (viewModelCustomerFirstNameJavaLangObjectNull) {




                    viewModelCustomer.setFirstName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputLastName's text into the customer through setLastName, skipping the write when
     * the view model or the customer is null.
     */
    private androidx.databinding.InverseBindingListener inputLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customer.lastName
            //         is viewModel.getCustomer().setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputLastName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customer != null
            boolean viewModelCustomerLastNameJavaLangObjectNull = false;
            // viewModel
            com.torvalor.ov.viewmodel.profile.EditProfileViewModel viewModel = mViewModel;
            // viewModel.customer
            com.torvalor.ov.model.customer.Customer viewModelCustomer = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCustomer = viewModel.getCustomer();

                viewModelCustomerLastNameJavaLangObjectNull = (viewModelCustomer) != (null);
                if (viewModelCustomerLastNameJavaLangObjectNull) {




                    viewModelCustomer.setLastName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputPhoneNo's text into the customer's mobileNumber, which is the property that
     * executeBindings reads back into inputPhoneNo.
     */
    private androidx.databinding.InverseBindingListener inputPhoneNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customer.mobileNumber
            //         is viewModel.getCustomer().setMobileNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPhoneNo);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customer != null
            boolean viewModelCustomerMobileNumberJavaLangObjectNull = false;
            // viewModel
            com.torvalor.ov.viewmodel.profile.EditProfileViewModel viewModel = mViewModel;
            // viewModel.customer
            com.torvalor.ov.model.customer.Customer viewModelCustomer = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCustomer = viewModel.getCustomer();

                viewModelCustomerMobileNumberJavaLangObjectNull = (viewModelCustomer) != (null);
                if (viewModelCustomerMobileNumberJavaLangObjectNull) {




                    viewModelCustomer.setMobileNumber(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes mboundView1's text into the customer's email, the same property that inputEmail
     * writes. Edits in either view overwrite one shared value, and the later edit wins.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customer.email
            //         is viewModel.getCustomer().setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customer != null
            boolean viewModelCustomerEmailJavaLangObjectNull = false;
            // viewModel
            com.torvalor.ov.viewmodel.profile.EditProfileViewModel viewModel = mViewModel;
            // viewModel.customer
            com.torvalor.ov.model.customer.Customer viewModelCustomer = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCustomer = viewModel.getCustomer();

                viewModelCustomerEmailJavaLangObjectNull = (viewModelCustomer) != (null);
                if (viewModelCustomerEmailJavaLangObjectNull) {




                    viewModelCustomer.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Public entry point for inflating or binding this layout. mapBindings walks the view tree and
     * fills a 16-slot array, which the private constructor then unpacks.
     */
    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 is progressVisibility, 1 is
        // profileUploadingProgress, and 2 is customer. updateRegistration and onFieldChange use
        // these slots. The casts must follow the superclass constructor's parameter order, because
        // a mismatched index hands over the wrong view or fails with ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            );
        // Clears the tags that mapBindings used to locate the bound views, now that the views are
        // held in fields.
        this.editImage.setTag(null);
        this.inputEmail.setTag(null);
        this.inputFirstName.setTag(null);
        this.inputLastName.setTag(null);
        this.inputPhoneNo.setTag(null);
        this.inputReferralCode.setTag(null);
        // The root RelativeLayout sits in slot 0; it is kept only so its tag can be cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.uploadingProgress.setTag(null);
        // Records this binding on the root view so the library can later find the binding from the
        // view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.torvalor.ov.generated.callback.OnClickListener(this, 2);
        // Each wrapper carries the source id that _internalCallbackOnClick switches on. mCallback5
        // (id 1) serves first name, mCallback6 (id 2) last name, mCallback7 (id 3) email,
        // mCallback8 (id 4) phone, and mCallback9 (id 5) editImage.
        mCallback9 = new com.torvalor.ov.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.torvalor.ov.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.torvalor.ov.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.torvalor.ov.generated.callback.OnClickListener(this, 3);
        // Comes after the callbacks are created, because the full pass it requests is what
        // attaches them to the views.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with flag 9 (0x200) instead of adding to them. Every mask tested
     * in executeBindings contains 0x200, so this single bit refreshes every view and also
     * reinstalls the listeners and text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Asks the library to run executeBindings; the views are not updated inside this call.
        requestRebind();
    }

    /**
     * The layout has no included bindings, so any nonzero dirty bit counts as pending work.
     */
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
        // Only variable id 54 (viewModel) is known here. Any other id returns false, which tells
        // the caller this layout has no such variable. A value of the wrong type fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        // 54: viewModel
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.profile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.profile.EditProfileViewModel ViewModel) {
        // The field is assigned before the flag is set, so the pass that the flag triggers reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is part of every read mask in executeBindings. A new view model
            // therefore re-reads progress, the upload percentage and the customer with all five
            // fields, and re-registers all three observables.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding's bindable viewModel property that it changed.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings. Returning
     * true means the change needs a rebind. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelProfileUploadingProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCustomer((com.torvalor.ov.model.customer.Customer) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, counts. It sets flag 0, which makes
     * executeBindings recompute both visibilities.
     */
    private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableBoolean ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 counts. It sets flag 1, which rebuilds the percentage text shown in
     * uploadingProgress.
     */
    private boolean onChangeViewModelProfileUploadingProgress(androidx.databinding.ObservableInt ViewModelProfileUploadingProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole customer dirty (0x4), which refreshes all five fields. Each listed
     * property id marks only its own bit. For example, firstName (23) sets 0x20: that hits mask
     * 0x3fc, so the customer is re-read, and mask 0x22c, so inputFirstName is reset, but it misses
     * 0x21c, so both email views stay untouched. Unlisted ids return false.
     */
    private boolean onChangeViewModelCustomer(com.torvalor.ov.model.customer.Customer ViewModelCustomer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // email
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // firstName
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // lastName
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // mobileNumber
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // referralCode
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot of the flags and clearing them under the lock means a change arriving
        // while views are being set adds fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 and false, and the views receive these when the view model or
        // the customer is null: null texts, editImage VISIBLE, uploadingProgress INVISIBLE, and 0%
        // when the progress mask is hit.
        java.lang.String viewModelCustomerFirstName = null;
        java.lang.String viewModelProfileUploadingProgress1PerCent = null;
        int viewModelProfileUploadingProgress = 0;
        int viewModelProgressVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String viewModelCustomerMobileNumber = null;
        boolean viewModelProgressVisibility = false;
        int viewModelProgressVisibilityViewVISIBLEViewINVISIBLE = 0;
        com.torvalor.ov.model.customer.Customer viewModelCustomer = null;
        java.lang.String viewModelCustomerEmail = null;
        com.torvalor.ov.viewmodel.profile.EditProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelCustomerReferralCode = null;
        androidx.databinding.ObservableInt viewModelProfileUploadingProgress2 = null;
        java.lang.String viewModelCustomerLastName = null;
        androidx.databinding.ObservableBoolean viewModelProgressVisibility1 = null;

        // 0x3ff covers flags 0 to 9, so any real change enters this block.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x209 combines progressVisibility (0x1), viewModel (0x8) and full invalidation
            // (0x200).
            if ((dirtyFlags & 0x209L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility1 = viewModel.progressVisibility;
                    }
                    // Registration runs even when the observable is null. Slot 0 therefore follows
                    // the current model's progressVisibility, and its later set() calls come back
                    // through onFieldChange with localFieldId 0.
                    updateRegistration(0, viewModelProgressVisibility1);


                    if (viewModelProgressVisibility1 != null) {
                        // read viewModel.progressVisibility.get()
                        viewModelProgressVisibility = viewModelProgressVisibility1.get();
                    }
                if((dirtyFlags & 0x209L) != 0) {
                    if(viewModelProgressVisibility) {
                            dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.progressVisibility.get() ? View.GONE : View.VISIBLE
                    viewModelProgressVisibilityViewGONEViewVISIBLE = ((viewModelProgressVisibility) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.progressVisibility.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelProgressVisibilityViewVISIBLEViewINVISIBLE = ((viewModelProgressVisibility) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Mask 0x20a combines profileUploadingProgress (0x2), viewModel and full invalidation.
            // The int is concatenated with a percent sign, so a progress of 42 becomes the text
            // 42%.
            if ((dirtyFlags & 0x20aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileUploadingProgress
                        viewModelProfileUploadingProgress2 = viewModel.profileUploadingProgress;
                    }
                    // Keeps slot 1 registered on the current ObservableInt, so changes to it set
                    // flag 1 through onFieldChange.
                    updateRegistration(1, viewModelProfileUploadingProgress2);


                    if (viewModelProfileUploadingProgress2 != null) {
                        // read viewModel.profileUploadingProgress.get()
                        viewModelProfileUploadingProgress = viewModelProfileUploadingProgress2.get();
                    }


                    // read (viewModel.profileUploadingProgress) + ("%")
                    viewModelProfileUploadingProgress1PerCent = (viewModelProfileUploadingProgress) + ("%");
            }
            // Mask 0x3fc covers flags 2 to 9. The customer is re-read and re-registered in slot 2
            // whenever the customer, any of its five fields, the view model or everything is
            // dirty, because each per-field read below depends on it.
            if ((dirtyFlags & 0x3fcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customer
                        viewModelCustomer = viewModel.getCustomer();
                    }
                    updateRegistration(2, viewModelCustomer);
            }
                // Each per-field mask is the field's own bit plus customer (0x4), viewModel (0x8)
                // and full invalidation (0x200). For mobileNumber: 0x200 + 0x80 + 0x8 + 0x4 =
                // 0x28c.
                if ((dirtyFlags & 0x28cL) != 0) {
                    if (viewModelCustomer != null) {
                        // read viewModel.customer.mobileNumber
                        viewModelCustomerMobileNumber = viewModelCustomer.getMobileNumber();
                    }
                }
                if ((dirtyFlags & 0x22cL) != 0) {
                    if (viewModelCustomer != null) {
                        // read viewModel.customer.firstName
                        viewModelCustomerFirstName = viewModelCustomer.getFirstName();
                    }
                }
                if ((dirtyFlags & 0x30cL) != 0) {
                    if (viewModelCustomer != null) {
                        // read viewModel.customer.referralCode
                        viewModelCustomerReferralCode = viewModelCustomer.getReferralCode();
                    }
                }
                if ((dirtyFlags & 0x24cL) != 0) {
                    if (viewModelCustomer != null) {
                        // read viewModel.customer.lastName
                        viewModelCustomerLastName = viewModelCustomer.getLastName();
                    }
                }
                // 0x21c is the email bit 0x10 plus the shared 0x20c. The value read here feeds
                // both inputEmail and mboundView1.
                if ((dirtyFlags & 0x21cL) != 0) {


                    if (viewModelCustomer != null) {
                        // read viewModel.customer.email
                        viewModelCustomerEmail = viewModelCustomer.getEmail();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            this.editImage.setOnClickListener(mCallback9);
            // Click listeners and text watchers are set only under flag 9, so they are attached
            // once per full invalidation rather than on every field update. Each setTextWatcher
            // call leaves the before, on and after callbacks null and passes only the inverse
            // listener.
            this.inputEmail.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailandroidTextAttrChanged);
            this.inputFirstName.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputFirstNameandroidTextAttrChanged);
            this.inputLastName.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputLastNameandroidTextAttrChanged);
            this.inputPhoneNo.setOnClickListener(mCallback8);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhoneNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPhoneNoandroidTextAttrChanged);
            // mboundView1 gets a text watcher but no click listener. inputReferralCode gets
            // neither, so it is only written to (mask 0x30c) and never read back into the
            // customer.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        // The two visibilities are complementary. When true, editImage is GONE and
        // uploadingProgress is VISIBLE. When false, editImage is VISIBLE and uploadingProgress is
        // INVISIBLE, which keeps its space in the layout.
        if ((dirtyFlags & 0x209L) != 0) {
            // api target 1

            this.editImage.setVisibility(viewModelProgressVisibilityViewGONEViewVISIBLE);
            this.uploadingProgress.setVisibility(viewModelProgressVisibilityViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x21cL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, viewModelCustomerEmail);
            // Both email views take the same value from a single read of the customer.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCustomerEmail);
        }
        if ((dirtyFlags & 0x22cL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputFirstName, viewModelCustomerFirstName);
        }
        if ((dirtyFlags & 0x24cL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputLastName, viewModelCustomerLastName);
        }
        if ((dirtyFlags & 0x28cL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhoneNo, viewModelCustomerMobileNumber);
        }
        if ((dirtyFlags & 0x30cL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputReferralCode, viewModelCustomerReferralCode);
        }
        // Shows the percentage built from profileUploadingProgress in the same view whose
        // visibility the 0x209 block sets.
        if ((dirtyFlags & 0x20aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadingProgress, viewModelProfileUploadingProgress1PerCent);
        }
    }
    /**
     * sourceId is the id handed to each OnClickListener wrapper in the constructor. Ids outside 1
     * to 5 match no case and do nothing, and every case does nothing while no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.torvalor.ov.viewmodel.profile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 1 comes from inputFirstName.
                    viewModel.onFirstNameClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.torvalor.ov.viewmodel.profile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 2 comes from inputLastName.
                    viewModel.onLastNameClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.torvalor.ov.viewmodel.profile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 3 comes from inputEmail.
                    viewModel.onEmailClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.torvalor.ov.viewmodel.profile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 4 comes from inputPhoneNo.
                    viewModel.onPhoneNumberClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.torvalor.ov.viewmodel.profile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 5 comes from editImage, the same view that is hidden while
                    // progressVisibility is true.
                    viewModel.onProfileClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisibility
        flag 1 (0x2L): viewModel.profileUploadingProgress
        flag 2 (0x4L): viewModel.customer
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.customer.email
        flag 5 (0x20L): viewModel.customer.firstName
        flag 6 (0x40L): viewModel.customer.lastName
        flag 7 (0x80L): viewModel.customer.mobileNumber
        flag 8 (0x100L): viewModel.customer.referralCode
        flag 9 (0x200L): null
        flags 10-13 (0x400L-0x2000L): branches of viewModel.progressVisibility.get()
     flag mapping end*/
}
