/*
 * Keeps a fare breakdown card in step with an OutstationFareDetailsDialogViewModel: each of its
 * nine ObservableField<String> values is shown in one TextView, five of them after the R.string.Rs
 * text and the reward point fare after "- " and that text. Changes come in through setViewModel,
 * invalidateAll or a listener on one of the fields. Each one sets a bit in mDirtyFlags while
 * holding the object lock and asks for a rebind. executeBindings later takes and clears those
 * bits, re-reads only the affected fields, re-registers their listeners and writes the new text.
 */
package com.torvalor.ov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.trip.razorpaypayment.OutstationFareDetailsDialogViewModel;

public class RentalDialogFareBreakupDetailsBindingImpl extends RentalDialogFareBreakupDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rewardPointDetailsLayout has an id but no bound expression, so this entry is what puts
        // it in slot 10 of the array mapBindings fills; the size 11 passed below covers slots 0 to
        // 10.
        sViewsWithIds.put(R.id.rewardPointDetailsLayout, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * These are held only in this class rather than as public fields; executeBindings writes the
     * reward point fare text into mboundView8 (slot 8) and the reward point details into
     * mboundView9 (slot 9).
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public RentalDialogFareBreakupDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 11-slot array of views found by their binding
        // tags or by the ids in sViewsWithIds; the private constructor then hands them out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RentalDialogFareBreakupDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local fields, ids 0 to 8 in onFieldChange. Each cast
        // relies on the slot mapBindings gave that view, so a view of another type at a slot fails
        // here with ClassCastException.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each captured view has its tag reset to null, which removes the marker mapBindings used
        // to find it.
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.outstationBaseFare.setTag(null);
        this.outstationBookingFees.setTag(null);
        this.outstationDriverNightAllowance.setTag(null);
        this.outstationEstFare.setTag(null);
        this.outstationEstHours.setTag(null);
        this.outstationEstKM.setTag(null);
        this.outstationTaxes.setTag(null);
        // Stores this binding on the root view so that code holding only the view can get the
        // binding back.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate bit 0x400 and
        // schedules the first executeBindings. That pass reads and shows all nine fields because
        // every field mask includes 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x400 alone satisfies every branch mask in
                // executeBindings, so bits already set would add nothing.
                mDirtyFlags = 0x400L;
        }
        // requestRebind schedules executeBindings for later rather than running it now, so several
        // changes in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x400 left by invalidateAll, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the same id setViewModel passes to notifyPropertyChanged. An object that is not an
        // OutstationFareDetailsDialogViewModel fails the cast, and any other id changes nothing
        // and returns false.
        if (54 == variableId) {
            setViewModel((OutstationFareDetailsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OutstationFareDetailsDialogViewModel ViewModel) {
        // The view model is stored before the flag and rebind below, so the next executeBindings
        // reads the new one; null is accepted and makes every field read as null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every field mask (0x600 plus the field bit), so a new view
            // model re-reads all nine fields and moves each listener to the new model's
            // ObservableField.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding object itself that the variable with id 54 changed.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id each field was given in its updateRegistration call in
        // executeBindings, which here equals that field's flag bit number. A true result tells the
        // base class a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBookingFees((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEstimatedHours((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRewardPointFare((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEstimatedFare((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEstimatedKMs((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTaxes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRewardPointDetails((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelBaseFare((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelNightAllowance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBookingFees(androidx.databinding.ObservableField<java.lang.String> ViewModelBookingFees, int fieldId) {
        // Only a whole-value notification, BR._all, marks the field dirty; ObservableField.set
        // with a different value sends that through notifyChange. Example: bookingFees.set("120")
        // sets 0x1, so the next pass enters only the branches masked 0x601. Any other field id
        // returns false.
        if (fieldId == com.torvalor.ov.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEstimatedHours(androidx.databinding.ObservableField<java.lang.String> ViewModelEstimatedHours, int fieldId) {
        // The remaining eight handlers repeat the bookingFees pattern, each with its own bit: 0x2
        // here, doubling up to 0x100 for nightAllowance.
        if (fieldId == com.torvalor.ov.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardPointFare(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardPointFare, int fieldId) {
        if (fieldId == com.torvalor.ov.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEstimatedFare(androidx.databinding.ObservableField<java.lang.String> ViewModelEstimatedFare, int fieldId) {
        if (fieldId == com.torvalor.ov.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEstimatedKMs(androidx.databinding.ObservableField<java.lang.String> ViewModelEstimatedKMs, int fieldId) {
        if (fieldId == com.torvalor.ov.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxes(androidx.databinding.ObservableField<java.lang.String> ViewModelTaxes, int fieldId) {
        if (fieldId == com.torvalor.ov.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardPointDetails(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardPointDetails, int fieldId) {
        if (fieldId == com.torvalor.ov.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBaseFare(androidx.databinding.ObservableField<java.lang.String> ViewModelBaseFare, int fieldId) {
        if (fieldId == com.torvalor.ov.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNightAllowance(androidx.databinding.ObservableField<java.lang.String> ViewModelNightAllowance, int fieldId) {
        if (fieldId == com.torvalor.ov.BR._all) {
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
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives while
            // this pass runs sets a fresh bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so this whole pass works on one view model
        // even if setViewModel runs meanwhile.
        OutstationFareDetailsDialogViewModel viewModel = mViewModel;
        // Every local starts as null. Each one is assigned and later used only under the same
        // branch mask, so a skipped branch leaves nothing stale.
        java.lang.String viewModelNightAllowanceGet = null;
        java.lang.String viewModelBookingFeesGet = null;
        java.lang.String viewModelEstimatedHoursGet = null;
        java.lang.String viewModelRewardPointFareGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBaseFare = null;
        java.lang.String viewModelBaseFareGet = null;
        java.lang.String viewModelEstimatedFareGet = null;
        java.lang.String viewModelEstimatedKMsGet = null;
        java.lang.String viewModelTaxesGet = null;
        java.lang.String viewModelRewardPointDetailsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEstimatedFare = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBookingFees = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNightAllowance = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEstimatedKMs = null;
        java.lang.String viewModelRewardPointFareGetResourcesGetStringRsViewModelRewardPointFareGet = null;
        java.lang.String viewModelBookingFeesGetResourcesGetStringRsViewModelBookingFeesGet = null;
        java.lang.String viewModelBaseFareGetResourcesGetStringRsViewModelBaseFareGet = null;
        java.lang.String viewModelTaxesGetResourcesGetStringRsViewModelTaxesGet = null;
        java.lang.String viewModelEstimatedFareGetResourcesGetStringRsViewModelEstimatedFareGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEstimatedHours = null;
        java.lang.String viewModelNightAllowanceGetResourcesGetStringRsViewModelNightAllowanceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardPointFare = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardPointDetails = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTaxes = null;

        // 0x7ff covers all eleven flag bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each branch mask is 0x600 plus one field bit: it runs when that field changed, the
            // view model was replaced (0x200) or everything was invalidated (0x400).
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bookingFees
                        viewModelBookingFees = viewModel.bookingFees;
                    }
                    // Listens to the current field object under local id 0 and drops any listener
                    // on a previous object; with null it only unregisters.
                    updateRegistration(0, viewModelBookingFees);


                    // A missing view model or field leaves the value null.
                    if (viewModelBookingFees != null) {
                        // read viewModel.bookingFees.get()
                        viewModelBookingFeesGet = viewModelBookingFees.get();
                    }

                    // Prefixes the R.string.Rs text; string concatenation turns a null value into
                    // the four letters null after that prefix.
                    viewModelBookingFeesGetResourcesGetStringRsViewModelBookingFeesGet =  this.outstationBookingFees.getResources().getString(R.string.Rs) + viewModelBookingFeesGet;
            }
            // estimatedHours, estimatedKMs and rewardPointDetails are shown exactly as read, with
            // no prefix, so a null value leaves their views empty.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.estimatedHours
                        viewModelEstimatedHours = viewModel.estimatedHours;
                    }
                    updateRegistration(1, viewModelEstimatedHours);


                    if (viewModelEstimatedHours != null) {
                        // read viewModel.estimatedHours.get()
                        viewModelEstimatedHoursGet = viewModelEstimatedHours.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewardPointFare
                        viewModelRewardPointFare = viewModel.rewardPointFare;
                    }
                    updateRegistration(2, viewModelRewardPointFare);


                    if (viewModelRewardPointFare != null) {
                        // read viewModel.rewardPointFare.get()
                        viewModelRewardPointFareGet = viewModelRewardPointFare.get();
                    }

                    // Example: a rewardPointFare of 50 is shown as "- ", then the R.string.Rs
                    // text, then 50.
                    viewModelRewardPointFareGetResourcesGetStringRsViewModelRewardPointFareGet = "- " + this.mboundView8.getResources().getString(R.string.Rs) + viewModelRewardPointFareGet;
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.estimatedFare
                        viewModelEstimatedFare = viewModel.estimatedFare;
                    }
                    updateRegistration(3, viewModelEstimatedFare);


                    if (viewModelEstimatedFare != null) {
                        // read viewModel.estimatedFare.get()
                        viewModelEstimatedFareGet = viewModelEstimatedFare.get();
                    }

                    viewModelEstimatedFareGetResourcesGetStringRsViewModelEstimatedFareGet = this.outstationEstFare.getResources().getString(R.string.Rs) + viewModelEstimatedFareGet;
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.estimatedKMs
                        viewModelEstimatedKMs = viewModel.estimatedKMs;
                    }
                    updateRegistration(4, viewModelEstimatedKMs);


                    if (viewModelEstimatedKMs != null) {
                        // read viewModel.estimatedKMs.get()
                        viewModelEstimatedKMsGet = viewModelEstimatedKMs.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taxes
                        viewModelTaxes = viewModel.taxes;
                    }
                    updateRegistration(5, viewModelTaxes);


                    if (viewModelTaxes != null) {
                        // read viewModel.taxes.get()
                        viewModelTaxesGet = viewModelTaxes.get();
                    }

                    viewModelTaxesGetResourcesGetStringRsViewModelTaxesGet =  this.outstationTaxes.getResources().getString(R.string.Rs) + viewModelTaxesGet;
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewardPointDetails
                        viewModelRewardPointDetails = viewModel.rewardPointDetails;
                    }
                    updateRegistration(6, viewModelRewardPointDetails);


                    if (viewModelRewardPointDetails != null) {
                        // read viewModel.rewardPointDetails.get()
                        viewModelRewardPointDetailsGet = viewModelRewardPointDetails.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.baseFare
                        viewModelBaseFare = viewModel.baseFare;
                    }
                    updateRegistration(7, viewModelBaseFare);


                    if (viewModelBaseFare != null) {
                        // read viewModel.baseFare.get()
                        viewModelBaseFareGet = viewModelBaseFare.get();
                    }

                    viewModelBaseFareGetResourcesGetStringRsViewModelBaseFareGet =  this.outstationBaseFare.getResources().getString(R.string.Rs) + viewModelBaseFareGet;
            }
            // This is the last field branch; its mask 0x700 is 0x600 plus bit 0x100.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nightAllowance
                        viewModelNightAllowance = viewModel.nightAllowance;
                    }
                    updateRegistration(8, viewModelNightAllowance);


                    if (viewModelNightAllowance != null) {
                        // read viewModel.nightAllowance.get()
                        viewModelNightAllowanceGet = viewModelNightAllowance.get();
                    }

                    viewModelNightAllowanceGetResourcesGetStringRsViewModelNightAllowanceGet =  this.outstationDriverNightAllowance.getResources().getString(R.string.Rs) + viewModelNightAllowanceGet;
            }
        }
        // Views are written only after all values are computed, each under the same mask that
        // produced its value.
        if ((dirtyFlags & 0x604L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text has the
            // same characters as the current text.
            TextViewBindingAdapter.setText(this.mboundView8, viewModelRewardPointFareGetResourcesGetStringRsViewModelRewardPointFareGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, viewModelRewardPointDetailsGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.outstationBaseFare, viewModelBaseFareGetResourcesGetStringRsViewModelBaseFareGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.outstationBookingFees, viewModelBookingFeesGetResourcesGetStringRsViewModelBookingFeesGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            TextViewBindingAdapter.setText(this.outstationDriverNightAllowance, viewModelNightAllowanceGetResourcesGetStringRsViewModelNightAllowanceGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.outstationEstFare, viewModelEstimatedFareGetResourcesGetStringRsViewModelEstimatedFareGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.outstationEstHours, viewModelEstimatedHoursGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.outstationEstKM, viewModelEstimatedKMsGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(this.outstationTaxes, viewModelTaxesGetResourcesGetStringRsViewModelTaxesGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bookingFees
        flag 1 (0x2L): viewModel.estimatedHours
        flag 2 (0x4L): viewModel.rewardPointFare
        flag 3 (0x8L): viewModel.estimatedFare
        flag 4 (0x10L): viewModel.estimatedKMs
        flag 5 (0x20L): viewModel.taxes
        flag 6 (0x40L): viewModel.rewardPointDetails
        flag 7 (0x80L): viewModel.baseFare
        flag 8 (0x100L): viewModel.nightAllowance
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
