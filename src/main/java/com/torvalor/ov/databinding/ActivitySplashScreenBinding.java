/*
 * Abstract data binding for the splash screen that holds the logo ImageView and the app-name
 * TextView. A subclass passes both views to the protected constructor, which stores them in final
 * fields. The static inflate overloads call ViewDataBinding.inflateInternal with the
 * activity_splash_screen layout id, and the bind overloads wrap a root already inflated from that
 * layout.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Exposes the logo and app name of activity_splash_screen. The layout has no variables and no
 * expressions.
 */
public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextView splashAppName;

    @NonNull
    public final ImageView splashLogo;

    /**
     * The TextView comes before the ImageView, and because the types differ, swapped arguments
     * fail to compile.
     */
    protected ActivitySplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView splashAppName,
        ImageView splashLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashAppName = splashAppName;
        this.splashLogo = splashLogo;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root to a
        // view hierarchy.
        return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_splash_screen; otherwise the cast fails.
     */
    public static ActivitySplashScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySplashScreenBinding)bind(component, view, R.layout.activity_splash_screen);
    }
}
