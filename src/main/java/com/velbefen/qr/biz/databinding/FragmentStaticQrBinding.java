/*
 * Binds the fragment_static_qr layout: a ConstraintLayout root whose text views, image views,
 * linear and relative layouts and many Guidelines become public final fields. The inflate
 * overloads create the view tree and hand its root to bind, which looks up every child by id in
 * field order. bind returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException that names the first missing id. Because the fields are final and set once
 * in the constructor, a binding always reflects the tree it was bound to; to get views from a new
 * tree, build a new binding.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import strings.StringTable;

public final class FragmentStaticQrBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind fills it by casting the view it is given, with no id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatImageView belowStaticQr;

  /**
   * This Guideline, and end, start and top, get their ids from androidx.legacy.v4.R rather than
   * the app's own R; bind matches them by that integer id like any other.
   */
  @NonNull
  public final Guideline bottom;

  @NonNull
  public final Guideline bottom70;

  @NonNull
  public final Guideline bottom80;

  @NonNull
  public final Guideline bottom85;

  @NonNull
  public final Guideline centerVertical;

  @NonNull
  public final LinearLayout changeAmountLayout;

  @NonNull
  public final Guideline dividerGuideline;

  @NonNull
  public final Guideline dividerGuideline05;

  @NonNull
  public final Guideline dividerGuideline17;

  @NonNull
  public final Guideline dividerGuideline20;

  @NonNull
  public final Guideline dividerGuideline58;

  @NonNull
  public final Guideline dividerGuideline60;

  @NonNull
  public final Guideline dividerGuideline65;

  @NonNull
  public final Guideline dividerGuideline75;

  @NonNull
  public final Guideline dividerGuidelineVert25;

  @NonNull
  public final Guideline dividerGuidelineVert75;

  @NonNull
  public final Guideline end;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final AppCompatTextView malaysiaNationalLabel;

  @NonNull
  public final AppCompatTextView merchantNameTextView;

  @NonNull
  public final AppCompatImageView qrCodeImageView;

  @NonNull
  public final AppCompatImageView qrCodeImageViewDummy;

  @NonNull
  public final AppCompatImageView qrLogo;

  @NonNull
  public final RelativeLayout qrWithNameLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final Guideline start;

  @NonNull
  public final Guideline top;

  @NonNull
  public final Guideline top20;

  /**
   * Parameters are positional and must keep the order used by the single call in bind. Many
   * neighbours share the Guideline or AppCompatImageView type, so swapping two of them would still
   * compile but bind each field to the wrong view.
   */
  public FragmentStaticQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2,
      @NonNull AppCompatImageView belowStaticQr, @NonNull Guideline bottom,
      @NonNull Guideline bottom70, @NonNull Guideline bottom80, @NonNull Guideline bottom85,
      @NonNull Guideline centerVertical, @NonNull LinearLayout changeAmountLayout,
      @NonNull Guideline dividerGuideline, @NonNull Guideline dividerGuideline05,
      @NonNull Guideline dividerGuideline17, @NonNull Guideline dividerGuideline20,
      @NonNull Guideline dividerGuideline58, @NonNull Guideline dividerGuideline60,
      @NonNull Guideline dividerGuideline65, @NonNull Guideline dividerGuideline75,
      @NonNull Guideline dividerGuidelineVert25, @NonNull Guideline dividerGuidelineVert75,
      @NonNull Guideline end, @NonNull LinearLayout linearLayout1,
      @NonNull AppCompatTextView malaysiaNationalLabel,
      @NonNull AppCompatTextView merchantNameTextView, @NonNull AppCompatImageView qrCodeImageView,
      @NonNull AppCompatImageView qrCodeImageViewDummy, @NonNull AppCompatImageView qrLogo,
      @NonNull RelativeLayout qrWithNameLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout shareButton, @NonNull Guideline start, @NonNull Guideline top,
      @NonNull Guideline top20) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.belowStaticQr = belowStaticQr;
    this.bottom = bottom;
    this.bottom70 = bottom70;
    this.bottom80 = bottom80;
    this.bottom85 = bottom85;
    this.centerVertical = centerVertical;
    this.changeAmountLayout = changeAmountLayout;
    this.dividerGuideline = dividerGuideline;
    this.dividerGuideline05 = dividerGuideline05;
    this.dividerGuideline17 = dividerGuideline17;
    this.dividerGuideline20 = dividerGuideline20;
    this.dividerGuideline58 = dividerGuideline58;
    this.dividerGuideline60 = dividerGuideline60;
    this.dividerGuideline65 = dividerGuideline65;
    this.dividerGuideline75 = dividerGuideline75;
    this.dividerGuidelineVert25 = dividerGuidelineVert25;
    this.dividerGuidelineVert75 = dividerGuidelineVert75;
    this.end = end;
    this.linearLayout1 = linearLayout1;
    this.malaysiaNationalLabel = malaysiaNationalLabel;
    this.merchantNameTextView = merchantNameTextView;
    this.qrCodeImageView = qrCodeImageView;
    this.qrCodeImageViewDummy = qrCodeImageViewDummy;
    this.qrLogo = qrLogo;
    this.qrWithNameLayout = qrWithNameLayout;
    this.relativeLayout = relativeLayout;
    this.shareButton = shareButton;
    this.start = start;
    this.top = top;
    this.top20 = top20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as rootView, so the root stays available after binding.
    return rootView;
  }

  @NonNull
  public static FragmentStaticQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaticQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent is used only for the root's layout
    // params, and attachToParent true needs that parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_static_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaticQrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order and each one first records its id, so the break leaves id holding
    // the first view that is absent. A layout missing several views therefore reports only the
    // earliest of them in this sequence.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.belowStaticQr;
      AppCompatImageView belowStaticQr = ViewBindings.findChildViewById(rootView, id);
      if (belowStaticQr == null) {
        break missingId;
      }

      // The id comes from the androidx.legacy.v4 R class; the layout must tag the Guideline with
      // that same id, or this lookup returns null and bind fails on it.
      id = androidx.legacy.v4.R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_70;
      Guideline bottom70 = ViewBindings.findChildViewById(rootView, id);
      if (bottom70 == null) {
        break missingId;
      }

      id = R.id.bottom_80;
      Guideline bottom80 = ViewBindings.findChildViewById(rootView, id);
      if (bottom80 == null) {
        break missingId;
      }

      id = R.id.bottom_85;
      Guideline bottom85 = ViewBindings.findChildViewById(rootView, id);
      if (bottom85 == null) {
        break missingId;
      }

      id = R.id.center_vertical;
      Guideline centerVertical = ViewBindings.findChildViewById(rootView, id);
      if (centerVertical == null) {
        break missingId;
      }

      id = R.id.changeAmountLayout;
      LinearLayout changeAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeAmountLayout == null) {
        break missingId;
      }

      id = R.id.dividerGuideline;
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      id = R.id.dividerGuideline_05;
      Guideline dividerGuideline05 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline05 == null) {
        break missingId;
      }

      id = R.id.dividerGuideline_17;
      Guideline dividerGuideline17 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline17 == null) {
        break missingId;
      }

      id = R.id.dividerGuideline_20;
      Guideline dividerGuideline20 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline20 == null) {
        break missingId;
      }

      id = R.id.dividerGuideline_58;
      Guideline dividerGuideline58 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline58 == null) {
        break missingId;
      }

      id = R.id.dividerGuideline_60;
      Guideline dividerGuideline60 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline60 == null) {
        break missingId;
      }

      id = R.id.dividerGuideline_65;
      Guideline dividerGuideline65 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline65 == null) {
        break missingId;
      }

      id = R.id.dividerGuideline_75;
      Guideline dividerGuideline75 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline75 == null) {
        break missingId;
      }

      id = R.id.dividerGuideline_vert_25;
      Guideline dividerGuidelineVert25 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuidelineVert25 == null) {
        break missingId;
      }

      id = R.id.dividerGuideline_vert_75;
      Guideline dividerGuidelineVert75 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuidelineVert75 == null) {
        break missingId;
      }

      // Like bottom, end is resolved through androidx.legacy.v4.R, so its integer id is shared
      // with that library's resources rather than declared only by the app.
      id = androidx.legacy.v4.R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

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

      id = R.id.qrCodeImageView;
      AppCompatImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView_dummy;
      AppCompatImageView qrCodeImageViewDummy = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageViewDummy == null) {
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

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.shareButton;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // start and the top lookup below also use androidx.legacy.v4.R ids; renaming them in the
      // layout to app-only ids would need these lines changed too.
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

      id = R.id.top_20;
      Guideline top20 = ViewBindings.findChildViewById(rootView, id);
      if (top20 == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned non-null. The root cast needs a
      // ConstraintLayout; another root type throws ClassCastException, which skips the missing-id
      // message.
      return new FragmentStaticQrBinding((ConstraintLayout) rootView, appCompatTextView,
          appCompatTextView2, belowStaticQr, bottom, bottom70, bottom80, bottom85, centerVertical,
          changeAmountLayout, dividerGuideline, dividerGuideline05, dividerGuideline17,
          dividerGuideline20, dividerGuideline58, dividerGuideline60, dividerGuideline65,
          dividerGuideline75, dividerGuidelineVert25, dividerGuidelineVert75, end, linearLayout1,
          malaysiaNationalLabel, merchantNameTextView, qrCodeImageView, qrCodeImageViewDummy,
          qrLogo, qrWithNameLayout, relativeLayout, shareButton, start, top, top20);
    }
    // Runs only after a break; id still holds the failing view's id, which becomes a name such as
    // package:id/entry and is appended to a message fetched from StringTable by index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.getString(11588).concat(missingId));
  }
}
