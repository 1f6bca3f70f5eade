/*
 * Binds one row of the fragment_transaction_history_item layout: four text views found by id plus
 * the ConstraintLayout root, which also serves as itemLayout. Both inflate overloads feed their
 * root to bind. bind checks each child in order and throws a NullPointerException naming the first
 * id it cannot find. On success it returns an immutable binding in which rootView and itemLayout
 * are the same object.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import strings.StringTable;

public final class FragmentTransactionHistoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountTextview;

  @NonNull
  public final AppCompatTextView dateTextview;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView merchantNameTextview;

  @NonNull
  public final AppCompatTextView statusTextview;

  /**
   * When built through bind, itemLayout and rootView are the same instance, so a listener or style
   * set on either one affects the whole row.
   */
  public FragmentTransactionHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountTextview, @NonNull AppCompatTextView dateTextview,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatTextView merchantNameTextview,
      @NonNull AppCompatTextView statusTextview) {
    this.rootView = rootView;
    this.amountTextview = amountTextview;
    this.dateTextview = dateTextview;
    this.itemLayout = itemLayout;
    this.merchantNameTextview = merchantNameTextview;
    this.statusTextview = statusTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent supplies layout params, and attachToParent
    // true needs that parent for addView.
    View root = inflater.inflate(R.layout.fragment_transaction_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup records its id before searching, so a break leaves id on the first missing
    // child. The itemLayout step does no lookup and cannot break.
    missingId: {
      id = R.id.amount_textview;
      AppCompatTextView amountTextview = ViewBindings.findChildViewById(rootView, id);
      if (amountTextview == null) {
        break missingId;
      }

      id = R.id.date_textview;
      AppCompatTextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      // The item layout is the root view itself.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // id still holds the date_textview id across the itemLayout step, but nothing there can
      // break, and it is overwritten here before the next possible failure.
      id = R.id.merchant_name_textview;
      AppCompatTextView merchantNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameTextview == null) {
        break missingId;
      }

      id = R.id.status_textview;
      AppCompatTextView statusTextview = ViewBindings.findChildViewById(rootView, id);
      if (statusTextview == null) {
        break missingId;
      }

      // Both root arguments come from the same cast; a root that is not a ConstraintLayout throws
      // ClassCastException at the earlier itemLayout cast.
      return new FragmentTransactionHistoryItemBinding((ConstraintLayout) rootView, amountTextview,
          dateTextview, itemLayout, merchantNameTextview, statusTextview);
    }
    // Resolves the failing id to its resource name and appends it to a message fetched from
    // StringTable by index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.getString(10072).concat(missingId));
  }
}
