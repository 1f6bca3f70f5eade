/*
 * Turns the header-with-button layout into typed references to its container views, left image
 * button, header text and a right-hand button. On the right side, that button is made of a
 * LinearLayout and a text view. inflate builds the tree from
 * R.layout.pbqr_header_with_button_layout and hands the root to bind. bind reuses the root as
 * headerRootLayout and looks up the seven other children by id. The result is either a complete
 * binding or an exception naming the first missing resource.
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

public final class PbqrHeaderWithButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView, filled from the root by a cast rather than an id lookup.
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

  /**
   * The container of the right-hand button; bind fetches it separately from the text view inside
   * it, so both references can be used independently.
   */
  @NonNull
  public final LinearLayout rightButtonLayout;

  @NonNull
  public final AppCompatTextView rightButtonTextView;

  @NonNull
  public final RelativeLayout rightContainer;

  /**
   * Stores references as passed. Five parameters are LinearLayout and two are AppCompatTextView,
   * so an argument swap among them compiles without complaint.
   */
  public PbqrHeaderWithButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerRootLayout, @NonNull AppCompatTextView headerText,
      @NonNull LinearLayout leftContainer, @NonNull AppCompatImageButton leftImageButton,
      @NonNull LinearLayout middleContainer, @NonNull LinearLayout rightButtonLayout,
      @NonNull AppCompatTextView rightButtonTextView, @NonNull RelativeLayout rightContainer) {
    this.rootView = rootView;
    this.headerRootLayout = headerRootLayout;
    this.headerText = headerText;
    this.leftContainer = leftContainer;
    this.leftImageButton = leftImageButton;
    this.middleContainer = middleContainer;
    this.rightButtonLayout = rightButtonLayout;
    this.rightButtonTextView = rightButtonTextView;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbqrHeaderWithButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrHeaderWithButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent, when given, only supplies layout params, and
    // the addView below does the attaching so root stays the inflated view.
    View root = inflater.inflate(R.layout.pbqr_header_with_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrHeaderWithButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then looks up the view, breaking out on null. The order of these two
    // actions is what lets the code after the block name the missing child. All seven lookups must
    // succeed to reach the return.
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // ahead of any missing-id report.
      LinearLayout headerRootLayout = (LinearLayout) rootView;

      id = R.id.headerText;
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

      id = R.id.rightButtonLayout;
      // The lookup result is cast to the variable's type, so a view with this id but another class
      // causes a ClassCastException rather than a break.
      LinearLayout rightButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonLayout == null) {
        break missingId;
      }

      id = R.id.rightButtonTextView;
      AppCompatTextView rightButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonTextView == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      RelativeLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // The root view is passed twice, as rootView and as headerRootLayout.
      return new PbqrHeaderWithButtonLayoutBinding((LinearLayout) rootView, headerRootLayout,
          headerText, leftContainer, leftImageButton, middleContainer, rightButtonLayout,
          rightButtonTextView, rightContainer);
    }
    // Resolves the last id recorded before the break into its package:type/entry resource name,
    // for example one ending in id/rightContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a StringTable prefix with that resource name appended.
    throw new NullPointerException(StringTable.get(4941).concat(missingId));
  }
}
