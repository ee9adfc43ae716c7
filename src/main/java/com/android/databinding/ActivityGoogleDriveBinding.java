/*
 * Gives typed access to the views of the activity_google_drive layout: an image, buttons, text
 * views, a container and a SpinKitView loading indicator. Overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads let
 * ViewDataBinding create the binding and fill these final fields through the protected
 * constructor. The layout's LinearLayout root has no public field here.
 */
package com.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.R;
import com.github.ybq.android.spinkit.SpinKitView;

public abstract class ActivityGoogleDriveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView lastSyncData;

  /**
   * A SpinKitView from the SpinKit library, which draws an animated loading indicator.
   */
  @NonNull
  public final SpinKitView lastSyncLoader;

  @NonNull
  public final LinearLayout loggedUserLL;

  @NonNull
  public final Button loginLL;

  @NonNull
  public final TextView loginLLTv;

  @NonNull
  public final TextView restoreFromDriveTv;

  @NonNull
  public final Button signOutTv;

  @NonNull
  public final TextView syncData;

  protected ActivityGoogleDriveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, TextView lastSyncData, SpinKitView lastSyncLoader,
      LinearLayout loggedUserLL, Button loginLL, TextView loginLLTv, TextView restoreFromDriveTv,
      Button signOutTv, TextView syncData) {
    // Each field is assigned once here and stays fixed afterwards, because it is final.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.lastSyncData = lastSyncData;
    this.lastSyncLoader = lastSyncLoader;
    this.loggedUserLL = loggedUserLL;
    this.loginLL = loginLL;
    this.loginLLTv = loginLLTv;
    this.restoreFromDriveTv = restoreFromDriveTv;
    this.signOutTv = signOutTv;
    this.syncData = syncData;
  }

  @NonNull
  public static ActivityGoogleDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoogleDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivityGoogleDriveBinding>inflateInternal(inflater, R.layout.activity_google_drive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoogleDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoogleDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root detached, for the caller to place.
    return ViewDataBinding.<ActivityGoogleDriveBinding>inflateInternal(inflater, R.layout.activity_google_drive, null, false, component);
  }

  public static ActivityGoogleDriveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoogleDriveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the activity_google_drive layout.
    return (ActivityGoogleDriveBinding)bind(component, view, R.layout.activity_google_drive);
  }
}
