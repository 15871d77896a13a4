/*
 * Keeps inputPromoCode and the view model's promoCode field in step in both directions. A pass in
 * executeBindings reads promoCode, registers a listener on it as local field 0 and writes its
 * value into the EditText. The text watcher attached on the first pass calls
 * inputPromoCodeTextAttrChanged, which writes typed text back with set(). That set() fires the
 * registered listener, onFieldChange marks 0x1 and another pass is scheduled. mDirtyFlags is
 * shared by setters, listeners and executeBindings, always under synchronized(this).
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Binds the view model's promoCode two-way to inputPromoCode, so the typed code can be read back
 * from the view model when the apply menu item is chosen.
 */
public class ActivityApplyCouponBindingImpl extends ActivityApplyCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other binding layouts.
        sIncludes = null;
        // Slot 1 is the bound promo code field (tag binding_1); the id views follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_coupon_found, 2);
        sViewsWithIds.put(R.id.coupon_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputPromoCodeTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of the field. With no view model or no promoCode field, the
        // typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.promoCode.get()
            //         is viewModel.promoCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPromoCode);
            // localize variables for thread safety
            com.torvalor.ov.viewmodel.home.coupon.ApplyCouponViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPromoCode = viewModel.promoCode;
                if (viewModelPromoCode != null) {
                    // This set() reaches onChangeViewModelPromoCode through the registration made
                    // in executeBindings, so the write schedules a rebind.
                    viewModelPromoCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityApplyCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the promo code field, and 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityApplyCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable is tracked: viewModel.promoCode at local id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag mapBindings used to find the field, now that it is cached in the
        // base class.
        this.inputPromoCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs, which also attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 alone still passes both masks in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // 54 is the viewModel variable id.
        if (54 == variableId) {
            // A non-null object of another type fails this cast with ClassCastException.
            setViewModel((com.torvalor.ov.viewmodel.home.coupon.ApplyCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.home.coupon.ApplyCouponViewModel ViewModel) {
        // The model is stored before the bit is set, so the pass that 0x2 triggers sees the new
        // model. A null model writes null text into the field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that viewModel changed. The rebind is only scheduled,
        // not run here.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPromoCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPromoCode(androidx.databinding.ObservableField<java.lang.String> ViewModelPromoCode, int fieldId) {
        // Only fieldId 0 (BR._all, which ObservableField.set reports) marks the field dirty. Any
        // other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means bits set during this pass start
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when there is no view model or no promoCode, and setText then receives null.
        java.lang.String viewModelPromoCodeGet = null;
        com.torvalor.ov.viewmodel.home.coupon.ApplyCouponViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPromoCode = null;

        // 0x7 covers all three bits. For example, a typed character gives dirtyFlags 0x1, and 0x1
        // & 0x7 = 0x1, so promoCode is re-read.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.promoCode
                    viewModelPromoCode = viewModel.promoCode;
                }
                // Follows a replaced view model or field; null drops the old listener.
                updateRegistration(0, viewModelPromoCode);

                // A null field skips get() and leaves the text value null.
                if (viewModelPromoCode != null) {
                    // read viewModel.promoCode.get()
                    viewModelPromoCodeGet = viewModelPromoCode.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPromoCode, viewModelPromoCodeGet);
        }
        // Only invalidateAll sets 0x4, so setViewModel and field changes never attach a second
        // watcher.
        if ((dirtyFlags & 0x4L) != 0) {
            // The text watcher is attached once, on the full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPromoCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPromoCodeTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.promoCode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
