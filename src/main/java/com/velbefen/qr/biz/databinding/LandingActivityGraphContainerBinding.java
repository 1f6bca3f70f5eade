/*
 * View binding for landing_activity_graph_container, whose root is itself a RelativeLayout, so
 * rootView and rootLayout are the same object. inflate never lets the inflater attach; it adds the
 * view to the parent by hand when asked, then bind wraps the root.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class LandingActivityGraphContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  public LandingActivityGraphContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingActivityGraphContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingActivityGraphContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params resolve against it, while false defers attaching. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.landing_activity_graph_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingActivityGraphContainerBinding bind(@NonNull View rootView) {
    // The exception message text comes from StringTable.
    if (rootView == null) {
      throw new NullPointerException(StringTable.get(9645));
    }

    // Throws ClassCastException if the layout root is not a RelativeLayout.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    return new LandingActivityGraphContainerBinding((RelativeLayout) rootView, rootLayout);
  }
}
