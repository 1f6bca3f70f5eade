/*
 * Turns the payment main fragment layout into typed references to its bottom container, a divider
 * guideline and a ViewPager2. inflate builds the tree from
 * R.layout.pbqr_payment_main_fragment_layout and passes the root to bind. bind looks up the three
 * children by id, then uses the root itself as rootLayout. It either returns a complete binding or
 * throws, naming the first child that could not be found.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velbefen.qr.biz.release.R;

import strings.StringTable;

public final class PbqrPaymentMainFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainerLayout;

  @NonNull
  public final Guideline dividerGuideline;

  @NonNull
  public final ViewPager2 qrTypeViewPager;

  /**
   * Always the same object as rootView, taken from the root by a cast rather than an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public PbqrPaymentMainFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainerLayout, @NonNull Guideline dividerGuideline,
      @NonNull ViewPager2 qrTypeViewPager, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bottomContainerLayout = bottomContainerLayout;
    this.dividerGuideline = dividerGuideline;
    this.qrTypeViewPager = qrTypeViewPager;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbqrPaymentMainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrPaymentMainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always the inflated view. A given parent only
    // supplies layout params, and addView handles any requested attach.
    View root = inflater.inflate(R.layout.pbqr_payment_main_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrPaymentMainFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing child. The three
    // checks run in the order written.
    missingId: {
      id = R.id.bottomContainerLayout;
      LinearLayout bottomContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerLayout == null) {
        break missingId;
      }

      id = R.id.dividerGuideline;
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      id = R.id.qrTypeViewPager;
      // The generic result is cast to ViewPager2 on assignment, so a view with this id but another
      // class throws ClassCastException here.
      ViewPager2 qrTypeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (qrTypeViewPager == null) {
        break missingId;
      }

      // This cast comes after the lookups, so a root missing a child reports the missing id first.
      // Only a root with all three children that is not a ConstraintLayout ends in
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new PbqrPaymentMainFragmentLayoutBinding((ConstraintLayout) rootView,
          bottomContainerLayout, dividerGuideline, qrTypeViewPager, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a StringTable prefix followed by the package:type/entry name of the missing
    // view.
    throw new NullPointerException(StringTable.get(10959).concat(missingId));
  }
}
