/*
 * Gives typed access to the views of fragment_save_place_name_bottom_sheet: the header, the
 * address text, the name field and the cancel and save buttons. Instances come from the inflate
 * overloads, which hand R.layout.fragment_save_place_name_bottom_sheet to
 * ViewDataBinding.inflateInternal, or from bind on an inflated root. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(). The subclass fills the five final view fields through
 * the protected constructor, so each field points at one view for the binding's whole life.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * The sheet that names a saved place. No variables; SavePlaceNameBottomSheet reads and writes the
 * views itself.
 */
public abstract class FragmentSavePlaceNameBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final TextView header;

    /**
     * This is the only editable view in the sheet. No variable is bound to it, so its text is set
     * and read directly on the view.
     */
    @NonNull
    public final EditText name;

    /**
     * The views arrive in field-name order, not layout order, and the subclass supplies them from
     * slots 3, 4, 5, 1 and 2. _localFieldCount is 0 from
     * FragmentSavePlaceNameBottomSheetBindingImpl.
     */
    protected FragmentSavePlaceNameBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView address,
        Button btnCancel,
        Button btnSave,
        TextView header,
        EditText name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.header = header;
        this.name = name;
    }

    @NonNull
    public static FragmentSavePlaceNameBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSavePlaceNameBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root. When it is false, root
        // only supplies the layout parameters.
        return ViewDataBinding.<FragmentSavePlaceNameBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_save_place_name_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSavePlaceNameBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSavePlaceNameBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and no attach, so the caller must add the returned
        // root to a view hierarchy.
        return ViewDataBinding.<FragmentSavePlaceNameBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_save_place_name_bottom_sheet, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_save_place_name_bottom_sheet; otherwise the cast fails.
     */
    public static FragmentSavePlaceNameBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSavePlaceNameBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is passed through to ViewDataBinding.bind, which selects the binding from
        // this layout id.
        return (FragmentSavePlaceNameBottomSheetBinding)bind(component, view, R.layout.fragment_save_place_name_bottom_sheet);
    }
}
