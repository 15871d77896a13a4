/*
 * Shows a fare breakdown from a FareDetailsDialogViewModel in eight TextViews. Each of the view
 * model's eight observable strings becomes one text, usually prefixed with the currency string
 * resource, and with "- " or "+ " for deductions and extra charges. Every change sets a bit in
 * mDirtyFlags: one bit per field from onFieldChange, 0x100 from setViewModel and 0x200 from
 * invalidateAll. executeBindings takes and clears that mask under the lock, re-registers listeners
 * on the current fields, then rebuilds and writes only the texts whose masks match. The
 * constructor must capture every view before its closing invalidateAll schedules the first pass.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalor.ov.R;

/**
 * Concrete binding for the fare details layout. The superclass receives the three id-only views
 * and holds mViewModel; this class holds the bound text views and the dirty mask.
 */
public class DialogFareDetailsBindingImpl extends DialogFareDetailsBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. These three ids take slots 9 to 11,
     * above the bound views in slots 0 to 8, and are handed to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cab_icon, 9);
        sViewsWithIds.put(R.id.cabTypeHeader, 10);
        sViewsWithIds.put(R.id.layoutThirdPartyCharges, 11);
    }
    /**
     * Root card at slot 0; it carries no text, but its tag is cleared like the others.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Slots 1 to 8 each show one value: 1 yourTrip, 2 gstCost, 3 thirdPartyCharges, 4 totalBill, 5
     * rewardPointFare, 6 rewardPointDetails, 7 discount and 8 yourPayable.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Twelve is the size of the bindings array, one entry for each index from 0 to 11 used below.
     */
    public DialogFareDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogFareDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields are reserved, one per observable string, matching slots 0 to 7 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            );
        // All bits are set while the views are wired; invalidateAll at the end narrows the mask to
        // the full-refresh bit.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The view is now held in a field, so its binding tag is cleared; the same is done for
        // every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Tags the root so this binding can be looked up again from the root view.
        setRootTag(root);
        // Comes last so the first bind finds every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with flag 9 alone. Every text mask in executeBindings
                // includes 0x200, so the next pass rebuilds all eight texts.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts as pending work, including one set by a field change not yet
            // bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the variable id for viewModel, the same id notifyPropertyChanged uses below. Any
        // other id returns false as unhandled, and a value of the wrong type fails in the cast
        // with ClassCastException.
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.trip.razorpaypayment.FareDetailsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

     @Override
     public void setViewModel(@Nullable com.torvalor.ov.viewmodel.trip.razorpaypayment.FareDetailsDialogViewModel ViewModel) {
         // Stored first, because executeBindings reads the view model back from mViewModel.
         this.mViewModel = ViewModel;
         synchronized(this) {
             // Flag 8 is part of every text mask, so a new or null view model redraws all eight
             // texts on the next pass.
             mDirtyFlags |= 0x100L;
         }
         // Lets listeners on this binding know that its viewModel property changed.
         notifyPropertyChanged(54);
         // Requested after the bit is set, so the scheduled pass sees it.
         super.requestRebind();
     }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, so cases 0
        // to 7 must follow that registration order. An unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiscount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRewardPointFare((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelYourPayable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalBill((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelThirdPartyCharges((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRewardPointDetails((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelGstCost((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelYourTrip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDiscount(androidx.databinding.ObservableField<java.lang.String> ViewModelDiscount, int fieldId) {
        // fieldId 0 is the whole-value change that an ObservableField reports when set; any other
        // id returns false and changes nothing. Each handler below follows the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 feeds the discount mask 0x301 in executeBindings. The handlers below
                    // set 0x2 through 0x80 for their own fields in the same way.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardPointFare(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardPointFare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYourPayable(androidx.databinding.ObservableField<java.lang.String> ViewModelYourPayable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalBill(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalBill, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdPartyCharges(androidx.databinding.ObservableField<java.lang.String> ViewModelThirdPartyCharges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardPointDetails(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardPointDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGstCost(androidx.databinding.ObservableField<java.lang.String> ViewModelGstCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYourTrip(androidx.databinding.ObservableField<java.lang.String> ViewModelYourTrip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so a field change arriving while views are being written
        // sets a fresh bit and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelDiscount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardPointFare = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelYourPayable = null;
        java.lang.String viewModelYourPayableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalBill = null;
        java.lang.String viewModelThirdPartyChargesGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelThirdPartyCharges = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardPointDetails = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGstCost = null;
        java.lang.String viewModelYourTripGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelYourTrip = null;
        java.lang.String viewModelRewardPointFareGet = null;
        java.lang.String viewModelDiscountGet = null;
        com.torvalor.ov.viewmodel.trip.razorpaypayment.FareDetailsDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelRewardPointDetailsGet = null;
        java.lang.String viewModelTotalBillGet = null;
        java.lang.String viewModelGstCostGet = null;

        // 0x3ff covers all ten flags, so any pending bit enters this block; with none set, nothing
        // is read or written.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // With a null view model every field reference stays null. The registrations below
                // then receive null, and each prefixed text ends with the word null, because Java
                // string concatenation appends a null reference that way.
                if (viewModel != null) {
                    // read viewModel.discount
                    viewModelDiscount = viewModel.discount;
                    // read viewModel.rewardPointFare
                    viewModelRewardPointFare = viewModel.rewardPointFare;
                    // read viewModel.yourPayable
                    viewModelYourPayable = viewModel.yourPayable;
                    // read viewModel.totalBill
                    viewModelTotalBill = viewModel.totalBill;
                    // read viewModel.thirdPartyCharges
                    viewModelThirdPartyCharges = viewModel.thirdPartyCharges;
                    // read viewModel.rewardPointDetails
                    viewModelRewardPointDetails = viewModel.rewardPointDetails;
                    // read viewModel.gstCost
                    viewModelGstCost = viewModel.gstCost;
                    // read viewModel.yourTrip
                    viewModelYourTrip = viewModel.yourTrip;
                }
                // Registrations are redone on every pass so that after a view-model swap the
                // listeners follow the new object's fields. The slot numbers here must match the
                // cases in onFieldChange.
                updateRegistration(0, viewModelDiscount);
                updateRegistration(1, viewModelRewardPointFare);
                updateRegistration(2, viewModelYourPayable);
                updateRegistration(3, viewModelTotalBill);
                updateRegistration(4, viewModelThirdPartyCharges);
                updateRegistration(5, viewModelRewardPointDetails);
                updateRegistration(6, viewModelGstCost);
                updateRegistration(7, viewModelYourTrip);


                // 0x301 is the discount bit plus the view-model and full-refresh bits. Example: if
                // only gstCost changed, the mask is 0x40, and 0x40 & 0x301 is 0, so this text is
                // not rebuilt.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModelDiscount != null) {
                            // read viewModel.discount.get()
                            viewModelDiscountGet = viewModelDiscount.get();
                        }


                        // read ("- ") + (@string/Rs) + (viewModel.discount.get())
                        viewModelDiscountGet = ("- ") + (mboundView7.getResources().getString(R.string.Rs)) + (viewModelDiscountGet);
                }
                // Reward-point fare is a deduction like discount, so it also gets "- " and the
                // currency prefix; it is shown in slot 5.
                if ((dirtyFlags & 0x302L) != 0) {
                        if (viewModelRewardPointFare != null) {
                            // read viewModel.rewardPointFare.get()
                            viewModelRewardPointFareGet = viewModelRewardPointFare.get();
                        }


                        // read ("- ") + (@string/Rs) + (viewModel.rewardPointFare.get())
                        viewModelRewardPointFareGet = ("- ") + (mboundView5.getResources().getString(R.string.Rs)) + (viewModelRewardPointFareGet);
                }
                // Payable amount gets the currency prefix with no sign and is shown in slot 8.
                if ((dirtyFlags & 0x304L) != 0) {
                        if (viewModelYourPayable != null) {
                            // read viewModel.yourPayable.get()
                            viewModelYourPayableGet = viewModelYourPayable.get();
                        }


                        // read (@string/Rs) + (viewModel.yourPayable.get())
                        viewModelYourPayableGet = (mboundView8.getResources().getString(R.string.Rs)) + (viewModelYourPayableGet);
                }
                // Total bill gets the currency prefix with no sign and is shown in slot 4.
                if ((dirtyFlags & 0x308L) != 0) {
                        if (viewModelTotalBill != null) {
                            // read viewModel.totalBill.get()
                            viewModelTotalBillGet = viewModelTotalBill.get();
                        }


                        // read (@string/Rs) + (viewModel.totalBill.get())
                        viewModelTotalBillGet = (mboundView4.getResources().getString(R.string.Rs)) + (viewModelTotalBillGet);
                }
                // Third-party charges are added to the fare, so they get "+ " and the currency
                // prefix; shown in slot 3.
                if ((dirtyFlags & 0x310L) != 0) {
                        if (viewModelThirdPartyCharges != null) {
                            // read viewModel.thirdPartyCharges.get()
                            viewModelThirdPartyChargesGet = viewModelThirdPartyCharges.get();
                        }


                        // read ("+ ") + (@string/Rs) + (viewModel.thirdPartyCharges.get())
                        viewModelThirdPartyChargesGet = ("+ ") + (mboundView3.getResources().getString(R.string.Rs)) + (viewModelThirdPartyChargesGet);
                }
                // Reward-point details are shown exactly as given, with no prefix. A null field or
                // null value therefore reaches setText as null rather than as text.
                if ((dirtyFlags & 0x320L) != 0) {
                        if (viewModelRewardPointDetails != null) {
                            // read viewModel.rewardPointDetails.get()
                            viewModelRewardPointDetailsGet = viewModelRewardPointDetails.get();
                        }
                }
                // GST cost is added to the fare with "+ " and the currency prefix; shown in slot
                // 2.
                if ((dirtyFlags & 0x340L) != 0) {
                        if (viewModelGstCost != null) {
                            // read viewModel.gstCost.get()
                            viewModelGstCostGet = viewModelGstCost.get();
                        }


                        // read ("+ ") + (@string/Rs) + (viewModel.gstCost.get())
                        viewModelGstCostGet = ("+ ") + (mboundView2.getResources().getString(R.string.Rs)) + (viewModelGstCostGet);
                }
                // Trip fare gets the currency prefix with no sign and is shown in slot 1.
                if ((dirtyFlags & 0x380L) != 0) {
                        if (viewModelYourTrip != null) {
                            // read viewModel.yourTrip.get()
                            viewModelYourTripGet = viewModelYourTrip.get();
                        }


                        // read (@string/Rs) + (viewModel.yourTrip.get())
                        viewModelYourTripGet = (mboundView1.getResources().getString(R.string.Rs)) + (viewModelYourTripGet);
                }
        }
        // The writes sit outside the block above but reuse its masks, so a view is touched only
        // when its string was rebuilt in this same pass.
        if ((dirtyFlags & 0x380L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelYourTripGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGstCostGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelThirdPartyChargesGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTotalBillGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelRewardPointFareGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

                // The only write that can pass a null string, since this text has no prefix.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelRewardPointDetailsGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                // Discount text, rebuilt under mask 0x301, goes to slot 7.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDiscountGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelYourPayableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.discount
        flag 1 (0x2L): viewModel.rewardPointFare
        flag 2 (0x4L): viewModel.yourPayable
        flag 3 (0x8L): viewModel.totalBill
        flag 4 (0x10L): viewModel.thirdPartyCharges
        flag 5 (0x20L): viewModel.rewardPointDetails
        flag 6 (0x40L): viewModel.gstCost
        flag 7 (0x80L): viewModel.yourTrip
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
