/*
 * Holds references to the views of the transaction_enquiry layout, among them a list, an edit
 * field, a button and two custom keyboard views. The inflate overloads inflate the layout and pass
 * the result to bind, which resolves every required child by id in a fixed order. An instance
 * exists only if all lookups succeed; otherwise the first missing id is reported through a
 * NullPointerException. The root is cast to RelativeLayout and stored both as rootView and as
 * rootLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.keyboard.CustomNumpadKeyboardInflater;
import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class TransactionEnquiryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton enquiryButton;

  /**
   * Declared with the custom keyboard class, so a view with this id of another class fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final CustomKeyboardInflater keyboard;

  @NonNull
  public final LinearLayout keyboardContainer;

  /**
   * Same typing rule as keyboard, but for the numpad keyboard class.
   */
  @NonNull
  public final CustomNumpadKeyboardInflater numpadKeyboard;

  @NonNull
  public final RecyclerView recyclerViewTransactionEnquiry;

  /**
   * Not found by id; bind sets it to the root view itself.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatEditText sequenceNumberEditTextView;

  /**
   * Declared as an AppCompatTextView rather than a Spinner widget, so only text-view behaviour is
   * available through this field.
   */
  @NonNull
  public final AppCompatTextView spinner;

  @NonNull
  public final RelativeLayout topContainerLayout;

  /**
   * Stores the references unchecked; bind is the path that ensures each was found before
   * construction.
   */
  public TransactionEnquiryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainerLayout, @NonNull View divider,
      @NonNull AppCompatButton enquiryButton, @NonNull CustomKeyboardInflater keyboard,
      @NonNull LinearLayout keyboardContainer, @NonNull CustomNumpadKeyboardInflater numpadKeyboard,
      @NonNull RecyclerView recyclerViewTransactionEnquiry, @NonNull RelativeLayout rootLayout,
      @NonNull AppCompatEditText sequenceNumberEditTextView, @NonNull AppCompatTextView spinner,
      @NonNull RelativeLayout topContainerLayout) {
    this.rootView = rootView;
    this.bottomContainerLayout = bottomContainerLayout;
    this.divider = divider;
    this.enquiryButton = enquiryButton;
    this.keyboard = keyboard;
    this.keyboardContainer = keyboardContainer;
    this.numpadKeyboard = numpadKeyboard;
    this.recyclerViewTransactionEnquiry = recyclerViewTransactionEnquiry;
    this.rootLayout = rootLayout;
    this.sequenceNumberEditTextView = sequenceNumberEditTextView;
    this.spinner = spinner;
    this.topContainerLayout = topContainerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; attaching is done
    // explicitly below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_enquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static TransactionEnquiryBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break and can be named in the
    // exception.
    int id;
    // Any failed lookup jumps to the throw after this block; falling through to the return means
    // all twelve fields are available.
    missingId: {
      id = R.id.bottomContainerLayout;
      LinearLayout bottomContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.enquiryButton;
      AppCompatButton enquiryButton = ViewBindings.findChildViewById(rootView, id);
      if (enquiryButton == null) {
        break missingId;
      }

      id = R.id.keyboard;
      CustomKeyboardInflater keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // The resource entry is keyboard_container while the field is keyboardContainer; bind maps
      // one to the other here.
      id = R.id.keyboard_container;
      LinearLayout keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }

      id = R.id.numpadKeyboard;
      CustomNumpadKeyboardInflater numpadKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numpadKeyboard == null) {
        break missingId;
      }

      id = R.id.recyclerViewTransactionEnquiry;
      RecyclerView recyclerViewTransactionEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTransactionEnquiry == null) {
        break missingId;
      }

      // Unchecked cast of the root; id is not set, so a non-RelativeLayout root throws
      // ClassCastException rather than the named-id exception.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sequenceNumberEditTextView;
      AppCompatEditText sequenceNumberEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (sequenceNumberEditTextView == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatTextView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.topContainerLayout;
      RelativeLayout topContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContainerLayout == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rootLayout receive the same object.
      return new TransactionEnquiryBinding((RelativeLayout) rootView, bottomContainerLayout, divider,
          enquiryButton, keyboard, keyboardContainer, numpadKeyboard, recyclerViewTransactionEnquiry,
          rootLayout, sequenceNumberEditTextView, spinner, topContainerLayout);
    }
    // Converts the failing numeric id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is a StringTable entry followed by that name.
    throw new NullPointerException(StringTable.get(8093).concat(missingId));
  }
}
