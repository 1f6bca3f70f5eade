/*
 * Binds one graph entry's views, a bar plus date and value labels, to typed final fields. inflate
 * builds the entry from graph_item_layout and passes its root to bind, which finds three children
 * in order and casts the root into itemLayout. A missing child raises a NullPointerException
 * naming the resource.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class GraphItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Kept as a plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View barView;

  @NonNull
  public final AppCompatTextView dateTextView;

  /**
   * Identical to rootView: bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final AppCompatTextView valueTextView;

  public GraphItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View barView,
      @NonNull AppCompatTextView dateTextView, @NonNull RelativeLayout itemLayout,
      @NonNull AppCompatTextView valueTextView) {
    this.rootView = rootView;
    this.barView = barView;
    this.dateTextView = dateTextView;
    this.itemLayout = itemLayout;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only resolves the root's layout parameters; addView attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.graph_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that child, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.barView;
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only beneath the root; a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.valueTextView;
      AppCompatTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new GraphItemLayoutBinding((RelativeLayout) rootView, barView, dateTextView,
          itemLayout, valueTextView);
    }
    // Turns the failing id into its resource name and appends it to the StringTable message before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.getString(7250).concat(missingId));
  }
}
