/*
 * Binds one transaction row's views (amount, date, merchant name and a status area) to typed final
 * fields. inflate builds the row from fragment_trx_item_no_shadow and calls bind, which finds four
 * children in order and casts the root. A missing child raises a NullPointerException naming that
 * resource.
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

public final class FragmentTrxItemNoShadowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView amountTextview;

  @NonNull
  public final AppCompatTextView dateTextview;

  /**
   * Same object as rootView, because bind casts the root into it instead of looking it up.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatTextView merchantNameTextview;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final AppCompatTextView statusTextview;

  public FragmentTrxItemNoShadowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView amountTextview, @NonNull AppCompatTextView dateTextview,
      @NonNull LinearLayout itemLayout, @NonNull AppCompatTextView merchantNameTextview,
      @NonNull LinearLayout statusLayout, @NonNull AppCompatTextView statusTextview) {
    this.rootView = rootView;
    this.amountTextview = amountTextview;
    this.dateTextview = dateTextview;
    this.itemLayout = itemLayout;
    this.merchantNameTextview = merchantNameTextview;
    this.statusLayout = statusLayout;
    this.statusTextview = statusTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrxItemNoShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row comes back detached, with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrxItemNoShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attaching is the separate addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trx_item_no_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrxItemNoShadowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing child. If amount_textview is absent, id is still
    // R.id.amount_textview at the break and no other lookup runs.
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

      // Cast placed between lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only after the amount and date views have been found.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.merchant_name_textview;
      AppCompatTextView merchantNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameTextview == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_textview;
      AppCompatTextView statusTextview = ViewBindings.findChildViewById(rootView, id);
      if (statusTextview == null) {
        break missingId;
      }

      return new FragmentTrxItemNoShadowBinding((LinearLayout) rootView, amountTextview,
          dateTextview, itemLayout, merchantNameTextview, statusLayout, statusTextview);
    }
    // Names the missing child by its full resource name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.getString(6370).concat(missingId));
  }
}
