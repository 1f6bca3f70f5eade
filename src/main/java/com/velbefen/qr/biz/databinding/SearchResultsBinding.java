/*
 * Binds the views of the search_results layout to typed final fields, with a RelativeLayout root.
 * Inflating goes through bind, which finds five children by id in a fixed order and throws a
 * NullPointerException naming the first id not found. Unlike layouts whose root also has a named
 * field, here the root appears only as rootView.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class SearchResultsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever view has the id border is accepted.
   */
  @NonNull
  public final View border;

  /**
   * Declared as android.widget.Button, so AppCompatButton or any other Button subclass under
   * btn_close is accepted.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final AppCompatTextView dateRange;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final LinearLayout sectionOne;

  /**
   * Only stores references; bind is what checks that each view exists.
   */
  public SearchResultsBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull Button btnClose, @NonNull AppCompatTextView dateRange,
      @NonNull RecyclerView recyclerViewSearch, @NonNull LinearLayout sectionOne) {
    this.rootView = rootView;
    this.border = border;
    this.btnClose = btnClose;
    this.dateRange = dateRange;
    this.recyclerViewSearch = recyclerViewSearch;
    this.sectionOne = sectionOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and from returning parent in place of the layout's
    // own root.
    View root = inflater.inflate(R.layout.search_results, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the exception names when several are missing.
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.date_range;
      AppCompatTextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      // The result is cast on assignment, so a view under recyclerViewSearch that is not a
      // RecyclerView throws ClassCastException.
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.section_one;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      // The only check on the root's type: a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new SearchResultsBinding((RelativeLayout) rootView, border, btnClose, dateRange,
          recyclerViewSearch, sectionOne);
    }
    // Turns the id that failed into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The error text is a StringTable entry with that name appended, no separator added.
    throw new NullPointerException(StringTable.get(9868).concat(missingId));
  }
}
