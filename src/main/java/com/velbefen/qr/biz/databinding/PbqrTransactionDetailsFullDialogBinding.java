/*
 * Binds the children of a dialog layout to typed fields so callers can reach them without repeated
 * lookups. Both inflate overloads inflate the layout and can attach it to a parent. Both then pass
 * the root to bind, which is where every child is resolved. bind looks up eight child ids in a
 * fixed order and builds the binding only when all of them are found. The first missing child
 * stops the search and raises an exception that names that resource.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.custom_views.GifView;
import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class PbqrTransactionDetailsFullDialogBinding implements ViewBinding {
  /**
   * Same view that getRoot returns. bind fills it by casting the view it was given, not by looking
   * it up by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final GifView gifView;

  @NonNull
  public final Guideline horizontalOne;

  @NonNull
  public final Guideline horizontalTwo;

  @NonNull
  public final AppCompatTextView titleTextview;

  @NonNull
  public final RecyclerView transactionDetailsRecyclerview;

  /**
   * Stores the views as given, without checks. bind is the path that confirms each one exists
   * before calling this.
   */
  public PbqrTransactionDetailsFullDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull LinearLayout buttonLayout, @NonNull AppCompatButton closeButton,
      @NonNull GifView gifView, @NonNull Guideline horizontalOne, @NonNull Guideline horizontalTwo,
      @NonNull AppCompatTextView titleTextview,
      @NonNull RecyclerView transactionDetailsRecyclerview) {
    this.rootView = rootView;
    this.border = border;
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.gifView = gifView;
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
  public static PbqrTransactionDetailsFullDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false inflates the view detached, so it gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrTransactionDetailsFullDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns the layout's own root rather than the
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.pbqr_transaction_details_full_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrTransactionDetailsFullDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Each step sets id before searching, so after a break id still holds the child that was
    // missing, and the later lookups are skipped.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gif_view;
      GifView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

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

      // Reached only when all eight children were found. The cast requires the layout's root to be
      // a ConstraintLayout.
      return new PbqrTransactionDetailsFullDialogBinding((ConstraintLayout) rootView, border,
          buttonLayout, closeButton, gifView, horizontalOne, horizontalTwo, titleTextview,
          transactionDetailsRecyclerview);
    }
    // getResourceName returns the full "package:type/entry" name, so a missing close button gives
    // a message ending in ":id/close_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(13547).concat(missingId));
  }
}
