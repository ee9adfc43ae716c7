/*
 * Declares typed fields for the identified views in fragment_chat: a title, a search box, a cancel
 * label, user and message headers with their two RecyclerViews, an empty-state label, two image
 * views and a Google Mobile Ads AdView. The static inflate overloads build the tree from
 * R.layout.fragment_chat through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * existing tree. Each overload without a component argument passes DataBindingUtil's default
 * component to a deprecated overload. A subclass resolves the views and hands them to the
 * protected constructor, which stores each one in a final field.
 */
package com.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.R;
import com.google.android.gms.ads.AdView;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView add;

  /**
   * AdView comes from the Google Mobile Ads SDK, so this layout needs that library on the
   * classpath.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUser;

  @NonNull
  public final AppCompatImageView upgrade;

  /**
   * The eleven views arrive in a different order from their slot numbers in the subclass. They
   * must be passed in exactly this sequence: several share a type, so a swap would compile but
   * attach the wrong view to a field.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView add, AdView adView, AppCompatEditText etSearch, RecyclerView rvMessage, RecyclerView rvUser, AppCompatTextView tvCancel, AppCompatTextView tvMessage, AppCompatTextView tvNoData, AppCompatTextView tvTitle, AppCompatTextView tvUser, AppCompatImageView upgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.adView = adView;
    this.etSearch = etSearch;
    this.rvMessage = rvMessage;
    this.rvUser = rvUser;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.upgrade = upgrade;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers never need to hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root has no parent and no layout
    // parameters from one.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that is found or created for R.layout.fragment_chat.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
