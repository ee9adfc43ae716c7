/*
 * Declares the image and text views of a grid_tutorial item and the static factories that inflate
 * that layout or bind to an existing view. Overloads without a component fill in DataBindingUtil's
 * default component. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.grid_tutorial, which choose the concrete binding for that layout id.
 */
package com.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.R;

public abstract class GridTutorialBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTutorial;

  @NonNull
  public final AppCompatTextView tvTutorial;

  /**
   * Stores the image and text views after the base class has been given the root and field count.
   */
  protected GridTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTutorial, AppCompatTextView tvTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTutorial = ivTutorial;
    this.tvTutorial = tvTutorial;
  }

  @NonNull
  public static GridTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item to root. With false, root only gives layout parameters, or
    // none when root is null.
    return ViewDataBinding.<GridTutorialBinding>inflateInternal(inflater, R.layout.grid_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static GridTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the item without a parent, with null root and false.
    return ViewDataBinding.<GridTutorialBinding>inflateInternal(inflater, R.layout.grid_tutorial, null, false, component);
  }

  public static GridTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of an inflated grid_tutorial layout.
    return (GridTutorialBinding)bind(component, view, R.layout.grid_tutorial);
  }
}
