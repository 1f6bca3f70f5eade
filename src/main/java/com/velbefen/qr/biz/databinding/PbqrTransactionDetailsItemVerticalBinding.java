/*
 * Binds a vertical transaction-details item layout: it inflates the layout or takes an existing
 * view and fetches every labelled child into final fields, so callers reach the views without
 * calling findViewById themselves. Both inflate overloads end in bind, and bind is the only place
 * that checks each child exists before calling the constructor. The root is a LinearLayout holding
 * label and value text views grouped into row layouts for amount, date, merchant ref, payer name,
 * QR ref and status. A missing child makes bind throw, naming that child's resource id.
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

import strings.StringTable;

public final class PbqrTransactionDetailsItemVerticalBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind assigns the same object to itemLayout too.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView amountLabelTextview;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final AppCompatTextView amountValueTextview;

  @NonNull
  public final AppCompatTextView dateLabelTextview;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final AppCompatTextView dateValueTextview;

  @NonNull
  public final LinearLayout duitnowQrRefLayout;

  /**
   * Not found by id: bind casts the root view itself to fill this field, so it and rootView are
   * always the same view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatTextView merchantRefLabelTextview;

  @NonNull
  public final LinearLayout merchantRefLayout;

  @NonNull
  public final AppCompatTextView merchantRefValueTextview;

  @NonNull
  public final AppCompatTextView payerNameLabelTextview;

  @NonNull
  public final LinearLayout payerNameLayout;

  @NonNull
  public final AppCompatTextView payerNameValueTextview;

  @NonNull
  public final AppCompatTextView qrRefLabelTextview;

  @NonNull
  public final AppCompatTextView qrRefValueTextview;

  @NonNull
  public final AppCompatTextView statusLabelTextview;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final AppCompatTextView statusValueTextview;

  /**
   * Only stores the references, with no lookups or null checks; bind is the path that verifies
   * every view exists before calling this.
   */
  public PbqrTransactionDetailsItemVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView amountLabelTextview, @NonNull LinearLayout amountLayout,
      @NonNull AppCompatTextView amountValueTextview, @NonNull AppCompatTextView dateLabelTextview,
      @NonNull LinearLayout dateLayout, @NonNull AppCompatTextView dateValueTextview,
      @NonNull LinearLayout duitnowQrRefLayout, @NonNull LinearLayout itemLayout,
      @NonNull AppCompatTextView merchantRefLabelTextview,
      @NonNull LinearLayout merchantRefLayout,
      @NonNull AppCompatTextView merchantRefValueTextview,
      @NonNull AppCompatTextView payerNameLabelTextview, @NonNull LinearLayout payerNameLayout,
      @NonNull AppCompatTextView payerNameValueTextview,
      @NonNull AppCompatTextView qrRefLabelTextview, @NonNull AppCompatTextView qrRefValueTextview,
      @NonNull AppCompatTextView statusLabelTextview, @NonNull LinearLayout statusLayout,
      @NonNull AppCompatTextView statusValueTextview) {
    this.rootView = rootView;
    this.amountLabelTextview = amountLabelTextview;
    this.amountLayout = amountLayout;
    this.amountValueTextview = amountValueTextview;
    this.dateLabelTextview = dateLabelTextview;
    this.dateLayout = dateLayout;
    this.dateValueTextview = dateValueTextview;
    this.duitnowQrRefLayout = duitnowQrRefLayout;
    this.itemLayout = itemLayout;
    this.merchantRefLabelTextview = merchantRefLabelTextview;
    this.merchantRefLayout = merchantRefLayout;
    this.merchantRefValueTextview = merchantRefValueTextview;
    this.payerNameLabelTextview = payerNameLabelTextview;
    this.payerNameLayout = payerNameLayout;
    this.payerNameValueTextview = payerNameValueTextview;
    this.qrRefLabelTextview = qrRefLabelTextview;
    this.qrRefValueTextview = qrRefValueTextview;
    this.statusLabelTextview = statusLabelTextview;
    this.statusLayout = statusLayout;
    this.statusValueTextview = statusValueTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbqrTransactionDetailsItemVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated view stays detached, and the inflater gets no parent from
    // which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrTransactionDetailsItemVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent is only used for layout params.
    // Attaching happens below at most once. When attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pbqr_transaction_details_item_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh view is still checked child by child, so a layout missing any expected id fails
    // here rather than later.
    return bind(root);
  }

  @NonNull
  public static PbqrTransactionDetailsItemVerticalBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing ends the lookup with its id.
    int id;
    // Each failed check breaks out with id still holding the id just looked up, and the only other
    // way out is the return at the end. Code after the block therefore runs only when a view is
    // missing. The lookup order decides which id is reported when several are absent. For example,
    // if date_layout and status_layout are both missing, the loop stops at date_layout and that is
    // the one named.
    missingId: {
      id = R.id.amount_label_textview;
      AppCompatTextView amountLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelTextview == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amount_value_textview;
      AppCompatTextView amountValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (amountValueTextview == null) {
        break missingId;
      }

      id = R.id.date_label_textview;
      AppCompatTextView dateLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelTextview == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_value_textview;
      AppCompatTextView dateValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateValueTextview == null) {
        break missingId;
      }

      id = R.id.duitnow_qr_ref_layout;
      LinearLayout duitnowQrRefLayout = ViewBindings.findChildViewById(rootView, id);
      if (duitnowQrRefLayout == null) {
        break missingId;
      }

      // Takes the root rather than searching for it, because findChildViewById looks only beneath
      // the root. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.merchant_ref_label_textview;
      AppCompatTextView merchantRefLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (merchantRefLabelTextview == null) {
        break missingId;
      }

      id = R.id.merchant_ref_layout;
      LinearLayout merchantRefLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantRefLayout == null) {
        break missingId;
      }

      id = R.id.merchant_ref_value_textview;
      AppCompatTextView merchantRefValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (merchantRefValueTextview == null) {
        break missingId;
      }

      id = R.id.payer_name_label_textview;
      AppCompatTextView payerNameLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (payerNameLabelTextview == null) {
        break missingId;
      }

      id = R.id.payer_name_layout;
      LinearLayout payerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (payerNameLayout == null) {
        break missingId;
      }

      id = R.id.payer_name_value_textview;
      AppCompatTextView payerNameValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (payerNameValueTextview == null) {
        break missingId;
      }

      id = R.id.qr_ref_label_textview;
      AppCompatTextView qrRefLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (qrRefLabelTextview == null) {
        break missingId;
      }

      id = R.id.qr_ref_value_textview;
      AppCompatTextView qrRefValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (qrRefValueTextview == null) {
        break missingId;
      }

      id = R.id.status_label_textview;
      AppCompatTextView statusLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (statusLabelTextview == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_value_textview;
      AppCompatTextView statusValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (statusValueTextview == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root is cast again for the rootView
      // field.
      return new PbqrTransactionDetailsItemVerticalBinding((LinearLayout) rootView,
          amountLabelTextview, amountLayout, amountValueTextview, dateLabelTextview, dateLayout,
          dateValueTextview, duitnowQrRefLayout, itemLayout, merchantRefLabelTextview,
          merchantRefLayout, merchantRefValueTextview, payerNameLabelTextview, payerNameLayout,
          payerNameValueTextview, qrRefLabelTextview, qrRefValueTextview, statusLabelTextview,
          statusLayout, statusValueTextview);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // date_layout is reported with a name ending in id/date_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringTable entry followed directly by the resource name, with no
    // separator added here.
    throw new NullPointerException(StringTable.get(11962).concat(missingId));
  }
}
