/*
 * Gives typed access to the views of the audio player layout, along with static factories that
 * produce the binding. Each inflate or bind call without a component passes DataBindingUtil's
 * default component to the overload that takes one. That overload hands the layout id to
 * ViewDataBinding to create the binding, which fills these final fields once through the protected
 * constructor.
 */
package com.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.R;
import com.google.android.gms.ads.AdView;

public abstract class ActivityAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * The included toolbar layout is exposed as its own nested binding, so its views are reached
   * through this field rather than directly.
   */
  @NonNull
  public final LayoutToolbarBackBinding layoutToolbar;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvDurationRunning;

  @NonNull
  public final CoordinatorLayout viewRoot;

  protected ActivityAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppCompatImageView ivPlay, LayoutToolbarBackBinding layoutToolbar,
      SeekBar sbAudio, AppCompatTextView tvDuration, AppCompatTextView tvDurationRunning,
      CoordinatorLayout viewRoot) {
    // The base class keeps the component and root, and watches as many observable fields as the
    // local field count the subclass passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.ivPlay = ivPlay;
    this.layoutToolbar = layoutToolbar;
    this.sbAudio = sbAudio;
    this.tvDuration = tvDuration;
    this.tvDurationRunning = tvDurationRunning;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ActivityAudioPlayerBinding>inflateInternal(inflater, R.layout.activity_audio_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout parameters and stays detached for
    // the caller to place.
    return ViewDataBinding.<ActivityAudioPlayerBinding>inflateInternal(inflater, R.layout.activity_audio_player, null, false, component);
  }

  public static ActivityAudioPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the audio player layout; the cast assumes the
    // returned binding is this type.
    return (ActivityAudioPlayerBinding)bind(component, view, R.layout.activity_audio_player);
  }
}
