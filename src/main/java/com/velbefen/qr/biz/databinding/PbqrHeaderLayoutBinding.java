/*
 * Turns the header layout into typed references to its left, middle and right container views, its
 * two image buttons and its header text. inflate builds the tree from R.layout.pbqr_header_layout
 * and passes the root to bind. bind uses the root itself as headerRootLayout and looks up the six
 * remaining children by id. It returns a binding only when every child is present, and otherwise
 * throws with the missing view's resource name.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import strings.StringTable;

public final class PbqrHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView: bind fills both from the root view, with no id lookup.
   */
  @NonNull
  public final LinearLayout headerRootLayout;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final AppCompatImageButton leftImageButton;

  @NonNull
  public final LinearLayout middleContainer;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final AppCompatImageButton rightImageButton;

  /**
   * Several parameters share the LinearLayout type, so callers must keep this exact order; a
   * swapped argument would still compile and silently mislabel views.
   */
  public PbqrHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerRootLayout, @NonNull AppCompatTextView headerText,
      @NonNull LinearLayout leftContainer, @NonNull AppCompatImageButton leftImageButton,
      @NonNull LinearLayout middleContainer, @NonNull RelativeLayout rightContainer,
      @NonNull AppCompatImageButton rightImageButton) {
    this.rootView = rootView;
    this.headerRootLayout = headerRootLayout;
    this.headerText = headerText;
    this.leftContainer = leftContainer;
    this.leftImageButton = leftImageButton;
    this.middleContainer = middleContainer;
    this.rightContainer = rightContainer;
    this.rightImageButton = rightImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbqrHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false keeps root as the inflated view. The parent only
    // supplies layout params, and addView performs any requested attach.
    View root = inflater.inflate(R.layout.pbqr_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent child, and the
    // code after the block reports exactly that one.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing child could be reported.
      LinearLayout headerRootLayout = (LinearLayout) rootView;

      id = R.id.headerText;
      // The lookup's result takes the variable's declared type, so a same-id view of another class
      // raises ClassCastException here rather than breaking out of the block.
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.leftImageButton;
      AppCompatImageButton leftImageButton = ViewBindings.findChildViewById(rootView, id);
      if (leftImageButton == null) {
        break missingId;
      }

      id = R.id.middleContainer;
      LinearLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      RelativeLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rightImageButton;
      AppCompatImageButton rightImageButton = ViewBindings.findChildViewById(rootView, id);
      if (rightImageButton == null) {
        break missingId;
      }

      // rootView and headerRootLayout both receive the root view, so changing one reference
      // changes both.
      return new PbqrHeaderLayoutBinding((LinearLayout) rootView, headerRootLayout, headerText,
          leftContainer, leftImageButton, middleContainer, rightContainer, rightImageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a StringTable prefix followed by the full resource name of the view that was
    // not found.
    throw new NullPointerException(StringTable.get(2366).concat(missingId));
  }
}
