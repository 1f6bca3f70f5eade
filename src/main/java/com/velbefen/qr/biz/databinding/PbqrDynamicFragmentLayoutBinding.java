/*
 * Binds the dynamic QR fragment layout, whose root LinearLayout also serves as the parent dialog
 * view. bind checks nineteen child ids in a fixed order and builds two nested bindings along the
 * way, one for the keyboard and one for the QR container. It constructs the object only after
 * every lookup succeeds. The first absent id ends the search and is reported in a
 * NullPointerException. The inflate overloads only create the view tree and defer to bind.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.custom_views.NumberKeypadQRView;
import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class PbqrDynamicFragmentLayoutBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView amountTextView;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final Guideline bottom70;

  @NonNull
  public final Guideline bottom80;

  @NonNull
  public final Guideline centerHorizontal;

  @NonNull
  public final Guideline centerVertical;

  @NonNull
  public final Guideline end;

  @NonNull
  public final Guideline end80;

  @NonNull
  public final LinearLayout inputAmountLayout;

  /**
   * Wraps the included keyboard view in its own binding rather than exposing the raw view.
   */
  @NonNull
  public final KeyboardViewBinding keyboardContainer;

  @NonNull
  public final NumberKeypadQRView numberPadQr;

  /**
   * The same object as rootView; it is the root itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout parentDialog;

  @NonNull
  public final Guideline parentTop;

  /**
   * Binding for the included QR container view, built by DynamicQrBinding.bind from the view with
   * id qrContainerLayout.
   */
  @NonNull
  public final DynamicQrBinding qrContainerLayout;

  @NonNull
  public final AppCompatEditText refBillNumber;

  @NonNull
  public final Guideline start;

  @NonNull
  public final Guideline start25;

  @NonNull
  public final Guideline top;

  @NonNull
  public final Guideline top10;

  @NonNull
  public final Guideline top20;

  /**
   * Stores all twenty-one references without checks; bind is the path that verifies them.
   */
  public PbqrDynamicFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView amountTextView, @NonNull Guideline bottom,
      @NonNull Guideline bottom70, @NonNull Guideline bottom80,
      @NonNull Guideline centerHorizontal, @NonNull Guideline centerVertical,
      @NonNull Guideline end, @NonNull Guideline end80, @NonNull LinearLayout inputAmountLayout,
      @NonNull KeyboardViewBinding keyboardContainer, @NonNull NumberKeypadQRView numberPadQr,
      @NonNull LinearLayout parentDialog, @NonNull Guideline parentTop,
      @NonNull DynamicQrBinding qrContainerLayout, @NonNull AppCompatEditText refBillNumber,
      @NonNull Guideline start, @NonNull Guideline start25, @NonNull Guideline top,
      @NonNull Guideline top10, @NonNull Guideline top20) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.bottom = bottom;
    this.bottom70 = bottom70;
    this.bottom80 = bottom80;
    this.centerHorizontal = centerHorizontal;
    this.centerVertical = centerVertical;
    this.end = end;
    this.end80 = end80;
    this.inputAmountLayout = inputAmountLayout;
    this.keyboardContainer = keyboardContainer;
    this.numberPadQr = numberPadQr;
    this.parentDialog = parentDialog;
    this.parentTop = parentTop;
    this.qrContainerLayout = qrContainerLayout;
    this.refBillNumber = refBillNumber;
    this.start = start;
    this.start25 = start25;
    this.top = top;
    this.top10 = top10;
    this.top20 = top20;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbqrDynamicFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrDynamicFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards only on request. attachToParent true needs
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pbqr_dynamic_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrDynamicFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order below. With every view present except top_10, eighteen lookups pass
    // and the block breaks with id holding R.id.top_10.
    missingId: {
      id = R.id.amountTextView;
      AppCompatTextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      // The bottom, end, start and top ids come from the androidx.legacy R class, not the app's R,
      // so the layout's views must carry those exact ids.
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

      id = R.id.center_horizontal;
      Guideline centerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (centerHorizontal == null) {
        break missingId;
      }

      id = R.id.center_vertical;
      Guideline centerVertical = ViewBindings.findChildViewById(rootView, id);
      if (centerVertical == null) {
        break missingId;
      }

      id = androidx.legacy.v4.R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.end_80;
      Guideline end80 = ViewBindings.findChildViewById(rootView, id);
      if (end80 == null) {
        break missingId;
      }

      id = R.id.inputAmountLayout;
      LinearLayout inputAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_container;
      View keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }
      // Built as soon as its host view is found, ahead of the remaining lookups.
      KeyboardViewBinding binding_keyboardContainer = KeyboardViewBinding.bind(keyboardContainer);

      id = R.id.numberPadQr;
      NumberKeypadQRView numberPadQr = ViewBindings.findChildViewById(rootView, id);
      if (numberPadQr == null) {
        break missingId;
      }

      // The root itself is the parent dialog, so there is no lookup or null check. The cast throws
      // ClassCastException if the root is not a LinearLayout, and this happens only after the
      // first eleven lookups have passed.
      LinearLayout parentDialog = (LinearLayout) rootView;

      id = R.id.parent_top;
      Guideline parentTop = ViewBindings.findChildViewById(rootView, id);
      if (parentTop == null) {
        break missingId;
      }

      id = R.id.qrContainerLayout;
      View qrContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrContainerLayout == null) {
        break missingId;
      }
      // As with the keyboard, the QR container view is wrapped in its own binding before the
      // lookups continue.
      DynamicQrBinding binding_qrContainerLayout = DynamicQrBinding.bind(qrContainerLayout);

      id = R.id.ref_Bill_Number;
      AppCompatEditText refBillNumber = ViewBindings.findChildViewById(rootView, id);
      if (refBillNumber == null) {
        break missingId;
      }

      id = androidx.legacy.v4.R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_25;
      Guideline start25 = ViewBindings.findChildViewById(rootView, id);
      if (start25 == null) {
        break missingId;
      }

      id = androidx.legacy.v4.R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_10;
      Guideline top10 = ViewBindings.findChildViewById(rootView, id);
      if (top10 == null) {
        break missingId;
      }

      id = R.id.top_20;
      Guideline top20 = ViewBindings.findChildViewById(rootView, id);
      if (top20 == null) {
        break missingId;
      }

      // parentDialog is passed twice, once as rootView and once as the parentDialog field, so both
      // fields refer to the same view.
      return new PbqrDynamicFragmentLayoutBinding(parentDialog, amountTextView, bottom,
          bottom70, bottom80, centerHorizontal, centerVertical, end, end80, inputAmountLayout,
          binding_keyboardContainer, numberPadQr, parentDialog, parentTop,
          binding_qrContainerLayout, refBillNumber, start, start25, top, top10, top20);
    }
    // Reached only through a break. The missing id's resource name is appended to a prefix from
    // StringTable and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(8293).concat(missingId));
  }
}
