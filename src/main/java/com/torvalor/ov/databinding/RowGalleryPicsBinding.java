/*
 * Gives callers typed access to the ImageView and RadioButton of the row_gallery_pics layout and
 * the static factories that create that binding. The inflate overloads go through
 * ViewDataBinding.inflateInternal with the layout id, and the bind overloads bind a view that is
 * already inflated. Each overload lacking a component argument forwards
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

public abstract class RowGalleryPicsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView rowGalleryPic;

    @NonNull
    public final RadioButton rowGallerySelect;

    /**
     * The subclass supplies the views after it maps the inflated tree, along with its count of
     * observable fields; both view fields are final.
     */
    protected RowGalleryPicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView rowGalleryPic, RadioButton rowGallerySelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowGalleryPic = rowGalleryPic;
        this.rowGallerySelect = rowGallerySelect;
    }

    @NonNull
    public static RowGalleryPicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowGalleryPicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the row is added to viewGroup; a non-null viewGroup also
        // supplies layout parameters for the root.
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.row_gallery_pics, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static RowGalleryPicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowGalleryPicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the row comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<RowGalleryPicsBinding>inflateInternal(
                inflater, R.layout.row_gallery_pics, null, false, component);
    }

    @NonNull
    public static RowGalleryPicsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowGalleryPicsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given view using the row_gallery_pics id and casts the result.
        return (RowGalleryPicsBinding)bind(component, view, R.layout.row_gallery_pics);
    }
}
