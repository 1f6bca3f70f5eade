/*
 * Binds the transaction history screen's views to typed final fields so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree from
 * fragment_transaction_history_layout and hands its root to bind. bind finds each required child
 * by id in a fixed order and passes them all to the constructor. A missing child stops the lookups
 * at once and raises a NullPointerException that names the resource. The object holds only the
 * views it was given, and getRoot returns the top ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.pbqr_shared_function.swipe_refresh.SwipeRefreshLayout;
import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class FragmentTransactionHistoryLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind passes this same object in again as rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline buttonVerticalGl1;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final RecyclerView historyRecyclerview;

  @NonNull
  public final Guideline horizonalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final Guideline horizontalGuideline3;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView noteTextview;

  @NonNull
  public final RelativeLayout recyclerviewContainer;

  @NonNull
  public final LinearLayout refNoLayout;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed with the app's own refresh layout class from pbqr_shared_function, not the androidx one.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only stores the references and checks nothing, so callers other than bind must pass views from
   * a matching tree themselves.
   */
  public FragmentTransactionHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline buttonVerticalGl1, @NonNull LinearLayout dateLayout,
      @NonNull RecyclerView historyRecyclerview, @NonNull Guideline horizonalGuideline1,
      @NonNull Guideline horizontalGuideline2, @NonNull Guideline horizontalGuideline3,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView noteTextview,
      @NonNull RelativeLayout recyclerviewContainer, @NonNull LinearLayout refNoLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.buttonVerticalGl1 = buttonVerticalGl1;
    this.dateLayout = dateLayout;
    this.historyRecyclerview = historyRecyclerview;
    this.horizonalGuideline1 = horizonalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.horizontalGuideline3 = horizontalGuideline3;
    this.nestedScrollView = nestedScrollView;
    this.noteTextview = noteTextview;
    this.recyclerviewContainer = recyclerviewContainer;
    this.refNoLayout = refNoLayout;
    this.rootLayout = rootLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with parent used only so the root's layout parameters resolve
    // against it; attaching happens through the explicit addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each moment, so that after a break the exception names
    // exactly the child that was absent.
    int id;
    // Each failed lookup breaks out of this labeled block, and only a full run reaches the return
    // inside it. Lookups stop at the first miss: if date_layout and note_textview are both absent,
    // id still holds date_layout at the break, and only that name is reported.
    missingId: {
      id = R.id.button_vertical_gl_1;
      Guideline buttonVerticalGl1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerticalGl1 == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.history_recyclerview;
      RecyclerView historyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerview == null) {
        break missingId;
      }

      id = R.id.horizonal_guideline_1;
      Guideline horizonalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (horizonalGuideline1 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_2;
      Guideline horizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_3;
      Guideline horizontalGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline3 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.note_textview;
      AppCompatTextView noteTextview = ViewBindings.findChildViewById(rootView, id);
      if (noteTextview == null) {
        break missingId;
      }

      id = R.id.recyclerview_container;
      RelativeLayout recyclerviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewContainer == null) {
        break missingId;
      }

      id = R.id.ref_no_layout;
      LinearLayout refNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (refNoLayout == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because ViewBindings.findChildViewById searches only beneath
      // the root; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentTransactionHistoryLayoutBinding((ConstraintLayout) rootView,
          buttonVerticalGl1, dateLayout, historyRecyclerview, horizonalGuideline1,
          horizontalGuideline2, horizontalGuideline3, nestedScrollView, noteTextview,
          recyclerviewContainer, refNoLayout, rootLayout, swipeRefreshLayout);
    }
    // Converts the failing id into its full package:type/entry resource name, appends it to the
    // StringTable message, and throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.getString(11670).concat(missingId));
  }
}
