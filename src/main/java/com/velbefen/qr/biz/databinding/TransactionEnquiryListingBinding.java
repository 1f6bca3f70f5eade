/*
 * Holds references to the views of one transaction_enquiry_listing row, including separate success
 * and fail text views and a status area. The inflate overloads inflate that layout and delegate to
 * bind, which finds each required child by id in a fixed order. The root is not looked up; it is
 * cast to RelativeLayout and used both as rootView and as parentItem. If any child is absent, bind
 * reports the first missing id through a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class TransactionEnquiryListingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field and id keep the spelling dateTimeTextVIew; bind looks up R.id.dateTimeTextVIew under
   * exactly that name.
   */
  @NonNull
  public final AppCompatTextView dateTimeTextVIew;

  @NonNull
  public final AppCompatTextView failTextView;

  @NonNull
  public final RelativeLayout firstLayerLayout;

  @NonNull
  public final AppCompatTextView hostTraceTextView;

  @NonNull
  public final LinearLayout innerLayout;

  /**
   * The root view itself, not a child; bind casts rootView into it, so parentItem == rootView.
   */
  @NonNull
  public final RelativeLayout parentItem;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final AppCompatTextView successTextView;

  @NonNull
  public final AppCompatTextView transactionMessageTextView;

  @NonNull
  public final AppCompatTextView valueTextView;

  /**
   * Assigns the arguments as given; validity of each comes from bind's lookups.
   */
  public TransactionEnquiryListingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView dateTimeTextVIew, @NonNull AppCompatTextView failTextView,
      @NonNull RelativeLayout firstLayerLayout, @NonNull AppCompatTextView hostTraceTextView,
      @NonNull LinearLayout innerLayout, @NonNull RelativeLayout parentItem,
      @NonNull RelativeLayout statusLayout, @NonNull AppCompatTextView successTextView,
      @NonNull AppCompatTextView transactionMessageTextView,
      @NonNull AppCompatTextView valueTextView) {
    this.rootView = rootView;
    this.dateTimeTextVIew = dateTimeTextVIew;
    this.failTextView = failTextView;
    this.firstLayerLayout = firstLayerLayout;
    this.hostTraceTextView = hostTraceTextView;
    this.innerLayout = innerLayout;
    this.parentItem = parentItem;
    this.statusLayout = statusLayout;
    this.successTextView = successTextView;
    this.transactionMessageTextView = transactionMessageTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionEnquiryListingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent-based layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionEnquiryListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching stays under the caller's attachToParent flag; a true flag
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.transaction_enquiry_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionEnquiryListingBinding bind(@NonNull View rootView) {
    // Outside the labeled block so its last value, the id that failed, is still available at the
    // throw.
    int id;
    // Every null lookup breaks here to reach the throw; the return inside runs only when all nine
    // child lookups succeed.
    missingId: {
      // Checked first, so if both this and failTextView are missing, only dateTimeTextVIew is
      // named in the exception.
      id = R.id.dateTimeTextVIew;
      AppCompatTextView dateTimeTextVIew = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextVIew == null) {
        break missingId;
      }

      id = R.id.failTextView;
      AppCompatTextView failTextView = ViewBindings.findChildViewById(rootView, id);
      if (failTextView == null) {
        break missingId;
      }

      id = R.id.firstLayerLayout;
      RelativeLayout firstLayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayerLayout == null) {
        break missingId;
      }

      id = R.id.hostTraceTextView;
      AppCompatTextView hostTraceTextView = ViewBindings.findChildViewById(rootView, id);
      if (hostTraceTextView == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // Unchecked cast with id unchanged; a root of another type throws ClassCastException, not
      // the named-id exception.
      RelativeLayout parentItem = (RelativeLayout) rootView;

      id = R.id.statusLayout;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.successTextView;
      AppCompatTextView successTextView = ViewBindings.findChildViewById(rootView, id);
      if (successTextView == null) {
        break missingId;
      }

      id = R.id.transactionMessageTextView;
      AppCompatTextView transactionMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionMessageTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      AppCompatTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new TransactionEnquiryListingBinding((RelativeLayout) rootView, dateTimeTextVIew,
          failTextView, firstLayerLayout, hostTraceTextView, innerLayout, parentItem, statusLayout,
          successTextView, transactionMessageTextView, valueTextView);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a StringTable entry with that name appended.
    throw new NullPointerException(StringTable.get(4420).concat(missingId));
  }
}
