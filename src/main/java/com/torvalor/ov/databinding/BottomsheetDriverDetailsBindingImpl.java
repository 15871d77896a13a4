/*
 * Fills in the driver-details binding and links it to the included OTP layout's binding. The
 * static tables tell mapBindings where to put things: the root in slot 0, the LinearLayout holding
 * the include in slot 1, the included binding in slot 2, and the id-bearing views in slots 3 to
 * 18. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach
 * otpContainer. A change the nested binding reports sets bit 0x1 of this binding's flags.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

public class BottomsheetDriverDetailsBindingImpl extends BottomsheetDriverDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 19 slots that mapBindings fills. setIncludes(1, ...) says the include sits
        // inside the view in slot 1 and its binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"outstation_otp_layout"},
            new int[] {2},
            new int[] {R.layout.outstation_otp_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_layout, 3);
        sViewsWithIds.put(R.id.clickHereToHideTripDriverDetailsView, 4);
        sViewsWithIds.put(R.id.extraNoteForCustomer, 5);
        sViewsWithIds.put(R.id.profileUrl, 6);
        sViewsWithIds.put(R.id.driverName, 7);
        sViewsWithIds.put(R.id.driverRating, 8);
        sViewsWithIds.put(R.id.rating_text, 9);
        sViewsWithIds.put(R.id.callToDriver, 10);
        sViewsWithIds.put(R.id.cab_image, 11);
        sViewsWithIds.put(R.id.driverVehicleNumber, 12);
        sViewsWithIds.put(R.id.vehicle_name, 13);
        sViewsWithIds.put(R.id.bottomSheetTotalFareLayout, 14);
        sViewsWithIds.put(R.id.bottomSheetTotalFare, 15);
        sViewsWithIds.put(R.id.bottomSheetTotalFareInfo, 16);
        sViewsWithIds.put(R.id.cancelBooking, 17);
        sViewsWithIds.put(R.id.makePaymentButtonForOnlineBooking, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public BottomsheetDriverDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BottomsheetDriverDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because the included binding is watched as local field 0.
        // The root, bindings[0], is passed as bottomSheetOnTripDriverDetails.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RatingBar) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[18]
            , (com.torvalor.ov.databinding.OutstationOtpLayoutBinding) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags on the root and on the include's container once their slots are filled.
        this.bottomSheetOnTripDriverDetails.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the nested binding as a child, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.otpContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is separate from the 0x1 bit that a change in the included binding sets.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the nested binding too means a full rebind also refreshes the OTP
        // sub-layout.
        otpContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding counts as pending here, even when this
        // binding's own flags are zero.
        if (otpContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the id of the viewModel variable
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.home.HomeViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and nothing is rebound from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding follows the same lifecycle.
        otpContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding registered in the constructor; any other id
            // falls through to false.
            case 0 :
                return onChangeOtpContainer((com.torvalor.ov.databinding.OutstationOtpLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOtpContainer(com.torvalor.ov.databinding.OutstationOtpLayoutBinding OtpContainer, int fieldId) {
        switch (fieldId) {
            // 0 means every field of the included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true reports the change as handled, with this binding now dirty. Any
                // other field id returns false and leaves the flags unchanged.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared, so the nested binding's pending work is
        // carried out in the same pass.
        executeBindingsOn(otpContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
