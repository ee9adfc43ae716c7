/*
 * Declares the single tab image view of the grid_tab layout and the static factories that inflate
 * it or attach to an existing view. Overloads without a component take DataBindingUtil's default
 * one. All of them reach ViewDataBinding.inflateInternal or bind with R.layout.grid_tab, so the
 * returned object is the binding made for that layout id.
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

public abstract class GridTabBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTab;

  /**
   * Takes the root, the observed field count and the tab image view, and keeps the view in ivTab.
   */
  protected GridTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTab = ivTab;
  }

  @NonNull
  public static GridTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tab to root; false leaves it detached but sized with root's
    // layout parameters.
    return ViewDataBinding.<GridTabBinding>inflateInternal(inflater, R.layout.grid_tab, root, attachToRoot, component);
  }

  @NonNull
  public static GridTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false yield a detached tab with no parent layout parameters.
    return ViewDataBinding.<GridTabBinding>inflateInternal(inflater, R.layout.grid_tab, null, false, component);
  }

  public static GridTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be a grid_tab root, or the binding created for it will not be of this type.
    return (GridTabBinding)bind(component, view, R.layout.grid_tab);
  }
}
