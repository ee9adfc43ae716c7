/*
 * Gives typed access to every view of the chat layout: its image buttons, the search containers
 * and SearchView, the RecyclerView, the text views and the ad banner. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component on to the overloads that
 * take one. Those overloads hand the layout id to ViewDataBinding to create the binding, which
 * fills these final fields once through the protected constructor.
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
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.R;
import com.google.android.gms.ads.AdView;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrevious;

  /**
   * llSearch and llSearchview are distinct containers of the same type, so swapping their
   * constructor arguments would silently swap the fields.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchview;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final AppCompatTextView tvDown;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUp;

  @NonNull
  public final CoordinatorLayout viewRoot;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppCompatImageView home, AppCompatImageView ivNext,
      AppCompatImageView ivPrevious, LinearLayout llSearch, LinearLayout llSearchview,
      RecyclerView rvChat, AppCompatImageView search, SearchView svSearch,
      AppCompatTextView tvDown, AppCompatTextView tvTitle, AppCompatTextView tvUp, CoordinatorLayout viewRoot) {
    // The subclass sets the local field count, which tells the base class how many observable
    // fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.home = home;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.llSearch = llSearch;
    this.llSearchview = llSearchview;
    this.rvChat = rvChat;
    this.search = search;
    this.svSearch = svSearch;
    this.tvDown = tvDown;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root detached, for the caller to place.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the chat layout for the lookup to yield this binding type.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
