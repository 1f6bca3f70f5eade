/*
 * Binds one row layout of transaction details to typed fields, one for each label, value and
 * sub-layout, plus six guidelines. inflate inflates the row without attaching it, attaches it
 * manually if asked, and passes the root to bind. bind resolves twenty-four children by id in a
 * fixed order and builds the binding only when every one is present. The first absent child ends
 * the search with an exception naming its resource. The root must be a LinearLayout. It is stored
 * twice, as rootView and as itemLayout, and is cast rather than looked up.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class PbqrTransactionDetailsItemBinding implements ViewBinding {
  /**
   * Same object as itemLayout. getRoot returns this field.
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
   * The six guidelines are required like the other children. A layout without any one of them
   * makes bind throw, even though nothing in this class reads their positions.
   */
  @NonNull
  public final Guideline gl1CenterVertical;

  @NonNull
  public final Guideline gl2CenterVertical;

  @NonNull
  public final Guideline gl3CenterVertical;

  @NonNull
  public final Guideline gl4CenterVertical;

  @NonNull
  public final Guideline gl5CenterVertical;

  @NonNull
  public final Guideline gl6CenterVertical;

  /**
   * Not found by id. bind assigns the cast root here, so this field and rootView refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatTextView payerBankLabelTextview;

  @NonNull
  public final LinearLayout payerBankLayout;

  @NonNull
  public final AppCompatTextView payerBankValueTextview;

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
   * Stores each view as passed, with no null or identity checks. Callers other than bind must pass
   * the same root for rootView and itemLayout to keep the two fields consistent.
   */
  public PbqrTransactionDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView amountLabelTextview, @NonNull LinearLayout amountLayout,
      @NonNull AppCompatTextView amountValueTextview,
      @NonNull AppCompatTextView dateLabelTextview, @NonNull LinearLayout dateLayout,
      @NonNull AppCompatTextView dateValueTextview, @NonNull LinearLayout duitnowQrRefLayout,
      @NonNull Guideline gl1CenterVertical, @NonNull Guideline gl2CenterVertical,
      @NonNull Guideline gl3CenterVertical, @NonNull Guideline gl4CenterVertical,
      @NonNull Guideline gl5CenterVertical, @NonNull Guideline gl6CenterVertical,
      @NonNull LinearLayout itemLayout, @NonNull AppCompatTextView payerBankLabelTextview,
      @NonNull LinearLayout payerBankLayout, @NonNull AppCompatTextView payerBankValueTextview,
      @NonNull AppCompatTextView payerNameLabelTextview, @NonNull LinearLayout payerNameLayout,
      @NonNull AppCompatTextView payerNameValueTextview,
      @NonNull AppCompatTextView qrRefLabelTextview,
      @NonNull AppCompatTextView qrRefValueTextview,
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
    this.gl1CenterVertical = gl1CenterVertical;
    this.gl2CenterVertical = gl2CenterVertical;
    this.gl3CenterVertical = gl3CenterVertical;
    this.gl4CenterVertical = gl4CenterVertical;
    this.gl5CenterVertical = gl5CenterVertical;
    this.gl6CenterVertical = gl6CenterVertical;
    this.itemLayout = itemLayout;
    this.payerBankLabelTextview = payerBankLabelTextview;
    this.payerBankLayout = payerBankLayout;
    this.payerBankValueTextview = payerBankValueTextview;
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
  public static PbqrTransactionDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row is created detached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrTransactionDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row's own root. With true it would return the
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.pbqr_transaction_details_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrTransactionDetailsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Every lookup assigns id first. A break therefore leaves id naming the child that failed, and
    // the code after the block turns that id into the error text.
    missingId: {
      // findChildViewById searches only below the root, so each id here must belong to a
      // descendant, not to the row view itself.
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

      // The six guideline lookups follow the same pattern. For example, if gl4_center_vertical is
      // absent, the break happens there and gl5 and gl6 are never searched.
      id = R.id.gl1_center_vertical;
      Guideline gl1CenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (gl1CenterVertical == null) {
        break missingId;
      }

      id = R.id.gl2_center_vertical;
      Guideline gl2CenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (gl2CenterVertical == null) {
        break missingId;
      }

      id = R.id.gl3_center_vertical;
      Guideline gl3CenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (gl3CenterVertical == null) {
        break missingId;
      }

      id = R.id.gl4_center_vertical;
      Guideline gl4CenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (gl4CenterVertical == null) {
        break missingId;
      }

      id = R.id.gl5_center_vertical;
      Guideline gl5CenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (gl5CenterVertical == null) {
        break missingId;
      }

      id = R.id.gl6_center_vertical;
      Guideline gl6CenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (gl6CenterVertical == null) {
        break missingId;
      }

      // The root cannot be matched by a child search, so it is cast directly. This cast runs
      // before the payer and status lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException here, even when a later child is also missing.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // The remaining eleven lookups cover payer bank, payer name, reference and status, each as
      // label, layout or value.
      id = R.id.payer_bank_label_textview;
      AppCompatTextView payerBankLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (payerBankLabelTextview == null) {
        break missingId;
      }

      id = R.id.payer_bank_layout;
      LinearLayout payerBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (payerBankLayout == null) {
        break missingId;
      }

      id = R.id.payer_bank_value_textview;
      AppCompatTextView payerBankValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (payerBankValueTextview == null) {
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

      // Reached only when all twenty-four lookups succeeded. The root is cast again for rootView,
      // which gives the same instance passed as itemLayout.
      return new PbqrTransactionDetailsItemBinding((LinearLayout) rootView, amountLabelTextview,
          amountLayout, amountValueTextview, dateLabelTextview, dateLayout, dateValueTextview,
          duitnowQrRefLayout, gl1CenterVertical, gl2CenterVertical, gl3CenterVertical,
          gl4CenterVertical, gl5CenterVertical, gl6CenterVertical, itemLayout,
          payerBankLabelTextview, payerBankLayout, payerBankValueTextview, payerNameLabelTextview,
          payerNameLayout, payerNameValueTextview, qrRefLabelTextview, qrRefValueTextview,
          statusLabelTextview, statusLayout, statusValueTextview);
    }
    // getResourceName returns the "package:type/entry" form, so a missing status value view yields
    // a name ending in ":id/status_value_textview".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a string from the shared table followed by the resource name. It is thrown as
    // NullPointerException, so callers catching that type will also catch a malformed layout.
    throw new NullPointerException(StringTable.get(10885).concat(missingId));
  }
}
