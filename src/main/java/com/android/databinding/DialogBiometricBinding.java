/*
 * Gives typed access to the unlock text view in dialog_biometric, along with factory methods for
 * building or attaching it. inflate inflates R.layout.dialog_biometric through
 * ViewDataBinding.inflateInternal, and bind attaches to a view tree already inflated from that
 * layout. In both cases the component-free overload supplies the default component from
 * DataBindingUtil and forwards to the deprecated one.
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

public abstract class DialogBiometricBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvUnlock;

  /**
   * Stores the view a subclass resolved. The field is final and non-null by contract, so it is set
   * exactly once.
   */
  protected DialogBiometricBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUnlock = tvUnlock;
  }

  @NonNull
  public static DialogBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, container, false) yields a binding whose root carries container's
    // layout parameters but has not yet been added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBiometricBinding>inflateInternal(inflater, R.layout.dialog_biometric, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBiometricBinding>inflateInternal(inflater, R.layout.dialog_biometric, null, false, component);
  }

  public static DialogBiometricBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBiometricBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by R.layout.dialog_biometric, so the view passed in should be the root of that layout.
    return (DialogBiometricBinding)bind(component, view, R.layout.dialog_biometric);
  }
}
