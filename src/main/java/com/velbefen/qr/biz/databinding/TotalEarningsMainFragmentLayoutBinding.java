/*
 * Wraps the total_earnings_main_fragment_layout layout in a holder for a ConstraintLayout root,
 * two LinearLayout containers and the guideline between them. The inflate overloads build the tree
 * and pass it to bind. bind finds the containers and the guideline by id and takes rootLayout from
 * the root view itself. The holder is returned only when all three lookups succeed; otherwise an
 * exception names the first missing id.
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

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

/**
 * The total earnings layout, with a top and a bottom container split by a guideline.
 */
public final class TotalEarningsMainFragmentLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainerLayout;

  @NonNull
  public final Guideline dividerGuideline;

  /**
   * The same object as rootView, not a separate child; bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout topContainerLayout;

  public TotalEarningsMainFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainerLayout, @NonNull Guideline dividerGuideline,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout topContainerLayout) {
    this.rootView = rootView;
    this.bottomContainerLayout = bottomContainerLayout;
    this.dividerGuideline = dividerGuideline;
    this.rootLayout = rootLayout;
    this.topContainerLayout = topContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalEarningsMainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout params during inflation, and the root is attached by addView
   * afterwards when asked. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static TotalEarningsMainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.total_earnings_main_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order bottomContainerLayout, dividerGuideline, topContainerLayout. If the
   * guideline is missing, for instance, the exception names dividerGuideline even when
   * topContainerLayout is also absent. A root that is not a ConstraintLayout throws
   * ClassCastException.
   */
  @NonNull
  public static TotalEarningsMainFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is named in the exception.
    int id;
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

      // Needs no null check and leaves id unchanged, because the root view is always present; it
      // is only reused under a second name.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.topContainerLayout;
      LinearLayout topContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContainerLayout == null) {
        break missingId;
      }

      return new TotalEarningsMainFragmentLayoutBinding((ConstraintLayout) rootView,
          bottomContainerLayout, dividerGuideline, rootLayout, topContainerLayout);
    }
    // The message is the string StringTable returns for this index followed by the full resource
    // name, such as package:id/dividerGuideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(5588).concat(missingId));
  }
}
