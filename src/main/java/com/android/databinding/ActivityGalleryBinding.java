/*
 * Gives typed access to the gallery layout's ad banner, included toolbar binding, RecyclerView and
 * CoordinatorLayout root, along with static factories that inflate that layout or wrap a view from
 * it. Overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those overloads let ViewDataBinding create the binding and fill these final fields
 * through the protected constructor.
 */
package com.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.R;
import com.google.android.gms.ads.AdView;

public abstract class ActivityGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  /**
   * The toolbar comes from an included layout, so this field is a nested binding rather than a
   * view.
   */
  @NonNull
  public final LayoutToolbarBackBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final CoordinatorLayout viewRoot;

  protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LayoutToolbarBackBinding layoutToolbar, RecyclerView rvGallery,
      CoordinatorLayout viewRoot) {
    // The subclass supplies the number of observable fields the base class watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.layoutToolbar = layoutToolbar;
    this.rvGallery = rvGallery;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent.
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, null, false, component);
  }

  public static ActivityGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the gallery layout.
    return (ActivityGalleryBinding)bind(component, view, R.layout.activity_gallery);
  }
}
