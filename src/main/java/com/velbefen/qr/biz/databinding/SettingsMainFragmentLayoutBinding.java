/*
 * Gives typed access to the views of settings_main_fragment_layout: three SwitchCompat controls,
 * four RelativeLayout containers, their text and image views, a guideline and the ConstraintLayout
 * root. Creation always goes through bind, either directly or after one of the inflate overloads
 * builds the tree. bind resolves sixteen child ids in a fixed order and throws a
 * NullPointerException naming the first one missing. Only a complete set of views reaches the
 * constructor, which stores each one once.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class SettingsMainFragmentLayoutBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout; returned by getRoot and identical to
   * rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainerLayout;

  @NonNull
  public final AppCompatTextView descTextView;

  @NonNull
  public final AppCompatTextView deviceManagementLabelLabelTextView;

  @NonNull
  public final RelativeLayout deviceManagementLayout;

  @NonNull
  public final AppCompatImageView deviceManagementNextImageView;

  /**
   * Looked up under the snake_case id merchant_trans_number, while the other child fields use ids
   * that match their names.
   */
  @NonNull
  public final AppCompatTextView merchantTransNumber;

  @NonNull
  public final Guideline outerHorizontalGuideline;

  @NonNull
  public final AppCompatTextView pushNotificationLabelTextView;

  @NonNull
  public final RelativeLayout pushNotificationLayout;

  @NonNull
  public final SwitchCompat pushNotificationSwitch;

  @NonNull
  public final AppCompatTextView quickLoginLabelTextView;

  @NonNull
  public final RelativeLayout quickLoginLayout;

  @NonNull
  public final SwitchCompat quickLoginSwitch;

  /**
   * Holds the root itself rather than a looked-up child, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout topContainerLayout;

  @NonNull
  public final RelativeLayout transactionRefLayout;

  @NonNull
  public final SwitchCompat transactionRefSwitch;

  /**
   * Assigns each argument unchecked; bind is the only shown path that first verifies every view
   * exists.
   */
  public SettingsMainFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainerLayout, @NonNull AppCompatTextView descTextView,
      @NonNull AppCompatTextView deviceManagementLabelLabelTextView,
      @NonNull RelativeLayout deviceManagementLayout,
      @NonNull AppCompatImageView deviceManagementNextImageView,
      @NonNull AppCompatTextView merchantTransNumber, @NonNull Guideline outerHorizontalGuideline,
      @NonNull AppCompatTextView pushNotificationLabelTextView,
      @NonNull RelativeLayout pushNotificationLayout, @NonNull SwitchCompat pushNotificationSwitch,
      @NonNull AppCompatTextView quickLoginLabelTextView,
      @NonNull RelativeLayout quickLoginLayout, @NonNull SwitchCompat quickLoginSwitch,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout topContainerLayout,
      @NonNull RelativeLayout transactionRefLayout, @NonNull SwitchCompat transactionRefSwitch) {
    this.rootView = rootView;
    this.bottomContainerLayout = bottomContainerLayout;
    this.descTextView = descTextView;
    this.deviceManagementLabelLabelTextView = deviceManagementLabelLabelTextView;
    this.deviceManagementLayout = deviceManagementLayout;
    this.deviceManagementNextImageView = deviceManagementNextImageView;
    this.merchantTransNumber = merchantTransNumber;
    this.outerHorizontalGuideline = outerHorizontalGuideline;
    this.pushNotificationLabelTextView = pushNotificationLabelTextView;
    this.pushNotificationLayout = pushNotificationLayout;
    this.pushNotificationSwitch = pushNotificationSwitch;
    this.quickLoginLabelTextView = quickLoginLabelTextView;
    this.quickLoginLayout = quickLoginLayout;
    this.quickLoginSwitch = quickLoginSwitch;
    this.rootLayout = rootLayout;
    this.topContainerLayout = topContainerLayout;
    this.transactionRefLayout = transactionRefLayout;
    this.transactionRefSwitch = transactionRefSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the returned root has no parent, and
    // its layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent only supplies layout params for the root, and
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.settings_main_fragment_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMainFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id left at
    // the value that was not found.
    missingId: {
      // The order of these checks fixes which id is reported when several are missing; if
      // descTextView and quickLoginSwitch are both absent, the message names descTextView.
      id = R.id.bottomContainerLayout;
      LinearLayout bottomContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerLayout == null) {
        break missingId;
      }

      id = R.id.descTextView;
      AppCompatTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.deviceManagementLabelLabelTextView;
      AppCompatTextView deviceManagementLabelLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceManagementLabelLabelTextView == null) {
        break missingId;
      }

      id = R.id.deviceManagementLayout;
      RelativeLayout deviceManagementLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceManagementLayout == null) {
        break missingId;
      }

      id = R.id.deviceManagementNextImageView;
      AppCompatImageView deviceManagementNextImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceManagementNextImageView == null) {
        break missingId;
      }

      // The snake_case id maps to the camelCase local merchantTransNumber.
      id = R.id.merchant_trans_number;
      // The assignment casts the found view to the declared type, so a view with this id but of
      // another class throws a ClassCastException instead of returning null.
      AppCompatTextView merchantTransNumber = ViewBindings.findChildViewById(rootView, id);
      if (merchantTransNumber == null) {
        break missingId;
      }

      id = R.id.outerHorizontalGuideline;
      Guideline outerHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (outerHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.pushNotificationLabelTextView;
      AppCompatTextView pushNotificationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationLabelTextView == null) {
        break missingId;
      }

      id = R.id.pushNotificationLayout;
      RelativeLayout pushNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationLayout == null) {
        break missingId;
      }

      id = R.id.pushNotificationSwitch;
      SwitchCompat pushNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.quickLoginLabelTextView;
      AppCompatTextView quickLoginLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginLabelTextView == null) {
        break missingId;
      }

      id = R.id.quickLoginLayout;
      RelativeLayout quickLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginLayout == null) {
        break missingId;
      }

      id = R.id.quickLoginSwitch;
      SwitchCompat quickLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginSwitch == null) {
        break missingId;
      }

      // The root is cast instead of found by id; this runs after the first thirteen lookups, so a
      // root that is not a ConstraintLayout throws a ClassCastException here once those views are
      // present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.topContainerLayout;
      LinearLayout topContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContainerLayout == null) {
        break missingId;
      }

      id = R.id.transactionRefLayout;
      RelativeLayout transactionRefLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionRefLayout == null) {
        break missingId;
      }

      id = R.id.transactionRefSwitch;
      SwitchCompat transactionRefSwitch = ViewBindings.findChildViewById(rootView, id);
      if (transactionRefSwitch == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups succeeded.
      return new SettingsMainFragmentLayoutBinding((ConstraintLayout) rootView,
          bottomContainerLayout, descTextView, deviceManagementLabelLabelTextView,
          deviceManagementLayout, deviceManagementNextImageView, merchantTransNumber,
          outerHorizontalGuideline, pushNotificationLabelTextView, pushNotificationLayout,
          pushNotificationSwitch, quickLoginLabelTextView, quickLoginLayout, quickLoginSwitch,
          rootLayout, topContainerLayout, transactionRefLayout, transactionRefSwitch);
    }
    // Resolves the failing id to its full resource name; an id with no resource entry makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from a StringTable string followed by the resource name, and throws
    // rather than returning a partial binding.
    throw new NullPointerException(StringTable.get(14283).concat(missingId));
  }
}
