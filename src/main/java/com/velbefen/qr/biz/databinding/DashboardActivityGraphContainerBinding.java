/*
 * Binds the dashboard_activity_graph_container layout, whose top view must be a ConstraintLayout,
 * and exposes two children: one with the bottomNavigationView id and a RelativeLayout with the
 * rootLayout id. inflate inflates the layout and can attach it, then bind looks up both children
 * in that order and throws naming the first missing id.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class DashboardActivityGraphContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as plain View, so any widget class with this id satisfies bind; callers that need
   * widget-specific methods must cast it themselves.
   */
  @NonNull
  public final View bottomNavigationView;

  /**
   * A child found by id, separate from root, which is the ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  public DashboardActivityGraphContainerBinding(@NonNull ConstraintLayout root,
      @NonNull View bottomNavigationView, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.bottomNavigationView = bottomNavigationView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DashboardActivityGraphContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardActivityGraphContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_activity_graph_container, parent, false);
    // Requires a non-null parent when true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardActivityGraphContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      View bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a ConstraintLayout.
      return new DashboardActivityGraphContainerBinding((ConstraintLayout) rootView,
          bottomNavigationView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Looks up the name of the failing id and appends it to a message prefix from StringTable.
    throw new NullPointerException(StringTable.get(2478).concat(missingId));
  }
}
