/*
 * Binds a transaction-details screen whose ConstraintLayout root holds a button row with a close
 * button, a GifView, a title, two guidelines and a RecyclerView for the detail rows. The two
 * inflate overloads create the view and pass it to bind. bind confirms each child exists before
 * building the binding, and the binding then exposes the views as final fields.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.custom_views.GifView;
import com.velbefen.qr.biz.release.R;

import strings.StringTable;

public final class PbqrTransactionDetailsLrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatButton closeButton;

  /**
   * Custom view type from this app's custom_views package, looked up like the platform views.
   */
  @NonNull
  public final GifView gifView;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing; it
   * still needs its id in the layout, or bind fails.
   */
  @NonNull
  public final Guideline horizontalOne;

  @NonNull
  public final Guideline horizontalTwo;

  @NonNull
  public final AppCompatTextView titleTextview;

  @NonNull
  public final RecyclerView transactionDetailsRecyclerview;

  public PbqrTransactionDetailsLrBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull AppCompatButton closeButton,
      @NonNull GifView gifView, @NonNull Guideline horizontalOne, @NonNull Guideline horizontalTwo,
      @NonNull AppCompatTextView titleTextview,
      @NonNull RecyclerView transactionDetailsRecyclerview) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.gifView = gifView;
    this.horizontalOne = horizontalOne;
    this.horizontalTwo = horizontalTwo;
    this.titleTextview = titleTextview;
    this.transactionDetailsRecyclerview = transactionDetailsRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbqrTransactionDetailsLrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrTransactionDetailsLrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachment is done by addView rather than the inflater, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pbqr_transaction_details_lr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrTransactionDetailsLrBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing ends the lookup with its id.
    int id;
    // A break leaves id set to the first child that was not found, which the code after the block
    // reports. The return inside the block is the only success path.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gif_view;
      GifView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.horizontal_one;
      Guideline horizontalOne = ViewBindings.findChildViewById(rootView, id);
      if (horizontalOne == null) {
        break missingId;
      }

      id = R.id.horizontal_two;
      Guideline horizontalTwo = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTwo == null) {
        break missingId;
      }

      id = R.id.title_textview;
      AppCompatTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.transaction_details_recyclerview;
      RecyclerView transactionDetailsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PbqrTransactionDetailsLrBinding((ConstraintLayout) rootView, buttonLayout,
          closeButton, gifView, horizontalOne, horizontalTwo, titleTextview,
          transactionDetailsRecyclerview);
    }
    // Converts the id to its full resource name, for example one ending in id/gif_view when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a StringTable entry with the name appended directly.
    throw new NullPointerException(StringTable.get(13231).concat(missingId));
  }
}
