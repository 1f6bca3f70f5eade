/*
 * Holds references to the views of the transaction_history_four_days item, whose root is a
 * CardView. The inflate overloads inflate the layout and pass it to bind, which finds each
 * required child by id in a fixed order and builds an instance only if all are found. The root is
 * cast to CardView and stored twice, as rootView and as itemLayout1. A missing child ends bind
 * with a NullPointerException naming its id.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class TransactionHistoryFourDaysBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final RelativeLayout firstLayerLayout;

  @NonNull
  public final LinearLayout innerLayout;

  /**
   * A RelativeLayout child found by R.id.itemLayout; it is a different object from itemLayout1.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * The CardView root itself, not a looked-up child, so itemLayout1 == rootView.
   */
  @NonNull
  public final CardView itemLayout1;

  @NonNull
  public final AppCompatTextView valueTextView;

  public TransactionHistoryFourDaysBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView dateTextView, @NonNull RelativeLayout firstLayerLayout,
      @NonNull LinearLayout innerLayout, @NonNull RelativeLayout itemLayout,
      @NonNull CardView itemLayout1, @NonNull AppCompatTextView valueTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.firstLayerLayout = firstLayerLayout;
    this.innerLayout = innerLayout;
    this.itemLayout = itemLayout;
    this.itemLayout1 = itemLayout1;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryFourDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryFourDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_history_four_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryFourDaysBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup is what the throw reports.
    int id;
    // A null lookup breaks to the throw; only when all four children are found does the return
    // run.
    missingId: {
      id = R.id.dateTextView;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.firstLayerLayout;
      RelativeLayout firstLayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayerLayout == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // Unchecked cast with id unchanged: a root that is not a CardView throws ClassCastException
      // instead of the named-id exception.
      CardView itemLayout1 = (CardView) rootView;

      id = R.id.valueTextView;
      AppCompatTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new TransactionHistoryFourDaysBinding((CardView) rootView, dateTextView,
          firstLayerLayout, innerLayout, itemLayout, itemLayout1, valueTextView);
    }
    // Turns the failing id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a StringTable entry followed by that name.
    throw new NullPointerException(StringTable.get(4494).concat(missingId));
  }
}
