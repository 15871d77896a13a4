/*
 * Binds the email address form to an UpdateEmailAddressViewModel: it keeps the EditText's text
 * two-way synced with the view model's emailAddress field, drives the ProgressBar's visibility
 * from its progressBar int, and forwards submit-button clicks to onButtonClick. Changes arrive
 * through setViewModel or the observable callbacks, each OR-ing a bit into mDirtyFlags and asking
 * for a rebind. executeBindings then takes and clears those bits under the object lock and updates
 * only the views whose bits are set. The text watcher and click listener are attached only on a
 * full invalidation, which the constructor triggers.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.torvalor.ov.R;

/**
 * Implements the click-callback listener interface so the button's listener object can call back
 * into _internalCallbackOnClick on this instance.
 */
public class ActivityUpdateEmailAddressBindingImpl extends ActivityUpdateEmailAddressBinding  implements com.torvalor.ov.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 4 and 5 are located by view id; the root and the views at slots 1 to 3 are found
        // through their binding tags, which is why the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.update_email_animation_view, 4);
        sViewsWithIds.put(R.id.input_layout_mobile, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * One listener object for the submit button that calls back into this binding with source id
     * 1; it is created in the constructor and attached only when bit 0x8 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputMobileTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once executeBindings installs it as the EditText's watcher,
        // copying the current text into emailAddress; a missing view model or field is skipped
        // silently.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailAddress.get()
            //         is viewModel.emailAddress.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputMobile);
            // localize variables for thread safety
            com.torvalor.ov.viewmodel.profile.UpdateEmailAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEmailAddress = viewModel.emailAddress;
                if (viewModelEmailAddress != null) {
                    viewModelEmailAddress.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8 before the
     * first bind; any nonzero value means a bind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityUpdateEmailAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the tagged progress bar, EditText and button at 1 to 3, and
        // the two id-mapped views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateEmailAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots used with updateRegistration: 0 for emailAddress and
        // 1 for progressBar.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            );
        this.btnSubmit.setTag(null);
        this.inputMobile.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressbar.setTag(null);
        // Tags the root view with this binding so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback14 = new com.torvalor.ov.generated.callback.OnClickListener(this, 1);
        // Sets only the full-refresh bit, so the first executeBindings installs the listeners and
        // reads both fields.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 instead of OR-ing; because both masks 0xd and 0xe contain 0x8,
     * every view is still refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only variable id 54 and routes it to setViewModel; any other id returns false so the
     * caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.profile.UpdateEmailAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both masks 0xd and 0xe, so the next bind re-reads and re-registers both
     * fields from the new model; with null, the EditText gets null text and the progress bar gets
     * visibility 0.
     */
    @Override
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.profile.UpdateEmailAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateRegistration; a true result makes the
     * binding schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressBar((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change an ObservableField reports, sets bit 0x1; any other
     * id returns false and schedules nothing.
     */
    private boolean onChangeViewModelEmailAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the emailAddress handler, for bit 0x2.
     */
    private boolean onChangeViewModelProgressBar(androidx.databinding.ObservableInt ViewModelProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailAddressGet = null;
        int viewModelProgressBarGet = 0;
        com.torvalor.ov.viewmodel.profile.UpdateEmailAddressViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailAddress = null;
        androidx.databinding.ObservableInt viewModelProgressBar = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: after setViewModel the flags are 0x4; 0x4 & 0xd is nonzero, so emailAddress
            // is read, and 0x4 & 0xe is nonzero too, so progressBar is read as well.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailAddress
                    viewModelEmailAddress = viewModel.emailAddress;
                }
                // Called even when the field is null, so an observable from a replaced or removed
                // view model stops notifying this binding.
                updateRegistration(0, viewModelEmailAddress);

                if (viewModelEmailAddress != null) {
                    // read viewModel.emailAddress.get()
                    viewModelEmailAddressGet = viewModelEmailAddress.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressBar
                    viewModelProgressBar = viewModel.progressBar;
                }
                updateRegistration(1, viewModelProgressBar);

                if (viewModelProgressBar != null) {
                    // read viewModel.progressBar.get()
                    viewModelProgressBarGet = viewModelProgressBar.get();
                }
            }
        }
        // Listeners are installed only on a full refresh, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnSubmit.setOnClickListener(mCallback14);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputMobileTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: when only progressBar changed the flags are 0x2, and 0x2 & 0xd is 0, so the
            // EditText is left untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputMobile, viewModelEmailAddressGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The int is used directly as a View visibility constant; with no view model it stays
            // 0, which is View.VISIBLE.
            this.progressbar.setVisibility(viewModelProgressBarGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.torvalor.ov.viewmodel.profile.UpdateEmailAddressViewModel viewModel = mViewModel;
        // sourceId is not checked because the submit button is the only callback source.
        if (viewModel != null) {
            viewModel.onButtonClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.emailAddress
        flag 1 (0x2L): viewModel.progressBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
