/*
 * Wraps the root LinearLayout of custom_graph_view_layout. No child views are bound by id, so
 * inflate creates the tree and bind only checks the root for null and casts it. Unlike the
 * bindings that look up children, this one has no missing-id path.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbefen.qr.biz.release.R;

import java.util.Objects;

import stringres.StringTable;

public final class CustomGraphViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public CustomGraphViewLayoutBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomGraphViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGraphViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, because attaching happens by hand below. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_graph_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGraphViewLayoutBinding bind(@NonNull View rootView) {
    // A null rootView stops here with a NullPointerException carrying the StringTable message. A
    // root that is not a LinearLayout then fails the cast below with ClassCastException.
    Objects.requireNonNull(rootView, StringTable.get(6718));

    return new CustomGraphViewLayoutBinding((LinearLayout) rootView);
  }
}
