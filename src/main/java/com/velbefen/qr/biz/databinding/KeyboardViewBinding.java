/*
 * Abstract binding holder for the keyboard_view layout. It keeps final references to the two
 * keyboard views and to their LinearLayout container, plus a bindable LoggedInUser that subclasses
 * store through setUser. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.keyboard_view, and every bind overload ends in ViewDataBinding.bind. Each overload
 * supplies DataBindingUtil's default component when the caller passes none.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.keyboard.CustomNumpadKeyboardInflater;
import com.velbefen.qr.biz.pbqr_login.LoggedInUser;
import com.velbefen.qr.biz.release.R;

public abstract class KeyboardViewBinding extends ViewDataBinding {
  @NonNull
  public final CustomKeyboardInflater keyboard;

  @NonNull
  public final LinearLayout keyboardContainer;

  @NonNull
  public final CustomNumpadKeyboardInflater numpadKeyboard;

  /**
   * Holds the last value passed to setUser. getUser reads it directly, so it stays null until a
   * subclass's setUser runs.
   */
  @Bindable
  public LoggedInUser mUser;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes how many observable fields the
   * base class can track for change callbacks.
   */
  public KeyboardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomKeyboardInflater keyboard, LinearLayout keyboardContainer,
      CustomNumpadKeyboardInflater numpadKeyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboard = keyboard;
    this.keyboardContainer = keyboardContainer;
    this.numpadKeyboard = numpadKeyboard;
  }

  public abstract void setUser(@Nullable LoggedInUser user);

  @Nullable
  public LoggedInUser getUser() {
    return mUser;
  }

  @NonNull
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the four-argument overload with the default component, so callers that never set one
    // get the process-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KeyboardViewBinding>inflateInternal(inflater, R.layout.keyboard_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<KeyboardViewBinding>inflateInternal(inflater, R.layout.keyboard_view, null, false, component);
  }

  public static KeyboardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeyboardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from keyboard_view, because the
    // data-binding runtime picks the binding class by layout id.
    return (KeyboardViewBinding)bind(component, view, R.layout.keyboard_view);
  }
}
