/*
 * Binds the custom_diolog_layout view tree to typed fields for a title, a message, three buttons
 * and an options container. inflate creates the tree and passes it to bind. bind finds each child
 * by id and returns a binding only when every lookup succeeds. The root LinearLayout is stored as
 * both root and dialogRootLayout. The first missing child stops the lookups and raises a
 * NullPointerException that names its resource id.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class CustomDiologLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatButton dialogDefaultButton;

  @NonNull
  public final AppCompatTextView dialogMessageTextView;

  @NonNull
  public final AppCompatButton dialogNegativeButton;

  @NonNull
  public final AppCompatButton dialogPositiveButton;

  @NonNull
  public final LinearLayout dialogRootLayout;

  @NonNull
  public final AppCompatTextView dialogTitleTextView;

  @NonNull
  public final LinearLayout optionsContainerLayout;

  public CustomDiologLayoutBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton dialogDefaultButton,
      @NonNull AppCompatTextView dialogMessageTextView,
      @NonNull AppCompatButton dialogNegativeButton, @NonNull AppCompatButton dialogPositiveButton,
      @NonNull LinearLayout dialogRootLayout, @NonNull AppCompatTextView dialogTitleTextView,
      @NonNull LinearLayout optionsContainerLayout) {
    this.root = root;
    this.dialogDefaultButton = dialogDefaultButton;
    this.dialogMessageTextView = dialogMessageTextView;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogRootLayout = dialogRootLayout;
    this.dialogTitleTextView = dialogTitleTextView;
    this.optionsContainerLayout = optionsContainerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomDiologLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDiologLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent by hand. So attachToParent true requires
    // a non-null parent, and parent otherwise only shapes the layout params.
    View root = inflater.inflate(R.layout.custom_diolog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDiologLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id tracks the current one so that a break reports the first
    // failure. If the three buttons are found but dialogTitleTextView is missing, the message
    // names dialogTitleTextView and optionsContainerLayout is never looked up.
    missingId: {
      id = R.id.dialogDefaultButton;
      AppCompatButton dialogDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogDefaultButton == null) {
        break missingId;
      }

      id = R.id.dialogMessageTextView;
      AppCompatTextView dialogMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageTextView == null) {
        break missingId;
      }

      id = R.id.dialogNegativeButton;
      AppCompatButton dialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialogPositiveButton;
      AppCompatButton dialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveButton == null) {
        break missingId;
      }

      // dialogRootLayout is the root itself, cast rather than looked up. The cast runs only after
      // the four button and message lookups succeed, and a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout dialogRootLayout = (LinearLayout) rootView;

      id = R.id.dialogTitleTextView;
      AppCompatTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.optionsContainerLayout;
      LinearLayout optionsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainerLayout == null) {
        break missingId;
      }

      return new CustomDiologLayoutBinding((LinearLayout) rootView, dialogDefaultButton,
          dialogMessageTextView, dialogNegativeButton, dialogPositiveButton, dialogRootLayout,
          dialogTitleTextView, optionsContainerLayout);
    }
    // The missing id is turned into its resource name and appended to the StringTable text, so the
    // exception states which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(1044).concat(missingId));
  }
}
