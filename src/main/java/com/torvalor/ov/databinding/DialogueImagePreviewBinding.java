/*
 * Gives typed access to the close icon and the preview image of dialogue_image_preview. Callers
 * get an instance from the inflate overloads, which hand R.layout.dialogue_image_preview to
 * ViewDataBinding.inflateInternal, or from bind on a root that is already inflated. Overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent(). The concrete subclass passes
 * the two views to the protected constructor.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Base for dialogue_image_preview bindings: the preview image and its close icon. The layout has
 * no variables.
 */
public abstract class DialogueImagePreviewBinding extends ViewDataBinding {
    /**
     * The subclass fills this from its mapped view slot. Because the field is final, it refers to
     * the same view for the life of the binding.
     */
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView image;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks.
     * DialogueImagePreviewBindingImpl passes 0 because it observes nothing.
     */
    protected DialogueImagePreviewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView close, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.image = image;
    }

    @NonNull
    public static DialogueImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogueImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogueImagePreviewBinding>inflateInternal(inflater, R.layout.dialogue_image_preview, root, attachToRoot, component);
    }

    @NonNull
    public static DialogueImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogueImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The layout is inflated with no parent and attachToRoot set to false, so the caller must
        // add the returned root to a view hierarchy.
        return ViewDataBinding.<DialogueImagePreviewBinding>inflateInternal(inflater, R.layout.dialogue_image_preview, null, false, component);
    }

    /**
     * The view must be the root of an inflated dialogue_image_preview.
     */
    public static DialogueImagePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogueImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is passed through to ViewDataBinding.bind, which picks the binding class
        // from the layout id. The cast holds only when that layout is dialogue_image_preview.
        return (DialogueImagePreviewBinding)bind(component, view, R.layout.dialogue_image_preview);
    }
}
