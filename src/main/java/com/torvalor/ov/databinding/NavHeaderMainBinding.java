/*
 * Declares the data-binding class for the nav_header_main layout: five header views as final
 * fields plus a stored HomeViewModel. Callers get an instance only through the static inflate and
 * bind factories, which pass R.layout.nav_header_main to the ViewDataBinding helpers. The
 * overloads without a component add the default component and forward to the deprecated overloads
 * that take one. NavHeaderMainBindingImpl supplies the views to the constructor and implements
 * setViewModel.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

/**
 * The drawer header. DashboardActivity fills the texts, rating and photo itself, so the view
 * model is only stored.
 */
public abstract class NavHeaderMainBinding extends ViewDataBinding {
    /**
     * Each view field below is set once in the constructor from the slots NavHeaderMainBindingImpl
     * maps by id, for example userProfileImage from slot 1 and averageRating from slot 4.
     */
    @NonNull
    public final TextView averageRating;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView referalCodeInDrawer;

    @NonNull
    public final TextView userName;

    @NonNull
    public final CircleImageView userProfileImage;

    /**
     * Written only by the subclass's setViewModel. It is null until a view model is set.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields; NavHeaderMainBindingImpl passes 0 because
     * its layout observes none.
     */
    protected NavHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView averageRating,
        RatingBar ratingBar,
        TextView referalCodeInDrawer,
        TextView userName,
        CircleImageView userProfileImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.averageRating = averageRating;
        this.ratingBar = ratingBar;
        this.referalCodeInDrawer = referalCodeInDrawer;
        this.userName = userName;
        this.userProfileImage = userProfileImage;
    }

    /**
     * The one implementation shown writes mViewModel and nothing else; it is also reached through
     * setVariable with id 54.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot work as in LayoutInflater.inflate: a non-null root supplies layout
        // params, and attachToRoot decides whether the header view is added to it.
        return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, root, attachToRoot, component);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the header is built without a parent, so the root layout
        // params in the XML are not applied until the caller adds it to a container.
        return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, null, false, component);
    }

    /**
     * The view must be the root of an inflated nav_header_main; otherwise the cast fails.
     */
    public static NavHeaderMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavHeaderMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind helper returns a plain ViewDataBinding for the given layout id, which
        // is why the result is cast.
        return (NavHeaderMainBinding)bind(component, view, R.layout.nav_header_main);
    }
}
