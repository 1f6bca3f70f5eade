/*
 * Holds direct references to the views of the transaction_details_fragment layout so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, which pass the new tree to bind, or hand an existing tree straight to bind.
 * bind looks up each required child by id in a fixed order and builds an instance only when all
 * are found. The first absent view stops the lookup with a NullPointerException naming its
 * resource id.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class TransactionDetailsFragmentBinding implements ViewBinding {
  /**
   * Top node of the bound tree and the value of getRoot; bind puts the same object in rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView amountTextView;

  @NonNull
  public final AppCompatTextView dateTimeLabelTextView;

  @NonNull
  public final AppCompatTextView dateTimeValueTextView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * Never looked up by id: bind casts the root itself into this field, so rootLayout == rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView statusLabelTextView;

  @NonNull
  public final AppCompatTextView statusValueTextView;

  @NonNull
  public final AppCompatTextView transactionNoLabelTextView;

  @NonNull
  public final AppCompatTextView transactionNoValueTextView;

  @NonNull
  public final AppCompatTextView transactionTypeLabelTextView;

  @NonNull
  public final AppCompatTextView transactionTypeValueTextView;

  /**
   * Performs no lookup or check of its own; only bind guarantees that every argument was actually
   * found in the tree.
   */
  public TransactionDetailsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView amountTextView, @NonNull AppCompatTextView dateTimeLabelTextView,
      @NonNull AppCompatTextView dateTimeValueTextView, @NonNull View divider,
      @NonNull RelativeLayout rootLayout, @NonNull AppCompatTextView statusLabelTextView,
      @NonNull AppCompatTextView statusValueTextView,
      @NonNull AppCompatTextView transactionNoLabelTextView,
      @NonNull AppCompatTextView transactionNoValueTextView,
      @NonNull AppCompatTextView transactionTypeLabelTextView,
      @NonNull AppCompatTextView transactionTypeValueTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.dateTimeLabelTextView = dateTimeLabelTextView;
    this.dateTimeValueTextView = dateTimeValueTextView;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.statusLabelTextView = statusLabelTextView;
    this.statusValueTextView = statusValueTextView;
    this.transactionNoLabelTextView = transactionNoLabelTextView;
    this.transactionNoValueTextView = transactionNoValueTextView;
    this.transactionTypeLabelTextView = transactionTypeLabelTextView;
    this.transactionTypeValueTextView = transactionTypeValueTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no parent from which to derive
    // the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // while addView below does any attaching. attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.transaction_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a child is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static TransactionDetailsFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the throw then reports.
    int id;
    // Each failed lookup breaks out of this block to the throw below; reaching the return inside
    // means every required view was found.
    missingId: {
      id = R.id.amountTextView;
      // Lookups run in the order listed, so the first missing one is reported. If amountTextView
      // is found but dateTimeLabelTextView is not, id still holds R.id.dateTimeLabelTextView at
      // the break and the message names it.
      AppCompatTextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.dateTimeLabelTextView;
      AppCompatTextView dateTimeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLabelTextView == null) {
        break missingId;
      }

      id = R.id.dateTimeValueTextView;
      AppCompatTextView dateTimeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeValueTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast is unguarded and id is not updated here; a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view exception.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.statusLabelTextView;
      AppCompatTextView statusLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusLabelTextView == null) {
        break missingId;
      }

      id = R.id.statusValueTextView;
      AppCompatTextView statusValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusValueTextView == null) {
        break missingId;
      }

      id = R.id.transactionNoLabelTextView;
      AppCompatTextView transactionNoLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionNoLabelTextView == null) {
        break missingId;
      }

      id = R.id.transactionNoValueTextView;
      AppCompatTextView transactionNoValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionNoValueTextView == null) {
        break missingId;
      }

      id = R.id.transactionTypeLabelTextView;
      AppCompatTextView transactionTypeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeLabelTextView == null) {
        break missingId;
      }

      id = R.id.transactionTypeValueTextView;
      AppCompatTextView transactionTypeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeValueTextView == null) {
        break missingId;
      }

      return new TransactionDetailsFragmentBinding((RelativeLayout) rootView, amountTextView,
          dateTimeLabelTextView, dateTimeValueTextView, divider, rootLayout, statusLabelTextView,
          statusValueTextView, transactionNoLabelTextView, transactionNoValueTextView,
          transactionTypeLabelTextView, transactionTypeValueTextView);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Message is a StringTable entry with the resource name appended.
    throw new NullPointerException(StringTable.get(11290).concat(missingId));
  }
}
