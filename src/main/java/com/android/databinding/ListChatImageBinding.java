/*
 * Provides typed, final references to the five views of the list_chat_image layout and static ways
 * to obtain the binding. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to ViewDataBinding.inflateInternal with
 * R.layout.list_chat_image. bind attaches to a tree already built from that layout. A concrete
 * subclass supplies the views through the protected constructor.
 */
package com.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.R;

public abstract class ListChatImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMedia;

  @NonNull
  public final AppCompatImageView ivMedia;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Views are set once and stay fixed; the subclass must match this parameter order, which begins
   * with flMedia rather than the root.
   */
  protected ListChatImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMedia, AppCompatImageView ivMedia, AppCompatImageView ivPlay, LinearLayout llChat, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMedia = flMedia;
    this.ivMedia = ivMedia;
    this.ivPlay = ivPlay;
    this.llChat = llChat;
    this.llRoot = llRoot;
  }

  @NonNull
  public static ListChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false borrows root only for the top view's layout
    // parameters.
    return ViewDataBinding.<ListChatImageBinding>inflateInternal(inflater, R.layout.list_chat_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the top view's XML layout parameters are discarded and the view stays
    // unattached.
    return ViewDataBinding.<ListChatImageBinding>inflateInternal(inflater, R.layout.list_chat_image, null, false, component);
  }

  public static ListChatImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChatImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to create; the cast assumes a view from list_chat_image.
    return (ListChatImageBinding)bind(component, view, R.layout.list_chat_image);
  }
}
