/*
 * Gives typed, final access to four views of the list_conversation layout and static factories
 * that create or attach the binding. inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal with R.layout.list_conversation. bind wraps a tree already
 * inflated from that layout. Unlike the chat item bindings, there is no root container field, so
 * the root view is reached only through the base class.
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

public abstract class ListConversationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The four views are assigned once; the three text views share a type, so argument order decides
   * which text view each field points to.
   */
  protected ListConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivRemove, AppCompatTextView tvDate, AppCompatTextView tvMessage, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemove = ivRemove;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @NonNull
  public static ListConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ListConversationBinding>inflateInternal(inflater, R.layout.list_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ListConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent drops the top view's XML layout parameters and leaves the view unattached.
    return ViewDataBinding.<ListConversationBinding>inflateInternal(inflater, R.layout.list_conversation, null, false, component);
  }

  public static ListConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is keyed on R.layout.list_conversation, and the cast expects a view from that layout.
    return (ListConversationBinding)bind(component, view, R.layout.list_conversation);
  }
}
