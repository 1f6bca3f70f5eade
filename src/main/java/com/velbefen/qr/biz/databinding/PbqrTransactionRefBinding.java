/*
 * Binds the views of the pbqr_transaction_ref layout: a title, three buttons, an options container
 * and an editable reference-number field under a LinearLayout root. inflate reads the layout and
 * passes the tree to bind. bind looks up each child by id and builds the binding through the
 * constructor, or throws naming the first id it could not find. The root view is stored twice, as
 * rootLayout and as dialogRootLayout.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class PbqrTransactionRefBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Each of the three buttons comes from its own id, and bind requires all of them to be present
   * even if a caller uses fewer.
   */
  @NonNull
  public final AppCompatButton dialogDefaultButton;

  @NonNull
  public final AppCompatButton dialogNegativeButton;

  @NonNull
  public final AppCompatButton dialogPositiveButton;

  @NonNull
  public final LinearLayout dialogRootLayout;

  @NonNull
  public final AppCompatTextView dialogTitleTextView;

  /**
   * Only the container view is bound; any children added to it at run time have no fields here.
   */
  @NonNull
  public final LinearLayout optionsContainerLayout;

  /**
   * Only the view is stored, not its contents, so any typed text has to be read from this field
   * when needed.
   */
  @NonNull
  public final AppCompatEditText transactionRefNo;

  /**
   * Assigns the fields without checks; only bind guarantees that every reference came from the
   * same inflated tree.
   */
  public PbqrTransactionRefBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatButton dialogDefaultButton,
      @NonNull AppCompatButton dialogNegativeButton,
      @NonNull AppCompatButton dialogPositiveButton, @NonNull LinearLayout dialogRootLayout,
      @NonNull AppCompatTextView dialogTitleTextView,
      @NonNull LinearLayout optionsContainerLayout,
      @NonNull AppCompatEditText transactionRefNo) {
    this.rootLayout = rootLayout;
    this.dialogDefaultButton = dialogDefaultButton;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogRootLayout = dialogRootLayout;
    this.dialogTitleTextView = dialogTitleTextView;
    this.optionsContainerLayout = optionsContainerLayout;
    this.transactionRefNo = transactionRefNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PbqrTransactionRefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrTransactionRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params; attaching happens through addView, so
    // root stays the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.pbqr_transaction_ref, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrTransactionRefBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so a break leaves it on the failing view. Example: with all
    // three buttons present but no dialogTitleTextView, id holds R.id.dialogTitleTextView and the
    // message names it.
    missingId: {
      id = R.id.dialogDefaultButton;
      AppCompatButton dialogDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogDefaultButton == null) {
        break missingId;
      }

      id = R.id.dialogNegativeButton;
      AppCompatButton dialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialogPositiveButton;
      AppCompatButton dialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up and becomes dialogRootLayout. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout dialogRootLayout = (LinearLayout) rootView;

      id = R.id.dialogTitleTextView;
      AppCompatTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.optionsContainerLayout;
      LinearLayout optionsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainerLayout == null) {
        break missingId;
      }

      id = R.id.transaction_ref_no;
      AppCompatEditText transactionRefNo = ViewBindings.findChildViewById(rootView, id);
      if (transactionRefNo == null) {
        break missingId;
      }

      // rootView is cast a second time for rootLayout, so rootLayout and dialogRootLayout refer to
      // the same view.
      return new PbqrTransactionRefBinding((LinearLayout) rootView, dialogDefaultButton,
          dialogNegativeButton, dialogPositiveButton, dialogRootLayout, dialogTitleTextView,
          optionsContainerLayout, transactionRefNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string-table entry for key 1448 followed by the resource name of the
    // missing view.
    throw new NullPointerException(StringTable.get(1448).concat(missingId));
  }
}
