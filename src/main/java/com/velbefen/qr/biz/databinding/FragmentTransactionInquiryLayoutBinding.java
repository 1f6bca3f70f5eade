/*
 * Binds the transaction inquiry screen's views, including a reference-number input, an image, a
 * note and a button, to typed final fields. inflate builds the tree from
 * fragment_transaction_inquiry_layout and calls bind. bind looks up nine children in a fixed order
 * and casts the root for the remaining field, then builds the object in one constructor call. If
 * any lookup fails, nothing is built and a NullPointerException carries the missing resource's
 * name.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class FragmentTransactionInquiryLayoutBinding implements ViewBinding {
  /**
   * Same object that bind also stores in rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * First child that bind looks up, so if it is absent it is reported ahead of every other missing
   * view.
   */
  @NonNull
  public final AppCompatEditText duitnowQrRefNumberEdittext;

  @NonNull
  public final Guideline horizonalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final Guideline horizontalGuideline3;

  @NonNull
  public final AppCompatImageView imageview;

  @NonNull
  public final LinearLayout merchantRefNumberEdittextContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView noteTextview;

  @NonNull
  public final AppCompatButton positiveButton;

  /**
   * Filled by casting the root rather than by lookup, so it always refers to the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Assigns the references without checks; bind is the path that guarantees every one is present.
   */
  public FragmentTransactionInquiryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText duitnowQrRefNumberEdittext,
      @NonNull Guideline horizonalGuideline1, @NonNull Guideline horizontalGuideline2,
      @NonNull Guideline horizontalGuideline3, @NonNull AppCompatImageView imageview,
      @NonNull LinearLayout merchantRefNumberEdittextContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView noteTextview,
      @NonNull AppCompatButton positiveButton, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.duitnowQrRefNumberEdittext = duitnowQrRefNumberEdittext;
    this.horizonalGuideline1 = horizonalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.horizontalGuideline3 = horizontalGuideline3;
    this.imageview = imageview;
    this.merchantRefNumberEdittextContainer = merchantRefNumberEdittextContainer;
    this.nestedScrollView = nestedScrollView;
    this.noteTextview = noteTextview;
    this.positiveButton = positiveButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionInquiryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionInquiryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent separately, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transaction_inquiry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionInquiryLayoutBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so at a break it names the view that was not found.
    int id;
    // Every null result leaves the labeled block early. If positive_button is the only absent
    // child, all eight earlier lookups succeed, id ends as R.id.positive_button, and the message
    // names it.
    missingId: {
      id = R.id.duitnow_qr_ref_number_edittext;
      AppCompatEditText duitnowQrRefNumberEdittext = ViewBindings.findChildViewById(rootView, id);
      if (duitnowQrRefNumberEdittext == null) {
        break missingId;
      }

      id = R.id.horizonal_guideline_1;
      Guideline horizonalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (horizonalGuideline1 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_2;
      Guideline horizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_3;
      Guideline horizontalGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline3 == null) {
        break missingId;
      }

      id = R.id.imageview;
      AppCompatImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.merchant_ref_number_edittext_container;
      LinearLayout merchantRefNumberEdittextContainer = ViewBindings.findChildViewById(rootView, id);
      if (merchantRefNumberEdittextContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.note_textview;
      AppCompatTextView noteTextview = ViewBindings.findChildViewById(rootView, id);
      if (noteTextview == null) {
        break missingId;
      }

      id = R.id.positive_button;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The cast comes only after all nine lookups succeed, because findChildViewById never
      // returns the root itself; a root of another type then fails with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentTransactionInquiryLayoutBinding((ConstraintLayout) rootView,
          duitnowQrRefNumberEdittext, horizonalGuideline1, horizontalGuideline2,
          horizontalGuideline3, imageview, merchantRefNumberEdittextContainer, nestedScrollView,
          noteTextview, positiveButton, rootLayout);
    }
    // Reached only through a break; builds the message from a StringTable entry plus the
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.getString(5206).concat(missingId));
  }
}
