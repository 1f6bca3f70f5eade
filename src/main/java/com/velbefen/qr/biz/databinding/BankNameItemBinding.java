/*
 * Binds the bank_name_item layout to typed fields. inflate builds the view tree and hands it to
 * bind, which finds the text view and the divider by id and wraps them together with the root. The
 * root LinearLayout fills both root and parentItem, so those two fields hold the same object. A
 * missing child makes bind throw a NullPointerException that names the missing id.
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

public final class BankNameItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView bankNameItemTextview;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout parentItem;

  public BankNameItemBinding(@NonNull LinearLayout root,
      @NonNull AppCompatTextView bankNameItemTextview, @NonNull View divider,
      @NonNull LinearLayout parentItem) {
    this.root = root;
    this.bankNameItemTextview = bankNameItemTextview;
    this.divider = divider;
    this.parentItem = parentItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BankNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so the inflater can take layout params from it. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.velbefen.qr.biz.release.R.layout.bank_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankNameItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so leaving this labeled block leaves the id of the first child
    // not found. For example, a found text view and a missing divider leave R.id.divider for the
    // message.
    missingId: {
      id = R.id.bankNameItemTextview;
      AppCompatTextView bankNameItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (bankNameItemTextview == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself serves as parentItem. A root that is not a LinearLayout fails this cast
      // with ClassCastException.
      LinearLayout parentItem = (LinearLayout) rootView;

      return new BankNameItemBinding((LinearLayout) rootView, bankNameItemTextview, divider,
          parentItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(12083).concat(missingId));
  }
}
