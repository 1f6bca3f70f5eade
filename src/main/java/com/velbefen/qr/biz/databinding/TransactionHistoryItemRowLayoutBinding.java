/*
 * Binds the transaction history row layout to typed fields, so a list row can reach its text views
 * without repeated lookups. Callers either inflate the layout, which then calls bind, or pass an
 * already inflated view to bind. bind finds each child view by id and hands them all to the
 * constructor, which only stores them. Every field is required, so a layout that lacks any of
 * these ids fails in bind with an exception naming the missing resource, and no binding with null
 * fields is ever built.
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

public final class TransactionHistoryItemRowLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView failTextView;

  @NonNull
  public final RelativeLayout firstLayerLayout;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final AppCompatTextView messageIdTextView;

  @NonNull
  public final AppCompatTextView successTextView;

  @NonNull
  public final AppCompatTextView transTypeTextView;

  @NonNull
  public final AppCompatTextView valueTextView;

  public TransactionHistoryItemRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView failTextView, @NonNull RelativeLayout firstLayerLayout,
      @NonNull LinearLayout innerLayout, @NonNull RelativeLayout itemLayout,
      @NonNull AppCompatTextView messageIdTextView, @NonNull AppCompatTextView successTextView,
      @NonNull AppCompatTextView transTypeTextView, @NonNull AppCompatTextView valueTextView) {
    this.rootView = rootView;
    this.failTextView = failTextView;
    this.firstLayerLayout = firstLayerLayout;
    this.innerLayout = innerLayout;
    this.itemLayout = itemLayout;
    this.messageIdTextView = messageIdTextView;
    this.successTextView = successTextView;
    this.transTypeTextView = transTypeTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryItemRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryItemRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the row itself rather than the
    // parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.transaction_history_item_row_layout, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and that case needs a non-null parent or the
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryItemRowLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code below, with
    // id still set to the view that was not found. The return inside the block is the only normal
    // exit.
    missingId: {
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

      id = R.id.innerLayout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // itemLayout is the root itself, so it is cast rather than looked up, because
      // findChildViewById searches only the root's descendants. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.messageIdTextView;
      AppCompatTextView messageIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageIdTextView == null) {
        break missingId;
      }

      id = R.id.successTextView;
      AppCompatTextView successTextView = ViewBindings.findChildViewById(rootView, id);
      if (successTextView == null) {
        break missingId;
      }

      id = R.id.transTypeTextView;
      AppCompatTextView transTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (transTypeTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      AppCompatTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new TransactionHistoryItemRowLayoutBinding((RelativeLayout) rootView, failTextView,
          firstLayerLayout, innerLayout, itemLayout, messageIdTextView, successTextView,
          transTypeTextView, valueTextView);
    }
    // Converts the failing id into its full resource name, in package:type/entry form, to append
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(8588).concat(missingId));
  }
}
