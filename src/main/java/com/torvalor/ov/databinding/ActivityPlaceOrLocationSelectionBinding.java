/*
 * Declares typed references to the views of the place or location selection layout and a
 * VendorViewModel slot, together with static inflate and bind factories for that layout. Overloads
 * without a component argument look up DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads pass R.layout.activity_place_or_location_selection to the
 * library and cast the result to this type. Views are fixed once by the constructor; the model
 * changes only through the abstract setViewModel.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.common.custome_views.ClearableAutoCompleteTextView;
import com.torvalor.ov.viewmodel.vendor.VendorViewModel;

public abstract class ActivityPlaceOrLocationSelectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressType;
    @NonNull
    public final ProgressBar autoCompleteProgressBar;
    @NonNull
    public final AppCompatButton doneButton;
    @NonNull
    public final ImageView locationPinImageView;
    @NonNull
    public final TextView minCharLimitMsg;
    @NonNull
    public final ImageView placeSearchBack;
    @NonNull
    public final CardView recentSearchCard;
    @NonNull
    public final RecyclerView recentSearchRecycler;
    @NonNull
    public final ImageView searchBySpeakNow;
    /**
     * Typed as the app's own ClearableAutoCompleteTextView, so the view declared for this id in
     * the layout must be that class or a subclass for the cast to succeed.
     */
    @NonNull
    public final ClearableAutoCompleteTextView searchEt;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final FrameLayout serachView;
    @NonNull
    public final CardView topCardView;
    @NonNull
    public final TextView userAddress;
    // variables
    @Bindable
    protected VendorViewModel mViewModel;

    /**
     * Views arrive in alphabetical order of field name, from addressType to userAddress, and each
     * is stored in the field of the same name. The local field count is handed to ViewDataBinding
     * for observable tracking.
     */
    protected ActivityPlaceOrLocationSelectionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView addressType, ProgressBar autoCompleteProgressBar,
        AppCompatButton doneButton, ImageView locationPinImageView, TextView minCharLimitMsg,
        ImageView placeSearchBack, CardView recentSearchCard, RecyclerView recentSearchRecycler,
        ImageView searchBySpeakNow, ClearableAutoCompleteTextView searchEt,
        LinearLayout searchLayout, FrameLayout serachView, CardView topCardView,
        TextView userAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressType = addressType;
        this.autoCompleteProgressBar = autoCompleteProgressBar;
        this.doneButton = doneButton;
        this.locationPinImageView = locationPinImageView;
        this.minCharLimitMsg = minCharLimitMsg;
        this.placeSearchBack = placeSearchBack;
        this.recentSearchCard = recentSearchCard;
        this.recentSearchRecycler = recentSearchRecycler;
        this.searchBySpeakNow = searchBySpeakNow;
        this.searchEt = searchEt;
        this.searchLayout = searchLayout;
        this.serachView = serachView;
        this.topCardView = topCardView;
        this.userAddress = userAddress;
    }
    /**
     * The model is kept in mViewModel for getViewModel to return; it is null until setViewModel is
     * called.
     */
    public abstract void setViewModel(@Nullable VendorViewModel viewModel);
    @Nullable
    public VendorViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * With attachToRoot true the inflated tree is added to root; otherwise root only serves as the
     * parent context and the caller attaches the view.
     */
    @NonNull
    public static ActivityPlaceOrLocationSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlaceOrLocationSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityPlaceOrLocationSelectionBinding)androidx.databinding.ViewDataBinding.<ActivityPlaceOrLocationSelectionBinding>inflateInternal(inflater, R.layout.activity_place_or_location_selection, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached, with no parent and attachToRoot false, going through the default
     * component.
     */
    @NonNull
    public static ActivityPlaceOrLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same library call with a null parent, but the caller chooses the binding component.
     */
    @NonNull
    @Deprecated
    public static ActivityPlaceOrLocationSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityPlaceOrLocationSelectionBinding)androidx.databinding.ViewDataBinding.<ActivityPlaceOrLocationSelectionBinding>inflateInternal(inflater, R.layout.activity_place_or_location_selection, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view tree that was inflated from activity_place_or_location_selection
     * instead of inflating a new one.
     */
    public static ActivityPlaceOrLocationSelectionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding.bind with this layout id and casts the returned binding to this
     * class.
     */
    @Deprecated
    public static ActivityPlaceOrLocationSelectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityPlaceOrLocationSelectionBinding)bind(bindingComponent, view, R.layout.activity_place_or_location_selection);
    }
}
