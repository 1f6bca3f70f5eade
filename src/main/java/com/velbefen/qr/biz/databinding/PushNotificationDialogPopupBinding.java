/*
 * Binds the views of the push_notification_dialog_popup layout to typed final fields, so callers
 * reach them without their own lookups. Both inflate methods end in bind, and bind can also take a
 * root that is already inflated. bind looks up each required child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a binding exists only when
 * every view was found. The root must be a LinearLayout, and it fills both rootView and
 * dialogRootLayout.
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

public final class PushNotificationDialogPopupBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy and the value of getRoot; dialogRootLayout holds this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final AppCompatButton dialogDefaultButton;

  @NonNull
  public final AppCompatTextView dialogMessageTextView;

  @NonNull
  public final AppCompatButton dialogNegativeButton;

  @NonNull
  public final AppCompatButton dialogPositiveButton;

  /**
   * Not found by id: bind casts the root itself into this field, so it and rootView are one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout dialogRootLayout;

  @NonNull
  public final AppCompatTextView dialogTitleTextView;

  @NonNull
  public final LinearLayout msgContent;

  @NonNull
  public final LinearLayout optionsContainerLayout;

  /**
   * Only stores references and checks nothing; going through bind is what makes every argument a
   * found view of the right type.
   */
  public PushNotificationDialogPopupBinding(@NonNull LinearLayout rootView,
      @NonNull View border, @NonNull AppCompatButton dialogDefaultButton,
      @NonNull AppCompatTextView dialogMessageTextView,
      @NonNull AppCompatButton dialogNegativeButton,
      @NonNull AppCompatButton dialogPositiveButton, @NonNull LinearLayout dialogRootLayout,
      @NonNull AppCompatTextView dialogTitleTextView, @NonNull LinearLayout msgContent,
      @NonNull LinearLayout optionsContainerLayout) {
    this.rootView = rootView;
    this.border = border;
    this.dialogDefaultButton = dialogDefaultButton;
    this.dialogMessageTextView = dialogMessageTextView;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogRootLayout = dialogRootLayout;
    this.dialogTitleTextView = dialogTitleTextView;
    this.msgContent = msgContent;
    this.optionsContainerLayout = optionsContainerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is not inside any view.
   */
  @NonNull
  public static PushNotificationDialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationDialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching by itself, so the layout's own root is
    // returned rather than parent; parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.push_notification_dialog_popup, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationDialogPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If several views are missing, only the first in this order is reported.
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.dialogDefaultButton;
      // The generic lookup result is cast on assignment, so a view of another type under this id
      // throws ClassCastException.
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

      // ViewBindings.findChildViewById skips the root itself, so the root is taken by cast; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout dialogRootLayout = (LinearLayout) rootView;

      id = R.id.dialogTitleTextView;
      AppCompatTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.msg_content;
      LinearLayout msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.optionsContainerLayout;
      LinearLayout optionsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainerLayout == null) {
        break missingId;
      }

      return new PushNotificationDialogPopupBinding((LinearLayout) rootView, border,
          dialogDefaultButton, dialogMessageTextView, dialogNegativeButton, dialogPositiveButton,
          dialogRootLayout, dialogTitleTextView, msgContent, optionsContainerLayout);
    }
    // Turns the numeric id into its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a StringTable entry with the name appended, with no separator added.
    throw new NullPointerException(StringTable.get(9121).concat(missingId));
  }
}
