/*
 * Gives typed access to the views of the fragment_settings_items layout, so callers need no
 * lookups of their own. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each child by id in a fixed order and, once all six are present, wraps them with the
 * ConstraintLayout root in an immutable binding. The first id that cannot be found ends the lookup
 * with a NullPointerException whose message ends with that id's resource name.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import strings.StringTable;

public final class FragmentSettingsItemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemImageview;

  @NonNull
  public final AppCompatTextView itemLabel;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final RelativeLayout itemLogoutLayout;

  @NonNull
  public final SwitchCompat itemSwitch;

  @NonNull
  public final AppCompatButton logoutBtn;

  /**
   * Stores the views exactly as given and checks nothing, so the null checks and the root cast
   * happen in bind before this runs.
   */
  public FragmentSettingsItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemImageview, @NonNull AppCompatTextView itemLabel,
      @NonNull RelativeLayout itemLayout, @NonNull RelativeLayout itemLogoutLayout,
      @NonNull SwitchCompat itemSwitch, @NonNull AppCompatButton logoutBtn) {
    this.rootView = rootView;
    this.itemImageview = itemImageview;
    this.itemLabel = itemLabel;
    this.itemLayout = itemLayout;
    this.itemLogoutLayout = itemLogoutLayout;
    this.itemSwitch = itemSwitch;
    this.logoutBtn = logoutBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When asked, attaching is done by the
    // addView below instead, so attachToParent true needs a non-null parent. A non-null parent
    // still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_settings_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before the lookup, so when a break leaves the block, id names the
    // view that failed. If two views are missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.item_imageview;
      AppCompatImageView itemImageview = ViewBindings.findChildViewById(rootView, id);
      if (itemImageview == null) {
        break missingId;
      }

      id = R.id.item_label;
      AppCompatTextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_logout_layout;
      RelativeLayout itemLogoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogoutLayout == null) {
        break missingId;
      }

      id = R.id.item_switch;
      SwitchCompat itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      AppCompatButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentSettingsItemsBinding((ConstraintLayout) rootView, itemImageview,
          itemLabel, itemLayout, itemLogoutLayout, itemSwitch, logoutBtn);
    }
    // Converts the integer id into its full resource name and appends it to a message fetched from
    // StringTable by index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.getString(3321).concat(missingId));
  }
}
