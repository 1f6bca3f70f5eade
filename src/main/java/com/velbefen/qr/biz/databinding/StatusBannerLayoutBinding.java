/*
 * Binds the status_banner_layout views. The close button and content text are looked up as
 * children of the root. statusBannerLayout is the RelativeLayout root itself, so it and rootView
 * always refer to the same view. bind throws on the first missing child and otherwise returns a
 * complete instance.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class StatusBannerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView contentTextView;

  /**
   * Set from the root passed to bind rather than from a lookup by id.
   */
  @NonNull
  public final RelativeLayout statusBannerLayout;

  public StatusBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatTextView contentTextView,
      @NonNull RelativeLayout statusBannerLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentTextView = contentTextView;
    this.statusBannerLayout = statusBannerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, when given, only provides layout params for the
    // root.
    View root = inflater.inflate(R.layout.status_banner_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBannerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // closeButton is checked before contentTextView, so if both are missing the message names
      // closeButton.
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      AppCompatTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // This cast runs only after both child lookups succeed; a root that is not a RelativeLayout
      // throws a ClassCastException here.
      RelativeLayout statusBannerLayout = (RelativeLayout) rootView;

      return new StatusBannerLayoutBinding((RelativeLayout) rootView, closeButton, contentTextView,
          statusBannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a StringTable string followed by the full resource name of the id that was
    // not found.
    throw new NullPointerException(StringTable.get(1017).concat(missingId));
  }
}
