/*
 * Wraps one dashboard transaction card and gives typed access to its amount, date, merchant name
 * and status text views and to the card itself. Both inflate forms load the card layout and pass
 * the root to bind. bind resolves the four text views and throws a NullPointerException naming the
 * first one absent. The fields are fixed once the binding is constructed.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import strings.StringTable;

public final class FragmentDashboardTrxItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView amountTextview;

  @NonNull
  public final AppCompatTextView dateTextview;

  /**
   * The same CardView object as rootView, taken in bind by casting the root.
   */
  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final AppCompatTextView merchantNameTextview;

  @NonNull
  public final AppCompatTextView statusTextview;

  public FragmentDashboardTrxItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView amountTextview, @NonNull AppCompatTextView dateTextview,
      @NonNull CardView itemLayout, @NonNull AppCompatTextView merchantNameTextview,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardTrxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardTrxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that only the explicit addView below adds the card; parent still
    // provides layout params, and attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_dashboard_trx_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardTrxItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the message after the block can name the view
      // that was not found.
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

      // Cast between the lookups: a missing amount or date view is reported first, but a root that
      // is not a CardView throws a ClassCastException here before merchant name and status are
      // checked.
      CardView itemLayout = (CardView) rootView;

      id = R.id.merchant_name_textview;
      AppCompatTextView merchantNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameTextview == null) {
        break missingId;
      }

      id = R.id.status_textview;
      // This is the last required child; once it is found, the instance is built from the root and
      // the four text views.
      AppCompatTextView statusTextview = ViewBindings.findChildViewById(rootView, id);
      if (statusTextview == null) {
        break missingId;
      }

      return new FragmentDashboardTrxItemBinding((CardView) rootView, amountTextview, dateTextview,
          itemLayout, merchantNameTextview, statusTextview);
    }
    // For example, with amount, date and merchant name present but no status view, id holds
    // R.id.status_textview, and its full resource name follows the table prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(13123).concat(missingId));
  }
}
