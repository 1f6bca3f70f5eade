/*
 * Binds the dashboard transaction item layout, whose root is a CardView, to typed references for
 * its amount, date, merchant name and status views. A caller either inflates the layout through
 * inflate, which then calls bind, or passes an already inflated view to bind. bind looks up each
 * child by id and builds the holder only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the missing resource.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import strings.StringTable;

public final class FragmentDashboardTrxItemShadowBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatTextView amountTextview;

  @NonNull
  public final AppCompatTextView dateTextview;

  /**
   * Holds the same view object as root, because bind passes the root view for both arguments.
   */
  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final AppCompatTextView merchantNameTextview;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final AppCompatTextView statusTextview;

  public FragmentDashboardTrxItemShadowBinding(@NonNull CardView root,
      @NonNull AppCompatTextView amountTextview, @NonNull AppCompatTextView dateTextview,
      @NonNull CardView itemLayout, @NonNull AppCompatTextView merchantNameTextview,
      @NonNull LinearLayout statusLayout, @NonNull AppCompatTextView statusTextview) {
    this.root = root;
    this.amountTextview = amountTextview;
    this.dateTextview = dateTextview;
    this.itemLayout = itemLayout;
    this.merchantNameTextview = merchantNameTextview;
    this.statusLayout = statusLayout;
    this.statusTextview = statusTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDashboardTrxItemShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardTrxItemShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching so that the view can be added explicitly below.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_dashboard_trx_item_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardTrxItemShadowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // Each step assigns id before searching, so when the block is left early, id names the view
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

      // The root view is cast rather than searched for. A root that is not a CardView fails here
      // with a ClassCastException instead of the missing-id error.
      CardView itemLayout = (CardView) rootView;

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

      return new FragmentDashboardTrxItemShadowBinding((CardView) rootView, amountTextview,
          dateTextview, itemLayout, merchantNameTextview, statusLayout, statusTextview);
    }
    // getResourceName turns the failed id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a prefix taken from StringTable with the resource name appended.
    throw new NullPointerException(StringTable.get(3540).concat(missingId));
  }
}
