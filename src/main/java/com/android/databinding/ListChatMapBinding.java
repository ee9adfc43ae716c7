/*
 * Holds typed, final references to the three views of the list_chat_map layout and provides static
 * factories for the binding. Component-less inflate overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which use
 * ViewDataBinding.inflateInternal with R.layout.list_chat_map. bind wraps a view tree already
 * inflated from that layout. A concrete subclass passes the views into the protected constructor.
 */
package com.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.R;

public abstract class ListChatMapBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * The three views are assigned once and not changed afterwards.
   */
  protected ListChatMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMap, LinearLayout llChat, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMap = ivMap;
    this.llChat = llChat;
    this.llRoot = llRoot;
  }

  @NonNull
  public static ListChatMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChatMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ListChatMapBinding>inflateInternal(inflater, R.layout.list_chat_map, root, attachToRoot, component);
  }

  @NonNull
  public static ListChatMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChatMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent drops the top view's XML layout parameters and leaves the view unattached.
    return ViewDataBinding.<ListChatMapBinding>inflateInternal(inflater, R.layout.list_chat_map, null, false, component);
  }

  public static ListChatMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChatMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup uses R.layout.list_chat_map, and the cast expects a view from that layout.
    return (ListChatMapBinding)bind(component, view, R.layout.list_chat_map);
  }
}
