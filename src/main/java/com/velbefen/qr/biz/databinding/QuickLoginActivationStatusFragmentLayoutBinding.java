/*
 * Binds the views of the quick_login_activation_status_fragment_layout to typed final fields.
 * Inflating without attaching, optional manual adding to parent, and then bind make the single
 * path to a binding. bind finds four children by id, throws a NullPointerException naming the
 * first one missing, and casts the root to ConstraintLayout for both rootView and rootLayout.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class QuickLoginActivationStatusFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline center;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatTextView qbSubtitleInfo;

  @NonNull
  public final AppCompatTextView qbTitleSuccess;

  /**
   * Same object as rootView, set from the root by cast rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Performs no checks; bind is the path that guarantees every view was found.
   */
  public QuickLoginActivationStatusFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline center, @NonNull AppCompatButton doneButton,
      @NonNull AppCompatTextView qbSubtitleInfo, @NonNull AppCompatTextView qbTitleSuccess,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.center = center;
    this.doneButton = doneButton;
    this.qbSubtitleInfo = qbSubtitleInfo;
    this.qbTitleSuccess = qbTitleSuccess;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickLoginActivationStatusFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickLoginActivationStatusFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the method always returns the layout's own root.
    View root = inflater.inflate(R.layout.quick_login_activation_status_fragment_layout, parent,
        false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickLoginActivationStatusFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // When several ids are absent, the first in this order is the one reported.
      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.doneButton;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.qb_subtitle_info;
      AppCompatTextView qbSubtitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (qbSubtitleInfo == null) {
        break missingId;
      }

      id = R.id.qb_title_success;
      AppCompatTextView qbTitleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (qbTitleSuccess == null) {
        break missingId;
      }

      // The root is not among the children the lookups search, so it is cast instead; a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new QuickLoginActivationStatusFragmentLayoutBinding((ConstraintLayout) rootView,
          center, doneButton, qbSubtitleInfo, qbTitleSuccess, rootLayout);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a StringTable entry with that name appended.
    throw new NullPointerException(StringTable.get(13226).concat(missingId));
  }
}
