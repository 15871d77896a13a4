/*
 * Gives typed access to the item_youtube_video_list layout through itemCard and title. Unlike in
 * its siblings, itemCard is the layout's root itself: ItemYoutubeVideoListBindingImpl passes
 * bindings[0], the root slot, for it and maps only R.id.title by id. So getRoot() and itemCard are
 * the same CardView. The inflate and bind overloads hand this layout id to ViewDataBinding, adding
 * DataBindingUtil's default component when none is given.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Exposes the card (the tap target) and the title of one how-to-earn video.
 */
public abstract class ItemYoutubeVideoListBinding extends ViewDataBinding {
  /**
   * The Impl clears this view's plain tag with setTag(null) after mapping, so any value read from
   * getTag() here was set after binding.
   */
  @NonNull
  public final CardView itemCard;

  /**
   * Mapped from R.id.title into bindings[1]; the Impl never sets its text.
   */
  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * ItemYoutubeVideoListBindingImpl passes 0.
   */
  protected ItemYoutubeVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemCard, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCard = itemCard;
    this.title = title;
  }

  @NonNull
  public static ItemYoutubeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYoutubeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemYoutubeVideoListBinding>inflateInternal(inflater, R.layout.item_youtube_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemYoutubeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYoutubeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the card comes back detached and without parent-resolved
    // layout parameters.
    return ViewDataBinding.<ItemYoutubeVideoListBinding>inflateInternal(inflater, R.layout.item_youtube_video_list, null, false, component);
  }

  public static ItemYoutubeVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYoutubeVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_youtube_video_list.
    return (ItemYoutubeVideoListBinding)bind(component, view, R.layout.item_youtube_video_list);
  }
}
