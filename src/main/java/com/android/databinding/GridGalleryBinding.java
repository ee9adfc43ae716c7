/*
 * Declares the two image views of the grid_gallery layout and the static factories that create or
 * attach a binding for it. Each overload without a component fills in DataBindingUtil's default
 * component. Every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.grid_gallery, which create the concrete binding for that layout id, so callers only see
 * this abstract type.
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
 * Typed view holder for grid_gallery: a square cell with the picture and the play mark for videos.
 */
public abstract class GridGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMedia;

  @NonNull
  public final AppCompatImageView ivPlay;

  protected GridGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMedia, AppCompatImageView ivPlay) {
    // The local field count passes through unchanged; the subclass decides how many fields it
    // observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedia = ivMedia;
    this.ivPlay = ivPlay;
  }

  @NonNull
  public static GridGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters, and a null root gives none.
    return ViewDataBinding.<GridGalleryBinding>inflateInternal(inflater, R.layout.grid_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static GridGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the cell is inflated without a parent or parent layout
    // parameters.
    return ViewDataBinding.<GridGalleryBinding>inflateInternal(inflater, R.layout.grid_gallery, null, false, component);
  }

  public static GridGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated grid_gallery layout for the cast to hold.
    return (GridGalleryBinding)bind(component, view, R.layout.grid_gallery);
  }
}
