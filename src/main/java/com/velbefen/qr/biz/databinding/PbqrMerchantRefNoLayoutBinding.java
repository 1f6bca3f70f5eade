/*
 * Turns the merchant reference number dialog layout into typed references. Besides the dialog
 * frame, guidelines, dismiss area, button and title, it holds the editable reference-number field
 * and that field's container. inflate builds the tree from R.layout.pbqr_merchant_ref_no_layout
 * and passes the root to bind. bind looks up eleven children by id, and it wraps the
 * keyboard_container view in a nested KeyboardViewBinding. It returns a full binding only when
 * every lookup succeeds; otherwise it throws, naming the first missing resource. The binding only
 * holds references, so reading or validating the entered text is left to the caller.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import strings.StringTable;

public final class PbqrMerchantRefNoLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final Guideline closeGuidelineEnd;

  @NonNull
  public final Guideline closeGuidelineStart;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final LinearLayout dismissLayout;

  /**
   * A nested binding built from the keyboard_container view, not the view itself, so keyboard
   * views are reached through it.
   */
  @NonNull
  public final KeyboardViewBinding keyboardContainer;

  /**
   * The editable field for the reference number. The binding neither reads nor filters its text.
   */
  @NonNull
  public final AppCompatEditText merchantRefNumberEdittext;

  /**
   * The container around the edit field, looked up separately so the caller can work on it without
   * going through the field.
   */
  @NonNull
  public final LinearLayout merchantRefNumberEdittextContainer;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatTextView titleTextview;

  /**
   * Stores every reference as passed. Because five parameters are LinearLayout, the order must
   * match exactly; a swap compiles and mislabels views.
   */
  public PbqrMerchantRefNoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull Guideline closeGuidelineEnd, @NonNull Guideline closeGuidelineStart,
      @NonNull LinearLayout dialogContainer, @NonNull LinearLayout dialogLayout,
      @NonNull LinearLayout dismissLayout, @NonNull KeyboardViewBinding keyboardContainer,
      @NonNull AppCompatEditText merchantRefNumberEdittext,
      @NonNull LinearLayout merchantRefNumberEdittextContainer,
      @NonNull AppCompatButton positiveButton, @NonNull AppCompatTextView titleTextview) {
    this.rootView = rootView;
    this.border = border;
    this.closeGuidelineEnd = closeGuidelineEnd;
    this.closeGuidelineStart = closeGuidelineStart;
    this.dialogContainer = dialogContainer;
    this.dialogLayout = dialogLayout;
    this.dismissLayout = dismissLayout;
    this.keyboardContainer = keyboardContainer;
    this.merchantRefNumberEdittext = merchantRefNumberEdittext;
    this.merchantRefNumberEdittextContainer = merchantRefNumberEdittextContainer;
    this.positiveButton = positiveButton;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbqrMerchantRefNoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrMerchantRefNoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false for the inflater. This keeps root as the inflated view, and
    // addView below does any attaching. A given parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.pbqr_merchant_ref_no_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrMerchantRefNoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every step records its id before looking it up and breaks out of this block on null, so
    // afterwards id identifies the first missing child. Only a run in which all eleven lookups
    // succeed reaches the return.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.close_guideline_end;
      // The result is typed by the receiving variable, so a view with this id but another class
      // fails with ClassCastException here, not through the missing-id path.
      Guideline closeGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (closeGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.close_guideline_start;
      Guideline closeGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (closeGuidelineStart == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.dismiss_layout;
      LinearLayout dismissLayout = ViewBindings.findChildViewById(rootView, id);
      if (dismissLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_container;
      View keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }
      // Runs only once the keyboard view is known to exist. It happens in the middle of the lookup
      // sequence, so a failure inside the nested bind occurs before the edit field and button are
      // checked.
      KeyboardViewBinding binding_keyboardContainer = KeyboardViewBinding.bind(keyboardContainer);

      id = R.id.merchant_ref_number_edittext;
      AppCompatEditText merchantRefNumberEdittext = ViewBindings.findChildViewById(rootView, id);
      if (merchantRefNumberEdittext == null) {
        break missingId;
      }

      id = R.id.merchant_ref_number_edittext_container;
      LinearLayout merchantRefNumberEdittextContainer = ViewBindings.findChildViewById(rootView, id);
      if (merchantRefNumberEdittextContainer == null) {
        break missingId;
      }

      id = R.id.positive_button;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title_textview;
      AppCompatTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, so a different root type is
      // detected only after every child has been found.
      return new PbqrMerchantRefNoLayoutBinding((RelativeLayout) rootView, border, closeGuidelineEnd,
          closeGuidelineStart, dialogContainer, dialogLayout, dismissLayout,
          binding_keyboardContainer, merchantRefNumberEdittext, merchantRefNumberEdittextContainer,
          positiveButton, titleTextview);
    }
    // Converts the recorded id into its full package:type/entry resource name, for example one
    // ending in id/merchant_ref_number_edittext.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a StringTable prefix with that resource name appended.
    throw new NullPointerException(StringTable.get(12100).concat(missingId));
  }
}
