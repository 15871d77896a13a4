/*
 * Binds the phone number form to an UpdatePhoneNumberViewModel: the submit button's text follows
 * btnName, the EditText's hint follows hint, and its text is two-way synced with phoneNoOrOtp.
 * Each of the three observable fields has its own dirty bit. Replacing the view model sets a bit
 * that all three masks share, and a full invalidation also installs the text watcher.
 * executeBindings snapshots and clears the bits under the lock, reads only the fields whose masks
 * match, and then writes the matching views.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.torvalor.ov.R;

public class ActivityUpdatePhoneNumberBindingImpl extends ActivityUpdatePhoneNumberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 are found by view id; the root, EditText and button occupy slots 0 to 2
        // through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.update_number_animation_view, 3);
        sViewsWithIds.put(R.id.update_otp_animation_view, 4);
        sViewsWithIds.put(R.id.text_message_plus_mobile, 5);
        sViewsWithIds.put(R.id.input_layout_mobile, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputMobileTextAttrChanged = new InverseBindingListener() {
        // Copies the EditText's current text into phoneNoOrOtp on each text change; a missing view
        // model or field is skipped silently.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNoOrOtp.get()
            //         is viewModel.phoneNoOrOtp.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputMobile);
            // localize variables for thread safety
            com.torvalor.ov.viewmodel.profile.UpdatePhoneNumberViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNoOrOtp = viewModel.phoneNoOrOtp;
                if (viewModelPhoneNoOrOtp != null) {
                    viewModelPhoneNoOrOtp.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10, and any
     * nonzero value means a bind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityUpdatePhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the EditText at 1, the button at 2, and the four id-mapped
        // views at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 for hint, 1 for btnName and 2 for phoneNoOrOtp, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            );
        this.btnSubmit.setTag(null);
        this.inputMobile.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets only bit 0x10, which every mask includes, so the first bind reads all three fields
        // and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Only variable id 54 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.profile.UpdatePhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 lies in 0x19, 0x1a and 0x1c, so a new view model makes the next bind re-read and
     * re-register all three fields; with null, the button text, hint and EditText text all become
     * null.
     */
    @Override
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.profile.UpdatePhoneNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNoOrOtp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change, sets a bit; any other id returns false and
     * schedules nothing.
     */
    private boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the hint handler, for bit 0x2.
     */
    private boolean onChangeViewModelBtnName(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for bit 0x4; the field is written both by the view model and by the inverse
     * listener.
     */
    private boolean onChangeViewModelPhoneNoOrOtp(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNoOrOtp, int fieldId) {
        if (fieldId == 0) {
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
        // Snapshotting and zeroing under the lock lets changes that arrive during the view writes
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHintGet = null;
        java.lang.String viewModelBtnNameGet = null;
        java.lang.String viewModelPhoneNoOrOtpGet = null;
        com.torvalor.ov.viewmodel.profile.UpdatePhoneNumberViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtnName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNoOrOtp = null;

        // 0x1f covers every bit, so this skips only a pass with nothing pending.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a hint change alone gives flags 0x1; 0x1 & 0x19 is nonzero, but 0x1 & 0x1a
            // and 0x1 & 0x1c are 0, so only the hint is read and only setHint runs.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hint
                            viewModelHint = viewModel.hint;
                        }
                        // Passing null drops the old registration for slot 0, so a previous view
                        // model's hint stops triggering binds.
                        updateRegistration(0, viewModelHint);


                        if (viewModelHint != null) {
                            // read viewModel.hint.get()
                            viewModelHintGet = viewModelHint.get();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.btnName
                            viewModelBtnName = viewModel.btnName;
                        }
                        updateRegistration(1, viewModelBtnName);


                        if (viewModelBtnName != null) {
                            // read viewModel.btnName.get()
                            viewModelBtnNameGet = viewModelBtnName.get();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phoneNoOrOtp
                            viewModelPhoneNoOrOtp = viewModel.phoneNoOrOtp;
                        }
                        updateRegistration(2, viewModelPhoneNoOrOtp);


                        if (viewModelPhoneNoOrOtp != null) {
                            // read viewModel.phoneNoOrOtp.get()
                            viewModelPhoneNoOrOtpGet = viewModelPhoneNoOrOtp.get();
                        }
            }
        }
        // Views are written only when their mask matched, so untouched views keep their current
        // values.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, viewModelBtnNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null hint clears the EditText's hint.
            this.inputMobile.setHint(viewModelHintGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputMobile, viewModelPhoneNoOrOtpGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // On the first pass the watcher is installed after the text write above, so that first
            // write does not run the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputMobileTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.hint
        flag 1 (0x2L): viewModel.btnName
        flag 2 (0x4L): viewModel.phoneNoOrOtp
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
