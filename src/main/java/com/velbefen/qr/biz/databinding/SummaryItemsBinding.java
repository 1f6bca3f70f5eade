/*
 * Wraps the summary_items layout, one row with a transaction name and an amount, in a holder for
 * its root LinearLayout and both text views. The inflate overloads create the row and hand it to
 * bind, which resolves the two children by id. bind either returns a fully populated holder or
 * throws naming the missing id. Every field is set only after every lookup has succeeded.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

/**
 * One summary item that shows a transaction name and an amount.
 */
public final class SummaryItemsBinding implements ViewBinding {
  /**
   * Same view object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView amountValueTextView;

  @NonNull
  public final AppCompatTextView transactionName;

  public SummaryItemsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView amountValueTextView, @NonNull AppCompatTextView transactionName) {
    this.rootView = rootView;
    this.amountValueTextView = amountValueTextView;
    this.transactionName = transactionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent only shapes the root's layout params;
   * attaching happens through addView. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static SummaryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.summary_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * amountValueTextView is looked up before transactionName. If the amount view is missing, the
   * exception names it whether or not transactionName exists. A root that is not a LinearLayout
   * fails the cast with ClassCastException.
   */
  @NonNull
  public static SummaryItemsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.amountValueTextView;
      AppCompatTextView amountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountValueTextView == null) {
        break missingId;
      }

      id = R.id.transactionName;
      AppCompatTextView transactionName = ViewBindings.findChildViewById(rootView, id);
      if (transactionName == null) {
        break missingId;
      }

      return new SummaryItemsBinding((LinearLayout) rootView, amountValueTextView, transactionName);
    }
    // Appends the full resource name, for example package:id/transactionName, to the string
    // StringTable returns for this index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(3199).concat(missingId));
  }
}
