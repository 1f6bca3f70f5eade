/*
 * Holds references to the views of the transaction_history_item_header_layout, a RelativeLayout
 * root with one date text view. bind looks up that single child and throws a NullPointerException
 * naming its id if it is absent; otherwise it builds the instance with the root stored as both
 * rootView and itemLayout. The inflate overloads inflate the layout and pass the result to bind.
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

public final class TransactionHistoryItemHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView dateTextView;

  /**
   * The root itself, not a child; bind sets itemLayout == rootView.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  public TransactionHistoryItemHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView dateTextView, @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.transaction_history_item_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryItemHeaderLayoutBinding bind(@NonNull View rootView) {
    // Only one lookup exists here, so the check throws directly without a labeled block.
    int id = R.id.dateTextView;
    AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
    if (dateTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message is a StringTable entry with the package:type/entry name of the missing id
      // appended.
      throw new NullPointerException(StringTable.get(13142).concat(missingId));
    }

    // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout itemLayout = (RelativeLayout) rootView;

    return new TransactionHistoryItemHeaderLayoutBinding((RelativeLayout) rootView, dateTextView, itemLayout);
  }
}
