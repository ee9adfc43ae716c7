/*
 * Gives typed, final access to the four views of the list_chat_document layout, along with static
 * factories. inflate overloads lacking a component forward DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads, which call ViewDataBinding.inflateInternal with
 * R.layout.list_chat_document. bind wraps a tree already inflated from that layout. A concrete
 * subclass fills the fields through the protected constructor.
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

public abstract class ListChatDocumentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDocument;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final AppCompatTextView tvDocumentName;

  /**
   * The four views are fixed here and never reassigned; the subclass must pass them in this
   * parameter order.
   */
  protected ListChatDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDocument, LinearLayout llChat, LinearLayout llRoot, AppCompatTextView tvDocumentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDocument = ivDocument;
    this.llChat = llChat;
    this.llRoot = llRoot;
    this.tvDocumentName = tvDocumentName;
  }

  @NonNull
  public static ListChatDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChatDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; otherwise root only shapes the top view's layout
    // parameters.
    return ViewDataBinding.<ListChatDocumentBinding>inflateInternal(inflater, R.layout.list_chat_document, root, attachToRoot, component);
  }

  @NonNull
  public static ListChatDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChatDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the top view's XML layout parameters are discarded and attaching the
    // view is left to the caller.
    return ViewDataBinding.<ListChatDocumentBinding>inflateInternal(inflater, R.layout.list_chat_document, null, false, component);
  }

  public static ListChatDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChatDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is keyed on R.layout.list_chat_document, and the cast expects a view tree of that
    // layout.
    return (ListChatDocumentBinding)bind(component, view, R.layout.list_chat_document);
  }
}
