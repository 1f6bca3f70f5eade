/*
 * Binds the pbqr_trx_details_v1 layout: a ConstraintLayout root with two guidelines, a GifView, a
 * title, a RecyclerView for transaction detail rows, and a button area with a close button.
 * inflate reads the layout and bind resolves ten children by id before calling the constructor. A
 * missing child makes bind throw with that child's resource name instead of returning a partial
 * binding. The root is kept only in rootLayout; no second field aliases it.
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

import stringres.StringTable;

public final class PbqrTrxDetailsV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatButton closeButton;

  /**
   * Plain View references, so only the general View API applies to them through this binding.
   */
  @NonNull
  public final View closeViewOne;

  @NonNull
  public final View closeViewTwo;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * bind does no setup on this view; configuring what it shows is left to whoever holds the
   * binding.
   */
  @NonNull
  public final GifView gifView;

  /**
   * A Guideline draws nothing, yet bind still requires both guideline ids to exist before it will
   * return a binding.
   */
  @NonNull
  public final Guideline horizontalOne;

  @NonNull
  public final Guideline horizontalTwo;

  @NonNull
  public final AppCompatTextView titleTextview;

  /**
   * Only the list view is held. Adapter and layout manager are not set by the binding, and a
   * RecyclerView without a layout manager lays out no rows.
   */
  @NonNull
  public final RecyclerView transactionDetailsRecyclerview;

  /**
   * Stores the references without checks; bind is what verifies each one exists.
   */
  public PbqrTrxDetailsV1Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout buttonLayout, @NonNull AppCompatButton closeButton,
      @NonNull View closeViewOne, @NonNull View closeViewTwo,
      @NonNull LinearLayout contentLayout, @NonNull GifView gifView,
      @NonNull Guideline horizontalOne, @NonNull Guideline horizontalTwo,
      @NonNull AppCompatTextView titleTextview,
      @NonNull RecyclerView transactionDetailsRecyclerview) {
    this.rootLayout = rootLayout;
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.closeViewOne = closeViewOne;
    this.closeViewTwo = closeViewTwo;
    this.contentLayout = contentLayout;
    this.gifView = gifView;
    this.horizontalOne = horizontalOne;
    this.horizontalTwo = horizontalTwo;
    this.titleTextview = titleTextview;
    this.transactionDetailsRecyclerview = transactionDetailsRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PbqrTrxDetailsV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrTrxDetailsV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachment is done by addView, so root is
    // the ConstraintLayout itself.
    View root = inflater.inflate(R.layout.pbqr_trx_details_v1, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrTrxDetailsV1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is written before every lookup so that, at a break, it holds the first missing view.
    // Example: if gif_view is absent, the five earlier checks pass and the message names gif_view.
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

      id = R.id.close_view_one;
      View closeViewOne = ViewBindings.findChildViewById(rootView, id);
      if (closeViewOne == null) {
        break missingId;
      }

      id = R.id.close_view_two;
      View closeViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (closeViewTwo == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      // The root is the only view not found by id. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new PbqrTrxDetailsV1Binding((ConstraintLayout) rootView, buttonLayout, closeButton,
          closeViewOne, closeViewTwo, contentLayout, gifView, horizontalOne, horizontalTwo,
          titleTextview, transactionDetailsRecyclerview);
    }
    // Resolves the id left at the break to its resource name; every break happens after id is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string-table text for key 12264 followed by that resource name.
    throw new NullPointerException(StringTable.get(12264).concat(missingId));
  }
}
