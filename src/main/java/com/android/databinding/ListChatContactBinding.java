/*
 * Exposes the five views of the list_chat_contact layout as typed, final fields and provides
 * static ways to create or attach the binding. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal with R.layout.list_chat_contact. The bind overloads wrap a view
 * tree already built from that layout. A concrete subclass supplies the views through the
 * protected constructor.
 */
package com.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.R;

public abstract class ListChatContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final AppCompatTextView tvAddContact;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Each view reference is assigned exactly once here; the field order doesn't match the layout
   * order, so the subclass must pass arguments in the declared parameter order.
   */
  protected ListChatContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivUser, LinearLayout llChat, LinearLayout llRoot, AppCompatTextView tvAddContact, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.llChat = llChat;
    this.llRoot = llRoot;
    this.tvAddContact = tvAddContact;
    this.tvName = tvName;
  }

  @NonNull
  public static ListChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only to build layout parameters
    // for the top view.
    return ViewDataBinding.<ListChatContactBinding>inflateInternal(inflater, R.layout.list_chat_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ListChatContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent drops the top view's XML layout parameters and leaves the view
    // unattached.
    return ViewDataBinding.<ListChatContactBinding>inflateInternal(inflater, R.layout.list_chat_contact, null, false, component);
  }

  public static ListChatContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChatContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding type to build; the cast expects a view from
    // list_chat_contact.
    return (ListChatContactBinding)bind(component, view, R.layout.list_chat_contact);
  }
}
