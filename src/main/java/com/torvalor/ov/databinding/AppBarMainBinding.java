/*
 * Holds the three typed views of app_bar_main (the AppBarLayout, the Toolbar and the FrameLayout)
 * and offers static inflate and bind factories. Each overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.app_bar_main. AppBarMainBindingImpl
 * supplies the views through the protected constructor, which stores them once in final fields.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import com.torvalor.ov.R;

/**
 * The dashboard app bar (toolbar) and the FrameLayout that DashboardActivity fills with its
 * fragments. No variables.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout loadingScreenLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding; each view is stored once and never
     * replaced.
     */
    protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout,
        FrameLayout loadingScreenLayout,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.loadingScreenLayout = loadingScreenLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; otherwise root, if given, is used
        // only for the new view's layout parameters.
        return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the returned root view is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
    }

    /**
     * The view must be the root of an inflated app_bar_main; otherwise the cast fails.
     */
    public static AppBarMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated tree instead of creating new views; the result is cast to this
        // type.
        return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
    }
}
