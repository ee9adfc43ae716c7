/*
 * Declares the home image and title text views of the layout_toolbar_back layout and the static
 * factories that inflate it or attach to an existing view. The short overloads pass
 * DataBindingUtil's default component and forward to the longer ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_toolbar_back, so the caller gets
 * the binding made for that layout id.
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

public abstract class LayoutToolbarBackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Keeps home and tvTitle once the base class has the root and field count.
   */
  protected LayoutToolbarBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView home, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.home = home;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the toolbar is added to root; root also supplies layout
    // parameters when it is non-null.
    return ViewDataBinding.<LayoutToolbarBackBinding>inflateInternal(inflater, R.layout.layout_toolbar_back, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the toolbar is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<LayoutToolbarBackBinding>inflateInternal(inflater, R.layout.layout_toolbar_back, null, false, component);
  }

  public static LayoutToolbarBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_toolbar_back for the cast to hold.
    return (LayoutToolbarBackBinding)bind(component, view, R.layout.layout_toolbar_back);
  }
}
