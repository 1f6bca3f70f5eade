/*
 * Declares the abstract data-binding holder for the qlogin layout. It holds activate and cancel
 * buttons, a heading, two description texts, a biometric icon, center and start guidelines, and
 * the root ConstraintLayout. The static inflate and bind methods pass R.layout.fragment_qlogin to
 * ViewDataBinding, which creates the concrete subclass. Overloads without a component argument
 * fill in DataBindingUtil's default.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbefen.qr.biz.release.R;

public abstract class FragmentQloginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton activateButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final Guideline center;

  @NonNull
  public final AppCompatTextView desc1TextView;

  @NonNull
  public final AppCompatTextView desc2TextView;

  @NonNull
  public final ConstraintLayout fragmentRoot;

  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final AppCompatImageView iconBiometric;

  @NonNull
  public final Guideline start;

  /**
   * Receives the already resolved views from the subclass and forwards only the component, root
   * and local field count to ViewDataBinding. The count is 0 here because the layout observes no
   * fields.
   */
  public FragmentQloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton activateButton, AppCompatButton cancelButton, Guideline center,
      AppCompatTextView desc1TextView, AppCompatTextView desc2TextView,
      ConstraintLayout fragmentRoot, AppCompatTextView heading, AppCompatImageView iconBiometric,
      Guideline start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateButton = activateButton;
    this.cancelButton = cancelButton;
    this.center = center;
    this.desc1TextView = desc1TextView;
    this.desc2TextView = desc2TextView;
    this.fragmentRoot = fragmentRoot;
    this.heading = heading;
    this.iconBiometric = iconBiometric;
    this.start = start;
  }

  @NonNull
  public static FragmentQloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the detached inflate overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding that ViewDataBinding creates for this layout id. The
    // result is typed by the explicit generic argument.
    return ViewDataBinding.<FragmentQloginBinding>inflateInternal(inflater, R.layout.fragment_qlogin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller receives a detached root.
    return ViewDataBinding.<FragmentQloginBinding>inflateInternal(inflater, R.layout.fragment_qlogin, null, false, component);
  }

  public static FragmentQloginBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQloginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.fragment_qlogin mapping to a FragmentQloginBinding subclass in
    // ViewDataBinding's lookup.
    return (FragmentQloginBinding)bind(component, view, R.layout.fragment_qlogin);
  }
}
