/*
 * Turns the dialog-template layout into one object holding typed references to its views. inflate
 * builds the view tree from R.layout.pbqr_form_dialog_template and passes its root to bind. bind
 * looks up each required child by id and returns a binding only when all of them are found;
 * otherwise it throws, naming the first missing resource. The keyboard_container child is wrapped
 * in its own KeyboardViewBinding, so callers reach that part through a nested binding. All fields
 * are final and set once, so a binding always describes the single tree it was built from.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import strings.StringTable;

public final class PbqrFormDialogTemplateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final Guideline closeGuidelineEnd;

  @NonNull
  public final Guideline closeGuidelineStart;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final LinearLayout dismissLayout;

  /**
   * Holds the nested binding that bind builds from the view found at keyboard_container, not that
   * raw view itself.
   */
  @NonNull
  public final KeyboardViewBinding keyboardContainer;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatTextView titleTextview;

  /**
   * Stores the references exactly as given, with no null or type checks beyond the annotations;
   * bind is the path that guarantees they all come from one inflated tree.
   */
  public PbqrFormDialogTemplateBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull Guideline closeGuidelineEnd, @NonNull Guideline closeGuidelineStart,
      @NonNull LinearLayout dialogContainer, @NonNull LinearLayout dialogLayout,
      @NonNull LinearLayout dismissLayout, @NonNull KeyboardViewBinding keyboardContainer,
      @NonNull AppCompatButton positiveButton, @NonNull AppCompatTextView titleTextview) {
    this.rootView = rootView;
    this.border = border;
    this.closeGuidelineEnd = closeGuidelineEnd;
    this.closeGuidelineStart = closeGuidelineStart;
    this.dialogContainer = dialogContainer;
    this.dialogLayout = dialogLayout;
    this.dismissLayout = dismissLayout;
    this.keyboardContainer = keyboardContainer;
    this.positiveButton = positiveButton;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbqrFormDialogTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrFormDialogTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always passed to the inflater as false. A non-null parent still lets the
    // inflater build layout params for the root. The explicit addView below does the attaching, so
    // root is always the inflated view, never the parent that inflate would return when attaching
    // itself.
    View root = inflater.inflate(R.layout.pbqr_form_dialog_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrFormDialogTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id in id before the lookup and breaks out of this labeled
    // block on null. After the block, id therefore names the first missing child. Reaching the
    // return means all nine lookups succeeded, checked in the order written.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.close_guideline_end;
      // The result is typed to the receiving variable, so a child with this id but a different
      // class fails with a ClassCastException here instead of taking the missing-view path.
      Guideline closeGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (closeGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.close_guideline_start;
      Guideline closeGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (closeGuidelineStart == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.dismiss_layout;
      LinearLayout dismissLayout = ViewBindings.findChildViewById(rootView, id);
      if (dismissLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_container;
      View keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind always receives an existing
      // view.
      KeyboardViewBinding binding_keyboardContainer = KeyboardViewBinding.bind(keyboardContainer);

      id = R.id.positive_button;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title_textview;
      AppCompatTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so a tree with all children present but a
      // different root type still fails here with ClassCastException.
      return new PbqrFormDialogTemplateBinding((RelativeLayout) rootView, border, closeGuidelineEnd,
          closeGuidelineStart, dialogContainer, dialogLayout, dismissLayout,
          binding_keyboardContainer, positiveButton, titleTextview);
    }
    // Turns the id left by the failed step into its full resource name (package:type/entry, for
    // example ending in id/positive_button). That name is appended to a prefix taken from
    // StringTable to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(13187).concat(missingId));
  }
}
