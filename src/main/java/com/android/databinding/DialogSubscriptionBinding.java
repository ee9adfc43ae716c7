/*
 * Exposes the buy and cancel text views of dialog_subscription as final typed fields, plus static
 * helpers that produce the binding. The helpers come in pairs: the plain inflate and bind
 * overloads get the default component from DataBindingUtil and delegate to deprecated overloads.
 * Those overloads name R.layout.dialog_subscription when calling ViewDataBinding.inflateInternal
 * or bind. Fields are filled only through the protected constructor that a subclass calls.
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

public abstract class DialogSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Parameter order matters: tvBuy comes before tvCancel, and the subclass passes slots 1 and 2 in
   * that order. Both share a type, so a swap would compile without error.
   */
  protected DialogSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvBuy, AppCompatTextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBuy = tvBuy;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. Otherwise root, if non-null, only
    // lends layout parameters.
    return ViewDataBinding.<DialogSubscriptionBinding>inflateInternal(inflater, R.layout.dialog_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSubscriptionBinding>inflateInternal(inflater, R.layout.dialog_subscription, null, false, component);
  }

  public static DialogSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result; the layout id argument ties the lookup to this layout.
    return (DialogSubscriptionBinding)bind(component, view, R.layout.dialog_subscription);
  }
}
