/*
 * Holds typed references to the seven views of the list_chat_audio layout and offers static
 * factories that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.list_chat_audio. The bind overloads attach to a view tree already inflated from that
 * layout. The deprecated overloads take an explicit binding component, and the others pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills the fields through the
 * protected constructor.
 */
package com.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.R;

public abstract class ListChatAudioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvDurationRunning;

  protected ListChatAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPlay, LinearLayout llAudio, LinearLayout llChat, LinearLayout llRoot, SeekBar sbAudio, AppCompatTextView tvDuration, AppCompatTextView tvDurationRunning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.llAudio = llAudio;
    this.llChat = llChat;
    this.llRoot = llRoot;
    this.sbAudio = sbAudio;
    this.tvDuration = tvDuration;
    this.tvDurationRunning = tvDurationRunning;
  }

  @NonNull
  public static ListChatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters for the layout's top view.
    return ViewDataBinding.<ListChatAudioBinding>inflateInternal(inflater, R.layout.list_chat_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ListChatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's XML layout parameters have nothing to resolve against and are
    // dropped, and the view is left unattached for the caller to add.
    return ViewDataBinding.<ListChatAudioBinding>inflateInternal(inflater, R.layout.list_chat_audio, null, false, component);
  }

  public static ListChatAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChatAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_chat_audio, since that layout id is what
    // the lookup is keyed on.
    return (ListChatAudioBinding)bind(component, view, R.layout.list_chat_audio);
  }
}
