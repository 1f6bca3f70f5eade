/*
 * View binding for the bank_name_dialog layout, with typed fields for a close button area, a
 * title, a bank-name list and the root LinearLayout. inflate loads the layout, optionally attaches
 * it to a parent, and passes the root to bind. bind finds the four children by id in order, then
 * uses the root itself as rootLayout. If any lookup returns null, bind throws a
 * NullPointerException that names the missing resource.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

/**
 * Both rootView and rootLayout reference the same root LinearLayout.
 */
public final class BankNameDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout anrClose;

  @NonNull
  public final RelativeLayout bottomContainerLayout;

  @NonNull
  public final TextView bsAnrTitle;

  @NonNull
  public final RecyclerView recyclerBankName;

  @NonNull
  public final LinearLayout rootLayout;

  public BankNameDialogBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout anrClose,
      @NonNull RelativeLayout bottomContainerLayout, @NonNull TextView bsAnrTitle,
      @NonNull RecyclerView recyclerBankName, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.anrClose = anrClose;
    this.bottomContainerLayout = bottomContainerLayout;
    this.bsAnrTitle = bsAnrTitle;
    this.recyclerBankName = recyclerBankName;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then attaches manually, so bind always receives the
   * dialog root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static BankNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bank_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order anr_close, bottomContainerLayout, bs_anr_title,
   * recycler_BankName, and the first one that is missing decides the error message.
   */
  @NonNull
  public static BankNameDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, the lookup stops and its resource name is reported.
    int id;
    missingId: {
      id = R.id.anr_close;
      RelativeLayout anrClose = ViewBindings.findChildViewById(rootView, id);
      if (anrClose == null) {
        break missingId;
      }

      id = R.id.bottomContainerLayout;
      RelativeLayout bottomContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerLayout == null) {
        break missingId;
      }

      id = R.id.bs_anr_title;
      TextView bsAnrTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsAnrTitle == null) {
        break missingId;
      }

      id = R.id.recycler_BankName;
      RecyclerView recyclerBankName = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBankName == null) {
        break missingId;
      }

      // The root carries the rootLayout id, so it is cast and reused instead of being searched
      // for; a non-LinearLayout root fails here with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new BankNameDialogBinding((LinearLayout) rootView, anrClose, bottomContainerLayout,
          bsAnrTitle, recyclerBankName, rootLayout);
    }
    // id still holds the failed lookup's id, so getResourceName reports exactly which child view
    // is missing from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(14154).concat(missingId));
  }
}
