/*
 * Binds the transaction PAC input layout to typed fields: four guidelines, a container, a
 * countdown text, a number keypad, PAC and serial number texts, and the root LinearLayout. inflate
 * builds the view tree from the app's layout and calls bind, which finds each child by id and
 * passes every view to the constructor. Resource ids come from two R classes: the imported R
 * supplies bottom, end, start and top, and the other ids and the layout are named through the full
 * app package. Any id that is not found makes bind throw, so a returned binding never holds a null
 * field.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.v4.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.custom_views.NumberKeypadView;

import stringres.StringTable;

public final class TrxAuthorisationPacInputLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView countDownTextView;

  @NonNull
  public final Guideline end;

  /**
   * NumberKeypadView is the app's own view class, so the layout must declare numberKeyPadView with
   * that class for the field type to match.
   */
  @NonNull
  public final NumberKeypadView numberKeyPadView;

  @NonNull
  public final AppCompatTextView pacTextView;

  @NonNull
  public final AppCompatTextView serialNumberTextView;

  @NonNull
  public final Guideline start;

  @NonNull
  public final Guideline top;

  @NonNull
  public final LinearLayout trxPacInputRootLayout;

  public TrxAuthorisationPacInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline bottom, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView countDownTextView, @NonNull Guideline end,
      @NonNull NumberKeypadView numberKeyPadView, @NonNull AppCompatTextView pacTextView,
      @NonNull AppCompatTextView serialNumberTextView, @NonNull Guideline start,
      @NonNull Guideline top, @NonNull LinearLayout trxPacInputRootLayout) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.container = container;
    this.countDownTextView = countDownTextView;
    this.end = end;
    this.numberKeyPadView = numberKeyPadView;
    this.pacTextView = pacTextView;
    this.serialNumberTextView = serialNumberTextView;
    this.start = start;
    this.top = top;
    this.trxPacInputRootLayout = trxPacInputRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrxAuthorisationPacInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrxAuthorisationPacInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the full app package, because the short name R here refers to
    // the imported androidx.legacy.v4.R.
    View root = inflater.inflate(com.velbefen.qr.biz.release.R.layout.trx_authorisation_pac_input_layout,
        parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and it throws NullPointerException if
      // parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrxAuthorisationPacInputLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup that returns null breaks out of this block with id still holding that view's id.
    // The nine lookups run in field order and stop at the first missing view.
    missingId: {
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.velbefen.qr.biz.release.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.velbefen.qr.biz.release.R.id.countDownTextView;
      AppCompatTextView countDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTextView == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = com.velbefen.qr.biz.release.R.id.numberKeyPadView;
      NumberKeypadView numberKeyPadView = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyPadView == null) {
        break missingId;
      }

      id = com.velbefen.qr.biz.release.R.id.pacTextView;
      AppCompatTextView pacTextView = ViewBindings.findChildViewById(rootView, id);
      if (pacTextView == null) {
        break missingId;
      }

      id = com.velbefen.qr.biz.release.R.id.serialNumberTextView;
      AppCompatTextView serialNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTextView == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException only when every child was found.
      LinearLayout trxPacInputRootLayout = (LinearLayout) rootView;

      return new TrxAuthorisationPacInputLayoutBinding((LinearLayout) rootView, bottom, container,
          countDownTextView, end, numberKeyPadView, pacTextView, serialNumberTextView, start, top,
          trxPacInputRootLayout);
    }
    // Resolves the missing id to its resource name, which can come from either R class used above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(1380).concat(missingId));
  }
}
