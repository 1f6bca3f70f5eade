/*
 * Holds typed references to every view of the pbqr_transaction_details_lr_item layout, so a caller
 * can fill one transaction-details row without repeated lookups. Either inflate overload reads the
 * layout and hands the resulting tree to bind. bind resolves each child by id in a fixed order and
 * passes them all to the constructor; it also works on a tree that was inflated elsewhere. The
 * fields are final and set once, so the binding stays tied to the tree it was built from. If a
 * required child is absent, bind throws rather than return a partial binding.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class PbqrTransactionDetailsLrItemBinding implements ViewBinding {
  /**
   * Same object as itemLayout, because bind passes the root view into both parameters; getRoot
   * returns this one.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The border views are stored as plain View, so only the general View API such as visibility
   * applies to them through this binding.
   */
  @NonNull
  public final View border;

  @NonNull
  public final View borderfive;

  @NonNull
  public final View borderfour;

  @NonNull
  public final View bordersix;

  @NonNull
  public final View borderthree;

  /**
   * Each row is a label text view and a value text view, next to a LinearLayout field; the binding
   * only holds them and sets no text itself.
   */
  @NonNull
  public final AppCompatTextView dateLabelTextview;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final AppCompatTextView dateValueTextview;

  @NonNull
  public final LinearLayout duitnowQrBizLayout;

  @NonNull
  public final AppCompatTextView duitnowRefLabelTextview;

  @NonNull
  public final LinearLayout duitnowRefLayout;

  @NonNull
  public final AppCompatTextView duitnowRefValueTextview;

  @NonNull
  public final AppCompatImageView iconMethod;

  /**
   * Not found by id: bind casts the root view itself into this field, so for bindings built by
   * bind it is identical to rootLayout.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatTextView merchantRefLabelTextview;

  @NonNull
  public final LinearLayout merchantRefNoLayout;

  @NonNull
  public final AppCompatTextView merchantRefValueTextview;

  @NonNull
  public final AppCompatTextView payerNameLabelTextview;

  @NonNull
  public final LinearLayout payerNameLayout;

  @NonNull
  public final AppCompatTextView payerNameValueTextview;

  @NonNull
  public final AppCompatTextView qrBizLabelTextview;

  @NonNull
  public final AppCompatTextView qrBizValueTextview;

  @NonNull
  public final AppCompatTextView transactionMethodLabelTextview;

  @NonNull
  public final LinearLayout transactionMethodLayout;

  @NonNull
  public final AppCompatTextView transactionMethodValueTextview;

  /**
   * Assigns each argument as given, with no lookup or null check; bind is the path that verifies
   * every view exists before calling this.
   */
  public PbqrTransactionDetailsLrItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull View border, @NonNull View borderfive, @NonNull View borderfour,
      @NonNull View bordersix, @NonNull View borderthree,
      @NonNull AppCompatTextView dateLabelTextview, @NonNull LinearLayout dateLayout,
      @NonNull AppCompatTextView dateValueTextview, @NonNull LinearLayout duitnowQrBizLayout,
      @NonNull AppCompatTextView duitnowRefLabelTextview, @NonNull LinearLayout duitnowRefLayout,
      @NonNull AppCompatTextView duitnowRefValueTextview, @NonNull AppCompatImageView iconMethod,
      @NonNull LinearLayout itemLayout, @NonNull AppCompatTextView merchantRefLabelTextview,
      @NonNull LinearLayout merchantRefNoLayout,
      @NonNull AppCompatTextView merchantRefValueTextview,
      @NonNull AppCompatTextView payerNameLabelTextview, @NonNull LinearLayout payerNameLayout,
      @NonNull AppCompatTextView payerNameValueTextview,
      @NonNull AppCompatTextView qrBizLabelTextview, @NonNull AppCompatTextView qrBizValueTextview,
      @NonNull AppCompatTextView transactionMethodLabelTextview,
      @NonNull LinearLayout transactionMethodLayout,
      @NonNull AppCompatTextView transactionMethodValueTextview) {
    this.rootLayout = rootLayout;
    this.border = border;
    this.borderfive = borderfive;
    this.borderfour = borderfour;
    this.bordersix = bordersix;
    this.borderthree = borderthree;
    this.dateLabelTextview = dateLabelTextview;
    this.dateLayout = dateLayout;
    this.dateValueTextview = dateValueTextview;
    this.duitnowQrBizLayout = duitnowQrBizLayout;
    this.duitnowRefLabelTextview = duitnowRefLabelTextview;
    this.duitnowRefLayout = duitnowRefLayout;
    this.duitnowRefValueTextview = duitnowRefValueTextview;
    this.iconMethod = iconMethod;
    this.itemLayout = itemLayout;
    this.merchantRefLabelTextview = merchantRefLabelTextview;
    this.merchantRefNoLayout = merchantRefNoLayout;
    this.merchantRefValueTextview = merchantRefValueTextview;
    this.payerNameLabelTextview = payerNameLabelTextview;
    this.payerNameLayout = payerNameLayout;
    this.payerNameValueTextview = payerNameValueTextview;
    this.qrBizLabelTextview = qrBizLabelTextview;
    this.qrBizValueTextview = qrBizValueTextview;
    this.transactionMethodLabelTextview = transactionMethodLabelTextview;
    this.transactionMethodLayout = transactionMethodLayout;
    this.transactionMethodValueTextview = transactionMethodValueTextview;
  }

  /**
   * Returns the top view of the bound tree, which bind takes from its rootView argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to generate layout
   * params from.
   */
  @NonNull
  public static PbqrTransactionDetailsLrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrTransactionDetailsLrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as attachToRoot even when a parent is given, so the parent only supplies layout
    // params. The inflated row itself comes back as root, rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.pbqr_transaction_details_lr_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding here resolves all child references, so a layout missing an id fails at inflate time
    // rather than on later use.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in sequence. The first lookup that returns null
   * stops the search and the method throws, so a returned binding has every field set. Example: if
   * date_layout is absent, the five border checks and the date label check pass, and id holds
   * R.id.date_layout at the break. The exception then names that resource.
   */
  @NonNull
  public static PbqrTransactionDetailsLrItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step writes id before its lookup, so when a break occurs id names exactly the view that
    // failed. Writing it after the lookup would report the previous view's id instead.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.borderfive;
      View borderfive = ViewBindings.findChildViewById(rootView, id);
      if (borderfive == null) {
        break missingId;
      }

      id = R.id.borderfour;
      View borderfour = ViewBindings.findChildViewById(rootView, id);
      if (borderfour == null) {
        break missingId;
      }

      id = R.id.bordersix;
      View bordersix = ViewBindings.findChildViewById(rootView, id);
      if (bordersix == null) {
        break missingId;
      }

      id = R.id.borderthree;
      View borderthree = ViewBindings.findChildViewById(rootView, id);
      if (borderthree == null) {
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

      id = R.id.duitnow_qr_biz_layout;
      LinearLayout duitnowQrBizLayout = ViewBindings.findChildViewById(rootView, id);
      if (duitnowQrBizLayout == null) {
        break missingId;
      }

      id = R.id.duitnow_ref_label_textview;
      AppCompatTextView duitnowRefLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (duitnowRefLabelTextview == null) {
        break missingId;
      }

      id = R.id.duitnow_ref_layout;
      LinearLayout duitnowRefLayout = ViewBindings.findChildViewById(rootView, id);
      if (duitnowRefLayout == null) {
        break missingId;
      }

      id = R.id.duitnow_ref_value_textview;
      AppCompatTextView duitnowRefValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (duitnowRefValueTextview == null) {
        break missingId;
      }

      id = R.id.icon_method;
      AppCompatImageView iconMethod = ViewBindings.findChildViewById(rootView, id);
      if (iconMethod == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. A rootView that is not a LinearLayout throws
      // ClassCastException here, not the missing-view exception.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // From here the lookups continue in the same order as the constructor parameters, so a new
      // view must be added both as a lookup and in the constructor call.
      id = R.id.merchant_ref_label_textview;
      AppCompatTextView merchantRefLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (merchantRefLabelTextview == null) {
        break missingId;
      }

      id = R.id.merchant_ref_no_layout;
      LinearLayout merchantRefNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantRefNoLayout == null) {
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

      id = R.id.qr_biz_label_textview;
      AppCompatTextView qrBizLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (qrBizLabelTextview == null) {
        break missingId;
      }

      id = R.id.qr_biz_value_textview;
      AppCompatTextView qrBizValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (qrBizValueTextview == null) {
        break missingId;
      }

      id = R.id.transaction_method_label_textview;
      AppCompatTextView transactionMethodLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (transactionMethodLabelTextview == null) {
        break missingId;
      }

      id = R.id.transaction_method_layout;
      LinearLayout transactionMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionMethodLayout == null) {
        break missingId;
      }

      id = R.id.transaction_method_value_textview;
      AppCompatTextView transactionMethodValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (transactionMethodValueTextview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for rootLayout, which is
      // why rootLayout and itemLayout hold the same object.
      return new PbqrTransactionDetailsLrItemBinding((LinearLayout) rootView, border, borderfive,
          borderfour, bordersix, borderthree, dateLabelTextview, dateLayout, dateValueTextview,
          duitnowQrBizLayout, duitnowRefLabelTextview, duitnowRefLayout, duitnowRefValueTextview,
          iconMethod, itemLayout, merchantRefLabelTextview, merchantRefNoLayout,
          merchantRefValueTextview, payerNameLabelTextview, payerNameLayout, payerNameValueTextview,
          qrBizLabelTextview, qrBizValueTextview, transactionMethodLabelTextview,
          transactionMethodLayout, transactionMethodValueTextview);
    }
    // Converts the numeric id left at the break into its resource name for the message. id is
    // always assigned at this point, because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string-table text for key 5105 followed by the resource name. Throwing
    // keeps the NonNull contract of the return value.
    throw new NullPointerException(StringTable.get(5105).concat(missingId));
  }
}
