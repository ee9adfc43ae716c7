/*
 * Exposes the five views of the list_chat_message layout as typed, final fields and offers static
 * factories. inflate overloads lacking a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which call ViewDataBinding.inflateInternal with R.layout.list_chat_message.
 * The bind overloads attach to a tree already built from that layout. A concrete subclass fills
 * the fields through the protected constructor.
 */
package com.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.R;

public abstract class ListChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Views are set once here; two LinearLayouts and two text views share types, so swapping
   * arguments of the same type would compile yet bind the wrong views.
   */
  protected ListChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llChat, LinearLayout llMessage, LinearLayout llRoot, AppCompatTextView tvDate, AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChat = llChat;
    this.llMessage = llMessage;
    this.llRoot = llRoot;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ListChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for the top view's layout
    // parameters.
    return ViewDataBinding.<ListChatMessageBinding>inflateInternal(inflater, R.layout.list_chat_message, root, attachToRoot, component);
  }

  @NonNull
  public static ListChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's XML layout parameters are dropped and attaching is left to
    // the caller.
    return ViewDataBinding.<ListChatMessageBinding>inflateInternal(inflater, R.layout.list_chat_message, null, false, component);
  }

  public static ListChatMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed on R.layout.list_chat_message; the cast assumes the view was inflated from that
    // layout.
    return (ListChatMessageBinding)bind(component, view, R.layout.list_chat_message);
  }
}
