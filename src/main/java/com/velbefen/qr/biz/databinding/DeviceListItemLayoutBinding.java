/*
 * Wraps one inflated device list row so callers reach its delete icon, its two text views and its
 * inner linear container through typed final fields instead of repeated id lookups. Either inflate
 * overload loads the row layout and hands the new view to bind, which resolves each required child
 * in a fixed order and builds the instance. A caller that already holds an inflated row can call
 * bind directly. All six references are set once in the constructor and never change, and getRoot
 * returns the outermost RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import strings.StringTable;

public final class DeviceListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView deleteImageView;

  @NonNull
  public final AppCompatTextView deviceDescriptionTextView;

  @NonNull
  public final AppCompatTextView deviceTitleTextView;

  @NonNull
  public final LinearLayout firstContainerLayout;

  /**
   * Same object as rootView: bind takes it by casting the root, because the child lookup searches
   * only below the root.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  public DeviceListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView deleteImageView,
      @NonNull AppCompatTextView deviceDescriptionTextView,
      @NonNull AppCompatTextView deviceTitleTextView, @NonNull LinearLayout firstContainerLayout,
      @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.deviceDescriptionTextView = deviceDescriptionTextView;
    this.deviceTitleTextView = deviceTitleTextView;
    this.firstContainerLayout = firstContainerLayout;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the inflater build layout params from
    // parent, and the real add is left to the branch below; when attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.device_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first absent view
    // in this order.
    missingId: {
      id = R.id.deleteImageView;
      AppCompatImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.deviceDescriptionTextView;
      AppCompatTextView deviceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.deviceTitleTextView;
      AppCompatTextView deviceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitleTextView == null) {
        break missingId;
      }

      id = R.id.firstContainerLayout;
      LinearLayout firstContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstContainerLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, not with the
      // missing-view exception.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      return new DeviceListItemLayoutBinding((RelativeLayout) rootView, deleteImageView,
          deviceDescriptionTextView, deviceTitleTextView, firstContainerLayout, itemLayout);
    }
    // For example, a row without deleteImageView stops at the first check, and the message is the
    // table prefix followed by that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(8639).concat(missingId));
  }
}
