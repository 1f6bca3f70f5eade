/*
 * Wraps the inflated device management screen and exposes the root layout and its RecyclerView as
 * typed fields. The inflate overloads load the layout and delegate to bind, which requires the
 * RecyclerView below the root and otherwise throws with its resource name. The root also serves as
 * rootLayout.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import strings.StringTable;

public final class DeviceManagementFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView devicesRecyclerView;

  /**
   * Same RelativeLayout instance as rootView, since bind gets it by casting the root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  public DeviceManagementFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView devicesRecyclerView, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.devicesRecyclerView = devicesRecyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceManagementFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceManagementFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the view is added only through the explicit addView below;
    // parent still supplies layout params, and a null parent with attachToParent true throws on
    // addView.
    View root = inflater.inflate(R.layout.device_management_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceManagementFragmentLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.devicesRecyclerView;
      // Only descendants of the root are searched, and the RecyclerView type is checked at this
      // assignment, so a different view class with this id throws a ClassCastException.
      RecyclerView devicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecyclerView == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new DeviceManagementFragmentLayoutBinding((RelativeLayout) rootView,
          devicesRecyclerView, rootLayout);
    }
    // Reached only when the RecyclerView lookup broke out, so id still holds
    // R.id.devicesRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(12528).concat(missingId));
  }
}
