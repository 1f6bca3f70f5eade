/*
 * Exposes the pbqr_transaction_details_dialog layout as typed fields: two guidelines, a title text
 * view and a RecyclerView. inflate creates the tree and bind resolves the four children by id,
 * building the binding only when all are present. Otherwise bind throws with the first missing
 * id's name.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class PbqrTransactionDetailsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline horizontalOne;

  @NonNull
  public final Guideline horizontalTwo;

  @NonNull
  public final AppCompatTextView titleTextview;

  /**
   * Only the RecyclerView itself is bound; any adapter or layout manager must be set by the code
   * that uses this binding.
   */
  @NonNull
  public final RecyclerView transactionDetailsRecyclerview;

  public PbqrTransactionDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horizontalOne, @NonNull Guideline horizontalTwo,
      @NonNull AppCompatTextView titleTextview,
      @NonNull RecyclerView transactionDetailsRecyclerview) {
    this.rootView = rootView;
    this.horizontalOne = horizontalOne;
    this.horizontalTwo = horizontalTwo;
    this.titleTextview = titleTextview;
    this.transactionDetailsRecyclerview = transactionDetailsRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbqrTransactionDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrTransactionDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pbqr_transaction_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrTransactionDetailsDialogBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the error message can name the lookup that failed.
    int id;
    // The lookups run in order and stop at the first null. For example, if horizontal_two is
    // absent, horizontal_one is found, id becomes R.id.horizontal_two, and neither title_textview
    // nor the RecyclerView is tried.
    missingId: {
      id = R.id.horizontal_one;
      Guideline horizontalOne = ViewBindings.findChildViewById(rootView, id);
      if (horizontalOne == null) {
        break missingId;
      }

      id = R.id.horizontal_two;
      Guideline horizontalTwo = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTwo == null) {
        break missingId;
      }

      id = R.id.title_textview;
      AppCompatTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.transaction_details_recyclerview;
      RecyclerView transactionDetailsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsRecyclerview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new PbqrTransactionDetailsDialogBinding((ConstraintLayout) rootView, horizontalOne,
          horizontalTwo, titleTextview, transactionDetailsRecyclerview);
    }
    // The id's full package:type/entry name is concatenated after the StringTable text to form the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.lookup(6569).concat(missingId));
  }
}
