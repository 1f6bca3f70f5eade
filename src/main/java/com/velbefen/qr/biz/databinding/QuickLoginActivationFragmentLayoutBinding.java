/*
 * Binds the views of the quick_login_activation_fragment_layout to typed final fields. Both
 * inflate methods inflate without attaching, optionally add the root to parent by hand, and then
 * call bind. bind finds six children by id in a fixed order, fails on the first one absent, and
 * needs the root to be a ConstraintLayout, which it stores twice, as rootView and rootLayout.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class QuickLoginActivationFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton activateButton;

  /**
   * Looked up by id like any other child; the Guideline must exist in the layout or bind fails on
   * the id center.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final AppCompatTextView desc1TextView;

  @NonNull
  public final AppCompatTextView desc2TextView;

  @NonNull
  public final AppCompatTextView heading;

  /**
   * The root view itself under a second name, set by cast in bind, never by lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout settingButtonsLayout;

  /**
   * Stores the views as given; only bind checks that they exist.
   */
  public QuickLoginActivationFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton activateButton, @NonNull Guideline center,
      @NonNull AppCompatTextView desc1TextView, @NonNull AppCompatTextView desc2TextView,
      @NonNull AppCompatTextView heading, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout settingButtonsLayout) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.center = center;
    this.desc1TextView = desc1TextView;
    this.desc2TextView = desc2TextView;
    this.heading = heading;
    this.rootLayout = rootLayout;
    this.settingButtonsLayout = settingButtonsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickLoginActivationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickLoginActivationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root, never parent; the next step does any
    // attaching.
    View root = inflater.inflate(R.layout.quick_login_activation_fragment_layout, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickLoginActivationFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when more than one is
      // missing.
      id = R.id.activateButton;
      // The lookup result is cast on assignment, so a view of another type under this id throws
      // ClassCastException.
      AppCompatButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.desc1TextView;
      AppCompatTextView desc1TextView = ViewBindings.findChildViewById(rootView, id);
      if (desc1TextView == null) {
        break missingId;
      }

      id = R.id.desc2TextView;
      AppCompatTextView desc2TextView = ViewBindings.findChildViewById(rootView, id);
      if (desc2TextView == null) {
        break missingId;
      }

      id = R.id.heading;
      AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // The child lookup skips the root itself, so the root is taken by cast; a root of any other
      // type throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.settingButtonsLayout;
      LinearLayout settingButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingButtonsLayout == null) {
        break missingId;
      }

      return new QuickLoginActivationFragmentLayoutBinding((ConstraintLayout) rootView,
          activateButton, center, desc1TextView, desc2TextView, heading, rootLayout,
          settingButtonsLayout);
    }
    // Builds the error text from the resource name of the id that was last set, which is the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The StringTable entry is directly followed by that name.
    throw new NullPointerException(StringTable.get(3806).concat(missingId));
  }
}
