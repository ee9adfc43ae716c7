/*
 * Declares the two image views of one grid_pager page and the static factories that inflate the
 * layout or attach to an existing view. The overloads without a component pass DataBindingUtil's
 * default one and forward to the four-argument or two-argument form. Those forms call
 * ViewDataBinding.inflateInternal or bind with R.layout.grid_pager, and those calls pick the
 * concrete binding for that layout id.
 */
package com.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.R;

/**
 * Typed view holder for grid_pager: one page of the image pager.
 */
public abstract class GridPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMedia;

  @NonNull
  public final AppCompatImageView ivPlay;

  protected GridPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMedia, AppCompatImageView ivPlay) {
    // The subclass chooses the field count; here it is kept for the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedia = ivMedia;
    this.ivPlay = ivPlay;
  }

  @NonNull
  public static GridPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still provides layout parameters for the page's root view.
    return ViewDataBinding.<GridPagerBinding>inflateInternal(inflater, R.layout.grid_pager, root, attachToRoot, component);
  }

  @NonNull
  public static GridPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the page gets no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<GridPagerBinding>inflateInternal(inflater, R.layout.grid_pager, null, false, component);
  }

  public static GridPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting works only when the view is the root of an inflated grid_pager layout.
    return (GridPagerBinding)bind(component, view, R.layout.grid_pager);
  }
}
