/*
 * Binds the transaction summary screen's views, including a tab layout, two recycler views,
 * guidelines and text labels, to typed final fields. inflate creates the tree from
 * fragment_transaction_summary_layout and passes its root to bind. bind looks up nine children in
 * order, casting the root only when it constructs the result. A missing child aborts binding with
 * a NullPointerException that names it. Unlike the other screens, the root is kept only in
 * rootView, with no second field for it.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class FragmentTransactionSummaryLayoutBinding implements ViewBinding {
  /**
   * The only field holding the root; there is no separate rootLayout field in this binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomContainerLayout;

  @NonNull
  public final TabLayout dateStatementLayout;

  @NonNull
  public final Guideline dividerGuideline;

  @NonNull
  public final Guideline dividerGuideline9;

  @NonNull
  public final RecyclerView graphRecyclerView;

  @NonNull
  public final AppCompatTextView salesLabelTextView;

  /**
   * Its id comes from androidx.media.R, while every other field here uses the app's own R class.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout topContainerLayout;

  @NonNull
  public final RecyclerView transactionHistoryRecyclerView;

  /**
   * Stores the nine children and the root as given, without checking them.
   */
  public FragmentTransactionSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomContainerLayout, @NonNull TabLayout dateStatementLayout,
      @NonNull Guideline dividerGuideline, @NonNull Guideline dividerGuideline9,
      @NonNull RecyclerView graphRecyclerView, @NonNull AppCompatTextView salesLabelTextView,
      @NonNull AppCompatTextView title, @NonNull RelativeLayout topContainerLayout,
      @NonNull RecyclerView transactionHistoryRecyclerView) {
    this.rootView = rootView;
    this.bottomContainerLayout = bottomContainerLayout;
    this.dateStatementLayout = dateStatementLayout;
    this.dividerGuideline = dividerGuideline;
    this.dividerGuideline9 = dividerGuideline9;
    this.graphRecyclerView = graphRecyclerView;
    this.salesLabelTextView = salesLabelTextView;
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
  public static FragmentTransactionSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and without container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below does it, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transaction_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionSummaryLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so the failure path can name it.
    int id;
    // A null from any lookup breaks out to the throw below. If graphRecyclerView and title are
    // both missing, the search stops at graphRecyclerView, the fifth lookup, and the later title
    // lookup never runs.
    missingId: {
      id = R.id.bottomContainerLayout;
      RelativeLayout bottomContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerLayout == null) {
        break missingId;
      }

      id = R.id.date_statement_layout;
      TabLayout dateStatementLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateStatementLayout == null) {
        break missingId;
      }

      id = R.id.dividerGuideline;
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      id = R.id.dividerGuideline_9;
      Guideline dividerGuideline9 = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline9 == null) {
        break missingId;
      }

      id = R.id.graphRecyclerView;
      RecyclerView graphRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (graphRecyclerView == null) {
        break missingId;
      }

      id = R.id.salesLabelTextView;
      AppCompatTextView salesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesLabelTextView == null) {
        break missingId;
      }

      // Uses the androidx.media resource class for this one id, so binding looks for whichever
      // child carries that id value.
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

      // The root is cast only here, after all nine children are found, so a root of the wrong type
      // is detected last, as a ClassCastException.
      return new FragmentTransactionSummaryLayoutBinding((ConstraintLayout) rootView,
          bottomContainerLayout, dateStatementLayout, dividerGuideline, dividerGuideline9,
          graphRecyclerView, salesLabelTextView, title, topContainerLayout,
          transactionHistoryRecyclerView);
    }
    // Resolves the failing id to its full resource name and appends it to the StringTable message
    // before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.getString(5920).concat(missingId));
  }
}
