/*
 * Ties the views of the search_transaction_history layout to typed final fields so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each child by id in a fixed order, and either returns a fully populated
 * instance or throws on the first id it cannot find. The root must be a ConstraintLayout and is
 * stored twice, as rootView and as rootLayout. Every field is set once in the constructor, and
 * instances hold no other state.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class SearchTransactionHistoryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and it is the same
   * object as rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomContainerLayout;

  @NonNull
  public final AppCompatTextView disclaimer;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline dividerGuideline;

  @NonNull
  public final AppCompatTextView endDate;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final AppCompatEditText invoiceNumber;

  /**
   * Declared as CustomKeyboardInflater, so the view with id keyboard must be of that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomKeyboardInflater keyboard;

  @NonNull
  public final RecyclerView recyclerViewSearchTransactionHistory;

  /**
   * Not found by id but taken from the root itself, so it always refers to the same view as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton searchButton;

  @NonNull
  public final LinearLayout selectionDate;

  @NonNull
  public final LinearLayout selectionInvoiceNo;

  @NonNull
  public final LinearLayout selectionTransRefNo;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatTextView startDate;

  @NonNull
  public final LinearLayout startDateLayout;

  @NonNull
  public final RelativeLayout topContainerLayout;

  @NonNull
  public final AppCompatEditText transactionRefNumber;

  /**
   * Stores the views as given without checking them; only bind confirms that each one was found,
   * so code calling this constructor directly gets no such check.
   */
  public SearchTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomContainerLayout, @NonNull AppCompatTextView disclaimer,
      @NonNull View divider, @NonNull Guideline dividerGuideline,
      @NonNull AppCompatTextView endDate, @NonNull LinearLayout endDateLayout,
      @NonNull AppCompatEditText invoiceNumber, @NonNull CustomKeyboardInflater keyboard,
      @NonNull RecyclerView recyclerViewSearchTransactionHistory,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton searchButton,
      @NonNull LinearLayout selectionDate, @NonNull LinearLayout selectionInvoiceNo,
      @NonNull LinearLayout selectionTransRefNo, @NonNull AppCompatSpinner spinner,
      @NonNull AppCompatTextView startDate, @NonNull LinearLayout startDateLayout,
      @NonNull RelativeLayout topContainerLayout, @NonNull AppCompatEditText transactionRefNumber) {
    this.rootView = rootView;
    this.bottomContainerLayout = bottomContainerLayout;
    this.disclaimer = disclaimer;
    this.divider = divider;
    this.dividerGuideline = dividerGuideline;
    this.endDate = endDate;
    this.endDateLayout = endDateLayout;
    this.invoiceNumber = invoiceNumber;
    this.keyboard = keyboard;
    this.recyclerViewSearchTransactionHistory = recyclerViewSearchTransactionHistory;
    this.rootLayout = rootLayout;
    this.searchButton = searchButton;
    this.selectionDate = selectionDate;
    this.selectionInvoiceNo = selectionInvoiceNo;
    this.selectionTransRefNo = selectionTransRefNo;
    this.spinner = spinner;
    this.startDate = startDate;
    this.startDateLayout = startDateLayout;
    this.topContainerLayout = topContainerLayout;
    this.transactionRefNumber = transactionRefNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no parent
    // to build layout params from, and the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left false here and is done by the addView below when asked.
    View root = inflater.inflate(R.layout.search_transaction_history, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTransactionHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Each successful lookup falls through to the return inside the block; any break skips to the
    // error path after it, with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // first one checked; with both endDate and spinner absent, the message reports endDate.
      id = R.id.bottomContainerLayout;
      // The type is inferred from the variable, so a view with this id but of another class throws
      // a ClassCastException here rather than yielding null.
      RelativeLayout bottomContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerLayout == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      AppCompatTextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerGuideline;
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      id = R.id.endDate;
      AppCompatTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateLayout;
      LinearLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.invoiceNumber;
      AppCompatEditText invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.keyboard;
      CustomKeyboardInflater keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchTransactionHistory;
      RecyclerView recyclerViewSearchTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchTransactionHistory == null) {
        break missingId;
      }

      // The root is cast rather than searched for by id; if the root is not a ConstraintLayout,
      // this line throws a ClassCastException, and it is reached only after the nine lookups above
      // succeed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.searchButton;
      AppCompatButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.selectionDate;
      LinearLayout selectionDate = ViewBindings.findChildViewById(rootView, id);
      if (selectionDate == null) {
        break missingId;
      }

      id = R.id.selectionInvoiceNo;
      LinearLayout selectionInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (selectionInvoiceNo == null) {
        break missingId;
      }

      id = R.id.selectionTransRefNo;
      LinearLayout selectionTransRefNo = ViewBindings.findChildViewById(rootView, id);
      if (selectionTransRefNo == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.startDate;
      AppCompatTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateLayout;
      LinearLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.topContainerLayout;
      RelativeLayout topContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContainerLayout == null) {
        break missingId;
      }

      id = R.id.transactionRefNumber;
      AppCompatEditText transactionRefNumber = ViewBindings.findChildViewById(rootView, id);
      if (transactionRefNumber == null) {
        break missingId;
      }

      // Reached only when all eighteen child lookups found a view, so no field of the new instance
      // is null.
      return new SearchTransactionHistoryBinding((ConstraintLayout) rootView, bottomContainerLayout,
          disclaimer, divider, dividerGuideline, endDate, endDateLayout, invoiceNumber, keyboard,
          recyclerViewSearchTransactionHistory, rootLayout, searchButton, selectionDate,
          selectionInvoiceNo, selectionTransRefNo, spinner, startDate, startDateLayout,
          topContainerLayout, transactionRefNumber);
    }
    // Turns the numeric id back into its full resource name for the message; if the id has no
    // resource entry, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a StringTable string with the resource name appended; throwing here means a
    // caller never receives a binding with a missing view.
    throw new NullPointerException(StringTable.get(11575).concat(missingId));
  }
}
