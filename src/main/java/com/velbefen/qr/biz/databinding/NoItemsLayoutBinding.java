/*
 * Wraps a view tree inflated from no_items_layout, exposing its LinearLayout root and its
 * description text view as typed fields. The inflate overloads create the tree and pass it to
 * bind. bind finds the single child by id, or throws a NullPointerException whose message ends
 * with that id's resource name.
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

/** A {@code ViewBinding} for inflating {@code UI} components. */
public final class NoItemsLayoutBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final AppCompatTextView descTextView;

  public NoItemsLayoutBinding(@NonNull LinearLayout root,
      @NonNull AppCompatTextView descTextView) {
    this.root = root;
    this.descTextView = descTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NoItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached but with parent supplied, so its layout params come from
    // parent. It is added afterwards only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.no_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoItemsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break leaves this block with id set to descTextView's id, and control
    // falls through to the error path.
    missingId: {
      id = R.id.descTextView;
      AppCompatTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new NoItemsLayoutBinding((LinearLayout) rootView, descTextView);
    }
    // The id is turned into its package:type/name string so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(13546).concat(missingId));
  }
}
