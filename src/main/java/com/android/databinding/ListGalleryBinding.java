/*
 * Exposes the gallery row's user text view and the ways to get a binding: inflate list_gallery
 * fresh or wrap a view that is already inflated. Each overload without a component forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(), which then delegates to
 * ViewDataBinding with the list_gallery layout id.
 */
package com.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.R;

/**
 * Typed view holder for list_gallery: one conversation row of the Gallery tab.
 */
public abstract class ListGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvUser;

  protected ListGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUser = tvUser;
  }

  @NonNull
  public static ListGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListGalleryBinding>inflateInternal(inflater, R.layout.list_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ListGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ListGalleryBinding>inflateInternal(inflater, R.layout.list_gallery, null, false, component);
  }

  public static ListGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a list_gallery layout.
    return (ListGalleryBinding)bind(component, view, R.layout.list_gallery);
  }
}
