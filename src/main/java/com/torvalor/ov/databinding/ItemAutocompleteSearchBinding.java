/*
 * Abstract binding base for item_autocomplete_search that holds final references to four of the
 * row's views, which the subclass constructor passes in once from its bindings array. The static
 * inflate and bind overloads hand this layout's id to ViewDataBinding, which returns the binding
 * made for that layout; overloads without a component forward to the ones that take one.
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

import com.torvalor.ov.R;

/**
 * One place row (icon, name, area) of the recent-search list. No variables; the adapter sets the
 * views.
 */
public abstract class ItemAutocompleteSearchBinding extends ViewDataBinding {
    /**
     * Filled from slot 4 of the subclass's bindings array, the view with id area.
     */
    @NonNull
    public final TextView area;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView name;

    /**
     * Only subclasses call this; ItemAutocompleteSearchBindingImpl passes 0 for _localFieldCount
     * because it observes nothing.
     */
    protected ItemAutocompleteSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView area,
        ImageView image,
        LinearLayout mainLayout,
        TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.area = area;
        this.image = image;
        this.mainLayout = mainLayout;
        this.name = name;
    }

    @NonNull
    public static ItemAutocompleteSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAutocompleteSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root when one is given, attaches only if attachToRoot is true,
        // and returns the binding made for the new views.
        return ViewDataBinding.<ItemAutocompleteSearchBinding>inflateInternal(inflater, R.layout.item_autocomplete_search, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAutocompleteSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the parent-less overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAutocompleteSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's XML layout params are not applied until the caller adds it to
        // a hierarchy.
        return ViewDataBinding.<ItemAutocompleteSearchBinding>inflateInternal(inflater, R.layout.item_autocomplete_search, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_autocomplete_search; otherwise the cast fails.
     */
    public static ItemAutocompleteSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAutocompleteSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by layout id.
        return (ItemAutocompleteSearchBinding)bind(component, view, R.layout.item_autocomplete_search);
    }
}
