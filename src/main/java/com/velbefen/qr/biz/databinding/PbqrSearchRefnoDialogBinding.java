/*
 * Binds the pbqr_search_refno_dialog layout to typed fields. These include an editable
 * reference-number field, three buttons and a nested keyboard binding. inflate creates the tree
 * and forwards its root to bind. bind resolves every required child by id before calling the
 * constructor, so a returned instance never holds a null view. A missing view turns into a
 * NullPointerException that names the first id not found, and a root that is not a RelativeLayout
 * fails at the cast.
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

import stringres.StringTable;

public final class PbqrSearchRefnoDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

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

  @NonNull
  public final AppCompatButton duitnowQrBtn;

  /**
   * Not a view: this is the KeyboardViewBinding that bind creates from the keyboard_container
   * view.
   */
  @NonNull
  public final KeyboardViewBinding keyboardContainer;

  @NonNull
  public final AppCompatButton merchantBtn;

  @NonNull
  public final LinearLayout merchantRefNumberEdittextContainer;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatEditText refNumberEdittext;

  @NonNull
  public final AppCompatTextView searchDisclaimerTextview;

  @NonNull
  public final AppCompatTextView titleTextview;

  /**
   * Assigns the fields once and performs no validation; bind is the path that guarantees each
   * argument came from the same inflated root.
   */
  public PbqrSearchRefnoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline closeGuidelineEnd, @NonNull Guideline closeGuidelineStart,
      @NonNull LinearLayout dialogContainer, @NonNull LinearLayout dialogLayout,
      @NonNull LinearLayout dismissLayout, @NonNull AppCompatButton duitnowQrBtn,
      @NonNull KeyboardViewBinding keyboardContainer, @NonNull AppCompatButton merchantBtn,
      @NonNull LinearLayout merchantRefNumberEdittextContainer,
      @NonNull AppCompatButton positiveButton, @NonNull AppCompatEditText refNumberEdittext,
      @NonNull AppCompatTextView searchDisclaimerTextview,
      @NonNull AppCompatTextView titleTextview) {
    this.rootView = rootView;
    this.closeGuidelineEnd = closeGuidelineEnd;
    this.closeGuidelineStart = closeGuidelineStart;
    this.dialogContainer = dialogContainer;
    this.dialogLayout = dialogLayout;
    this.dismissLayout = dismissLayout;
    this.duitnowQrBtn = duitnowQrBtn;
    this.keyboardContainer = keyboardContainer;
    this.merchantBtn = merchantBtn;
    this.merchantRefNumberEdittextContainer = merchantRefNumberEdittextContainer;
    this.positiveButton = positiveButton;
    this.refNumberEdittext = refNumberEdittext;
    this.searchDisclaimerTextview = searchDisclaimerTextview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, already typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static PbqrSearchRefnoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrSearchRefnoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated layout root as the return value, so bind receives it
    // rather than the parent, while a non-null parent still shapes the root's layout params.
    // Attaching is then done by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pbqr_search_refno_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrSearchRefnoDialogBinding bind(@NonNull View rootView) {
    // Stays in scope after the labeled block, carrying the id of the failed lookup to the error
    // message.
    int id;
    // Lookups stop at the first null. For example, if merchant_btn is absent, the five lookups
    // before it and the keyboard wrap succeed, id is set to R.id.merchant_btn, the null result
    // breaks out, and the rest, including the keyboard lookup's successors, are never tried.
    missingId: {
      id = R.id.close_guideline_end;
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

      id = R.id.duitnow_qr_btn;
      AppCompatButton duitnowQrBtn = ViewBindings.findChildViewById(rootView, id);
      if (duitnowQrBtn == null) {
        break missingId;
      }

      id = R.id.keyboard_container;
      // Only checked for presence here; its typed children come from the nested binding made next.
      View keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }
      KeyboardViewBinding binding_keyboardContainer = KeyboardViewBinding.bind(keyboardContainer);

      id = R.id.merchant_btn;
      AppCompatButton merchantBtn = ViewBindings.findChildViewById(rootView, id);
      if (merchantBtn == null) {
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

      id = R.id.ref_number_edittext;
      AppCompatEditText refNumberEdittext = ViewBindings.findChildViewById(rootView, id);
      if (refNumberEdittext == null) {
        break missingId;
      }

      id = R.id.search_disclaimer_textview;
      AppCompatTextView searchDisclaimerTextview = ViewBindings.findChildViewById(rootView, id);
      if (searchDisclaimerTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      AppCompatTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout is the last step, so a wrong root type surfaces only
      // after all child lookups pass.
      return new PbqrSearchRefnoDialogBinding((RelativeLayout) rootView, closeGuidelineEnd,
          closeGuidelineStart, dialogContainer, dialogLayout, dismissLayout, duitnowQrBtn,
          binding_keyboardContainer, merchantBtn, merchantRefNumberEdittextContainer,
          positiveButton, refNumberEdittext, searchDisclaimerTextview, titleTextview);
    }
    // The id's full resource name, package:type/entry, is joined to the StringTable text to build
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.lookup(8007).concat(missingId));
  }
}
