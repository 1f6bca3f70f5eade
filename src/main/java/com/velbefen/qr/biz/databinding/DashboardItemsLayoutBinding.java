/*
 * Binds the dashboard_items_layout resource, a ConstraintLayout holding three horizontal
 * guidelines, an icon image and its label text. inflate inflates the layout and optionally
 * attaches it, then bind finds the five children in field order and throws naming the first
 * missing one.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class DashboardItemsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Guidelines are exposed so callers can read or move the anchors that other views in the layout
   * may be constrained to; bind requires all three even though none displays anything.
   */
  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final Guideline horizontalGuideline3;

  /**
   * Found under an id taken from androidx.media's R class, not the app's own R, so the layout's
   * icon view must carry that same id value.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView iconName;

  public DashboardItemsLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline horizontalGuideline1, @NonNull Guideline horizontalGuideline2,
      @NonNull Guideline horizontalGuideline3, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView iconName) {
    this.root = root;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.horizontalGuideline3 = horizontalGuideline3;
    this.icon = icon;
    this.iconName = iconName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DashboardItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent; with false, a given parent only
   * supplies the root's layout params.
   */
  @NonNull
  public static DashboardItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a failing bind leaves the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static DashboardItemsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The id is set before each lookup so a break reports the right view. Each found view is cast
    // to its declared type on assignment, so for example a non-Guideline view under
    // horizontal_guideline_2 throws ClassCastException instead of reaching the message below.
    missingId: {
      id = R.id.horizontal_guideline_1;
      Guideline horizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline1 == null) {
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

      // The only lookup here whose id comes from another package's R class; if that value differs
      // from the id in the layout, this lookup returns null and bind fails on it.
      id = androidx.media.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconName;
      AppCompatTextView iconName = ViewBindings.findChildViewById(rootView, id);
      if (iconName == null) {
        break missingId;
      }

      // Reached only with all five children found; the cast requires the top view to be a
      // ConstraintLayout.
      return new DashboardItemsLayoutBinding((ConstraintLayout) rootView, horizontalGuideline1,
          horizontalGuideline2, horizontalGuideline3, icon, iconName);
    }
    // Resolves the failing numeric id to its resource name and appends it to a message prefix from
    // StringTable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(14568).concat(missingId));
  }
}
