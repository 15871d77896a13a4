/*
 * Base type for the saved place screen binding: it holds twelve typed views of
 * activity_saved_place, filled once by the constructor of a subclass such as
 * ActivitySavedPlaceBindingImpl, and offers static inflate and bind entry points. The four inflate
 * overloads all end in inflateInternal with R.layout.activity_saved_place, and the two bind
 * overloads end in ViewDataBinding.bind. Every path therefore returns a binding whose fields
 * already point at the views of that layout.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;

/**
 * The saved places screen: fixed home and work rows and the list of other saved places. No
 * variables.
 */
public abstract class ActivitySavedPlaceBinding extends ViewDataBinding {
    @NonNull
    public final TextView addHome;

    @NonNull
    public final TextView addPlace;

    @NonNull
    public final TextView addWork;

    @NonNull
    public final ImageView homeDeletePlace;

    /**
     * The home row container; ActivitySavedPlaceBindingImpl takes it from slot 1, with the row's
     * name, address, add and delete views in slots 2 to 5.
     */
    @NonNull
    public final LinearLayout homeFavLl;

    @NonNull
    public final TextView homeFavPlaceAddress;

    @NonNull
    public final TextView homeFavPlaceName;

    /**
     * Slot 11 in ActivitySavedPlaceBindingImpl; add_place follows it in slot 12.
     */
    @NonNull
    public final RecyclerView savedPlaceRecycler;

    @NonNull
    public final ImageView workDeletePlace;

    /**
     * The work row container, slot 6 in ActivitySavedPlaceBindingImpl; the row's name, address,
     * add and delete views follow in slots 7 to 10.
     */
    @NonNull
    public final LinearLayout workFavLl;

    @NonNull
    public final TextView workFavPlaceAddress;

    @NonNull
    public final TextView workFavPlaceName;

    /**
     * The fields are final and set only here, so the view references stay fixed for the binding's
     * life; _localFieldCount goes straight to ViewDataBinding, and ActivitySavedPlaceBindingImpl
     * passes 0.
     */
    protected ActivitySavedPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView addHome,
        TextView addPlace,
        TextView addWork,
        ImageView homeDeletePlace,
        LinearLayout homeFavLl,
        TextView homeFavPlaceAddress,
        TextView homeFavPlaceName,
        RecyclerView savedPlaceRecycler,
        ImageView workDeletePlace,
        LinearLayout workFavLl,
        TextView workFavPlaceAddress,
        TextView workFavPlaceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addHome = addHome;
        this.addPlace = addPlace;
        this.addWork = addWork;
        this.homeDeletePlace = homeDeletePlace;
        this.homeFavLl = homeFavLl;
        this.homeFavPlaceAddress = homeFavPlaceAddress;
        this.homeFavPlaceName = homeFavPlaceName;
        this.savedPlaceRecycler = savedPlaceRecycler;
        this.workDeletePlace = workDeletePlace;
        this.workFavLl = workFavLl;
        this.workFavPlaceAddress = workFavPlaceAddress;
        this.workFavPlaceName = workFavPlaceName;
    }

    @NonNull
    public static ActivitySavedPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySavedPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivitySavedPlaceBinding>inflateInternal(inflater, R.layout.activity_saved_place, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySavedPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySavedPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach mean the caller must add the returned root to a view
        // hierarchy itself.
        return ViewDataBinding.<ActivitySavedPlaceBinding>inflateInternal(inflater, R.layout.activity_saved_place, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_saved_place; otherwise the cast fails.
     */
    public static ActivitySavedPlaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySavedPlaceBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding over an already inflated tree instead of inflating a new one.
        return (ActivitySavedPlaceBinding)bind(component, view, R.layout.activity_saved_place);
    }
}
