/*
 * Binds the transaction history screen layout to typed fields: its top and bottom containers, a
 * guideline, two RecyclerViews, a spinner and two text views. inflate creates the view tree and
 * delegates to bind, which looks up each child by id in field order and passes them all to the
 * constructor. The root view is stored twice, as rootView and as rootLayout, so both must refer to
 * one ConstraintLayout. Any missing id stops bind with an exception that names the resource, so
 * every public field of a returned binding is set.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class TransactionHistoryMainFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomContainerLayout;

  @NonNull
  public final Guideline dividerGuideline;

  @NonNull
  public final RecyclerView graphRecyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView salesLabelTextView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout topContainerLayout;

  @NonNull
  public final RecyclerView transactionHistoryRecyclerView;

  public TransactionHistoryMainFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomContainerLayout, @NonNull Guideline dividerGuideline,
      @NonNull RecyclerView graphRecyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView salesLabelTextView, @NonNull AppCompatSpinner spinner,
      @NonNull AppCompatTextView title, @NonNull RelativeLayout topContainerLayout,
      @NonNull RecyclerView transactionHistoryRecyclerView) {
    this.rootView = rootView;
    this.bottomContainerLayout = bottomContainerLayout;
    this.dividerGuideline = dividerGuideline;
    this.graphRecyclerView = graphRecyclerView;
    this.rootLayout = rootLayout;
    this.salesLabelTextView = salesLabelTextView;
    this.spinner = spinner;
    this.title = title;
    this.topContainerLayout = topContainerLayout;
    this.transactionHistoryRecyclerView = transactionHistoryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryMainFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned tree is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryMainFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets this call return the inflated root itself. Attaching is done separately
    // below, so bind always receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.transaction_history_main_fragment_layout, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true, and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryMainFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id naming that view. Because the lookups run
    // top to bottom, only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.bottomContainerLayout;
      RelativeLayout bottomContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerLayout == null) {
        break missingId;
      }

      id = R.id.dividerGuideline;
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      id = R.id.graphRecyclerView;
      RecyclerView graphRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (graphRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById checks only descendants.
      // If the inflated root is not a ConstraintLayout, this throws ClassCastException before any
      // later id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.salesLabelTextView;
      AppCompatTextView salesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesLabelTextView == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topContainerLayout;
      RelativeLayout topContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContainerLayout == null) {
        break missingId;
      }

      id = R.id.transactionHistoryRecyclerView;
      RecyclerView transactionHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryRecyclerView == null) {
        break missingId;
      }

      return new TransactionHistoryMainFragmentLayoutBinding((ConstraintLayout) rootView,
          bottomContainerLayout, dividerGuideline, graphRecyclerView, rootLayout,
          salesLabelTextView, spinner, title, topContainerLayout, transactionHistoryRecyclerView);
    }
    // getResourceName turns the numeric id into its readable resource name so the error shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the StringTable text followed directly by that resource name.
    throw new NullPointerException(StringTable.get(6057).concat(missingId));
  }
}
