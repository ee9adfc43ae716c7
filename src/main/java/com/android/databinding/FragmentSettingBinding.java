/*
 * Holds typed references to the settings layout fragment_setting: the included toolbar's own
 * binding, a lock switch and four text views, together with the usual static inflate and bind
 * helpers. The helpers without a component argument fetch DataBindingUtil's default component and
 * delegate to deprecated overloads. Those overloads pass R.layout.fragment_setting to
 * ViewDataBinding.inflateInternal or bind. A subclass resolves the views and the nested binding
 * and passes them once to the protected constructor.
 */
package com.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * Unlike the other fields, this is a binding rather than a view, so the toolbar's views are
   * reached through layoutToolbar's own fields.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final SwitchCompat swLock;

  @NonNull
  public final AppCompatTextView tvBackup;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvTutorial;

  @NonNull
  public final AppCompatTextView tvUpgrade;

  /**
   * The argument order is layoutToolbar, swLock, then the four text views. tvBackup, tvRating,
   * tvTutorial and tvUpgrade share a type, so a mix-up in their order would compile without error.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding layoutToolbar, SwitchCompat swLock, AppCompatTextView tvBackup, AppCompatTextView tvRating, AppCompatTextView tvTutorial, AppCompatTextView tvUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.swLock = swLock;
    this.tvBackup = tvBackup;
    this.tvRating = tvRating;
    this.tvTutorial = tvTutorial;
    this.tvUpgrade = tvUpgrade;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding produced for R.layout.fragment_setting.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
