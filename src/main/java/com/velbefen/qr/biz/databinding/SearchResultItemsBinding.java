/*
 * Binds the two text views of the search_result_items layout and its LinearLayout root to typed
 * final fields. Inflating goes through bind, which finds both texts by id, fails with a
 * NullPointerException naming the first one absent, and stores the root as both rootView and
 * parentitemLayout.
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

public final class SearchResultItemsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contactName;

  @NonNull
  public final AppCompatTextView contactNumber;

  /**
   * The root itself, assigned by cast in bind; it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout parentitemLayout;

  /**
   * Stores the given views without checking them.
   */
  public SearchResultItemsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView contactName, @NonNull AppCompatTextView contactNumber,
      @NonNull LinearLayout parentitemLayout) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.parentitemLayout = parentitemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout's own root comes back and bind receives
    // it.
    View root = inflater.inflate(R.layout.search_result_items, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // contact_name is checked before contact_number, so if both are missing the error names
      // contact_name.
      id = R.id.contact_name;
      AppCompatTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_number;
      AppCompatTextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      // The root is not found by lookup, so it is cast; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout parentitemLayout = (LinearLayout) rootView;

      return new SearchResultItemsBinding((LinearLayout) rootView, contactName, contactNumber,
          parentitemLayout);
    }
    // Resolves the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(7143).concat(missingId));
  }
}
