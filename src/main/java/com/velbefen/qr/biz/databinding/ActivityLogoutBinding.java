/*
 * Declares the typed view fields for the logout layout: a container, two guidelines, an image, a
 * message text and a transaction list. The static inflate and bind overloads each route to
 * ViewDataBinding with R.layout.activity_logout, and the returned object is an implementation such
 * as ActivityLogoutBindingImpl.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.release.R;

public abstract class ActivityLogoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bgCenter;

  @NonNull
  public final Guideline center;

  @NonNull
  public final ConstraintLayout fragmentRoot;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView logoutTransactionRecyclerview;

  @NonNull
  public final AppCompatTextView logoutTvMessage;

  /**
   * The subclass passes in views it has already located; this constructor only stores them, and
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public ActivityLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bgCenter, Guideline center, ConstraintLayout fragmentRoot, AppCompatImageView image,
      RecyclerView logoutTransactionRecyclerview, AppCompatTextView logoutTvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCenter = bgCenter;
    this.center = center;
    this.fragmentRoot = fragmentRoot;
    this.image = image;
    this.logoutTransactionRecyclerview = logoutTransactionRecyclerview;
    this.logoutTvMessage = logoutTvMessage;
  }

  /**
   * Uses the default DataBindingComponent, with no parent and no attachment.
   */
  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation overloads end in inflateInternal with the activity_logout layout id, so this
   * layout id selects the binding class that is created.
   */
  @NonNull
  @Deprecated
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast at the end assumes the view was inflated from
   * activity_logout.
   */
  public static ActivityLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogoutBinding)bind(component, view, R.layout.activity_logout);
  }
}
