/*
 * Wraps the inflated dynamic QR screen, whose root is a ConstraintLayout, and exposes 32
 * descendant views as final fields. These are Guidelines used as positioning anchors, linear and
 * relative containers, QR image views, text views, a done button and a reload image button.
 * inflate loads the layout, and bind resolves every child in one fixed order. Any absent child
 * aborts construction, so an instance exists only when all 32 are present.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import strings.StringTable;

public final class DynamicQrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline is an invisible ConstraintLayout helper that other views constrain against; it
   * draws nothing itself.
   */
  @NonNull
  public final Guideline btm;

  @NonNull
  public final Guideline btm7;

  @NonNull
  public final LinearLayout changeAmountLayout;

  /**
   * The seven dividerGuideline fields are separate Guideline views, and each is required by bind.
   */
  @NonNull
  public final Guideline dividerGuideline05;

  @NonNull
  public final Guideline dividerGuideline15;

  @NonNull
  public final Guideline dividerGuideline17;

  @NonNull
  public final Guideline dividerGuideline63;

  @NonNull
  public final Guideline dividerGuideline65;

  @NonNull
  public final Guideline dividerGuideline7;

  @NonNull
  public final Guideline dividerGuideline75;

  @NonNull
  public final AppCompatButton doneButton;

  /**
   * Resolved through androidx.legacy.v4.R.id.end rather than the app's R, as are start and top.
   */
  @NonNull
  public final Guideline end;

  @NonNull
  public final RelativeLayout expiredQrLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final AppCompatTextView malaysiaNationalLabel;

  @NonNull
  public final AppCompatTextView merchantNameTextView;

  @NonNull
  public final AppCompatTextView qrAmountTotal;

  @NonNull
  public final AppCompatImageView qrCodeImageView;

  /**
   * Required just as qrCodeImageView is; bind fails if either one is missing.
   */
  @NonNull
  public final AppCompatImageView qrCodeImageViewDummy;

  /**
   * A nested ConstraintLayout found below the root, so it is never the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout qrConstraintLayout;

  @NonNull
  public final AppCompatImageView qrLogo;

  @NonNull
  public final RelativeLayout qrWithNameLayout;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * Typed as an image button rather than a plain image view, so it is clickable by default while
   * showing a drawable.
   */
  @NonNull
  public final AppCompatImageButton reloadImageView;

  @NonNull
  public final AppCompatTextView remainingTimeTextView;

  @NonNull
  public final Guideline start;

  @NonNull
  public final Guideline top;

  @NonNull
  public final Guideline top1;

  @NonNull
  public final LinearLayout viewTrxLayout;

  /**
   * Takes the root plus 32 children in field order, and bind passes them by position. Thirteen
   * parameters are Guidelines, so swapping two of them still compiles and only wires the wrong
   * view; change the order here and in bind together.
   */
  public DynamicQrBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline btm,
      @NonNull Guideline btm7, @NonNull LinearLayout changeAmountLayout,
      @NonNull Guideline dividerGuideline05, @NonNull Guideline dividerGuideline15,
      @NonNull Guideline dividerGuideline17, @NonNull Guideline dividerGuideline63,
      @NonNull Guideline dividerGuideline65, @NonNull Guideline dividerGuideline7,
      @NonNull Guideline dividerGuideline75, @NonNull AppCompatButton doneButton,
      @NonNull Guideline end, @NonNull RelativeLayout expiredQrLayout,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull AppCompatTextView malaysiaNationalLabel,
      @NonNull AppCompatTextView merchantNameTextView, @NonNull AppCompatTextView qrAmountTotal,
      @NonNull AppCompatImageView qrCodeImageView, @NonNull AppCompatImageView qrCodeImageViewDummy,
      @NonNull ConstraintLayout qrConstraintLayout, @NonNull AppCompatImageView qrLogo,
      @NonNull RelativeLayout qrWithNameLayout, @NonNull RelativeLayout relativeLayout3,
      @NonNull AppCompatImageButton reloadImageView,
      @NonNull AppCompatTextView remainingTimeTextView, @NonNull Guideline start,
      @NonNull Guideline top, @NonNull Guideline top1, @NonNull LinearLayout viewTrxLayout) {
    this.rootView = rootView;
    this.btm = btm;
    this.btm7 = btm7;
    this.changeAmountLayout = changeAmountLayout;
    this.dividerGuideline05 = dividerGuideline05;
    this.dividerGuideline15 = dividerGuideline15;
    this.dividerGuideline17 = dividerGuideline17;
    this.dividerGuideline63 = dividerGuideline63;
    this.dividerGuideline65 = dividerGuideline65;
    this.dividerGuideline7 = dividerGuideline7;
    this.dividerGuideline75 = dividerGuideline75;
    this.doneButton = doneButton;
    this.end = end;
    this.expiredQrLayout = expiredQrLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.malaysiaNationalLabel = malaysiaNationalLabel;
    this.merchantNameTextView = merchantNameTextView;
    this.qrAmountTotal = qrAmountTotal;
    this.qrCodeImageView = qrCodeImageView;
    this.qrCodeImageViewDummy = qrCodeImageViewDummy;
    this.qrConstraintLayout = qrConstraintLayout;
    this.qrLogo = qrLogo;
    this.qrWithNameLayout = qrWithNameLayout;
    this.relativeLayout3 = relativeLayout3;
    this.reloadImageView = reloadImageView;
    this.remainingTimeTextView = remainingTimeTextView;
    this.start = start;
    this.top = top;
    this.top1 = top1;
    this.viewTrxLayout = viewTrxLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that only the explicit addView below attaches the view; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dynamic_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicQrBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The lookup order below decides which id is reported when several views are absent: the
    // earliest one wins.
    missingId: {
      id = R.id.btm;
      // findChildViewById is generic, so the Guideline type is enforced at this assignment; a
      // different view class under this id throws a ClassCastException instead of breaking out.
      Guideline btm = ViewBindings.findChildViewById(rootView, id);
      if (btm == null) {
        break missingId;
      }

      // The field name drops the underscore of btm_7, but the lookup uses the resource id exactly
      // as named.
      id = R.id.btm_7;
      Guideline btm7 = ViewBindings.findChildViewById(rootView, id);
      if (btm7 == null) {
        break missingId;
      }

      id = R.id.changeAmountLayout;
      LinearLayout changeAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeAmountLayout == null) {
        break missingId;
      }

      // The dividerGuideline ids keep their underscores, while the matching fields omit them.
      id = R.id.dividerGuideline_05;
      Guideline dividerGuideline05 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline05 == null) {
        break missingId;
      }

      id = R.id.dividerGuideline_15;
      Guideline dividerGuideline15 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline15 == null) {
        break missingId;
      }

      id = R.id.dividerGuideline_17;
      Guideline dividerGuideline17 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline17 == null) {
        break missingId;
      }

      id = R.id.dividerGuideline_63;
      Guideline dividerGuideline63 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline63 == null) {
        break missingId;
      }

      id = R.id.dividerGuideline_65;
      Guideline dividerGuideline65 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline65 == null) {
        break missingId;
      }

      id = R.id.dividerGuideline_7;
      Guideline dividerGuideline7 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline7 == null) {
        break missingId;
      }

      id = R.id.dividerGuideline_75;
      Guideline dividerGuideline75 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline75 == null) {
        break missingId;
      }

      id = R.id.doneButton;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The constant comes from androidx.legacy.v4.R, so the Guideline in the layout must carry
      // that same id value for the lookup to match.
      id = androidx.legacy.v4.R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.expiredQrLayout;
      RelativeLayout expiredQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiredQrLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // Text view ids with underscores, such as this one and qr_amount_total, map to camel-case
      // field names.
      id = R.id.malaysia_national_label;
      AppCompatTextView malaysiaNationalLabel = ViewBindings.findChildViewById(rootView, id);
      if (malaysiaNationalLabel == null) {
        break missingId;
      }

      id = R.id.merchantNameTextView;
      AppCompatTextView merchantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameTextView == null) {
        break missingId;
      }

      id = R.id.qr_amount_total;
      AppCompatTextView qrAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (qrAmountTotal == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      AppCompatImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      // Looked up separately from qrCodeImageView; the two views must carry distinct ids.
      id = R.id.qrCodeImageView_dummy;
      AppCompatImageView qrCodeImageViewDummy = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageViewDummy == null) {
        break missingId;
      }

      id = R.id.qrConstraintLayout;
      // A ConstraintLayout inside the root; since lookups skip the root itself, this one cannot
      // resolve to rootView.
      ConstraintLayout qrConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrConstraintLayout == null) {
        break missingId;
      }

      id = R.id.qr_logo;
      AppCompatImageView qrLogo = ViewBindings.findChildViewById(rootView, id);
      if (qrLogo == null) {
        break missingId;
      }

      id = R.id.qrWithNameLayout;
      RelativeLayout qrWithNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrWithNameLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.reloadImageView;
      // An AppCompatImageButton here; a layout that declares a plain image view under this id
      // fails the cast at this assignment.
      AppCompatImageButton reloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (reloadImageView == null) {
        break missingId;
      }

      id = R.id.remainingTimeTextView;
      AppCompatTextView remainingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTextView == null) {
        break missingId;
      }

      // Like end, start and top use the androidx.legacy.v4.R constants, while top_1 below uses the
      // app's R.
      id = androidx.legacy.v4.R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = androidx.legacy.v4.R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Only top itself comes from the library R; this separate Guideline uses the app's own id.
      id = R.id.top_1;
      Guideline top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.viewTrxLayout;
      LinearLayout viewTrxLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTrxLayout == null) {
        break missingId;
      }

      // The root is cast only after all 32 lookups succeed, so a missing child is reported even
      // when the root has another type; a root that is not a ConstraintLayout then throws a
      // ClassCastException here.
      return new DynamicQrBinding((ConstraintLayout) rootView, btm, btm7, changeAmountLayout,
          dividerGuideline05, dividerGuideline15, dividerGuideline17, dividerGuideline63,
          dividerGuideline65, dividerGuideline7, dividerGuideline75, doneButton, end,
          expiredQrLayout, linearLayout1, linearLayout2, linearLayout5, linearLayout6,
          malaysiaNationalLabel, merchantNameTextView, qrAmountTotal, qrCodeImageView,
          qrCodeImageViewDummy, qrConstraintLayout, qrLogo, qrWithNameLayout, relativeLayout3,
          reloadImageView, remainingTimeTextView, start, top, top1, viewTrxLayout);
    }
    // For example, if every view except reloadImageView is present, id equals
    // R.id.reloadImageView, and the message is the table prefix followed by that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(4060).concat(missingId));
  }
}
