/*
 * Gives typed access to the views of the pbqr_search_date_dialog layout. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up each required child by id and
 * hands them, with the root, to the constructor. The final fields are set once, so an instance
 * stays tied to one inflated tree. If a required view is absent, bind throws rather than return a
 * partly filled object, and the keyboard area is held as a nested KeyboardViewBinding instead of a
 * plain view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class PbqrSearchDateDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Guideline closeGuidelineEnd;

  @NonNull
  public final Guideline closeGuidelineStart;

  @NonNull
  public final LinearLayout containerDateOne;

  @NonNull
  public final LinearLayout containerDateTwo;

  @NonNull
  public final AppCompatTextView dateOneTextivew;

  @NonNull
  public final AppCompatTextView dateTwoTextview;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final LinearLayout dismissLayout;

  /**
   * Holds the nested binding built in bind from the keyboard_container view, not the view itself.
   */
  @NonNull
  public final KeyboardViewBinding keyboardContainer;

  @NonNull
  public final AppCompatImageView nextOne;

  @NonNull
  public final AppCompatImageView nextTwo;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatTextView titleTextview;

  public PbqrSearchDateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline closeGuidelineEnd, @NonNull Guideline closeGuidelineStart,
      @NonNull LinearLayout containerDateOne, @NonNull LinearLayout containerDateTwo,
      @NonNull AppCompatTextView dateOneTextivew, @NonNull AppCompatTextView dateTwoTextview,
      @NonNull LinearLayout dialogContainer, @NonNull LinearLayout dialogLayout,
      @NonNull LinearLayout dismissLayout, @NonNull KeyboardViewBinding keyboardContainer,
      @NonNull AppCompatImageView nextOne, @NonNull AppCompatImageView nextTwo,
      @NonNull AppCompatButton positiveButton, @NonNull AppCompatTextView titleTextview) {
    this.rootView = rootView;
    this.closeGuidelineEnd = closeGuidelineEnd;
    this.closeGuidelineStart = closeGuidelineStart;
    this.containerDateOne = containerDateOne;
    this.containerDateTwo = containerDateTwo;
    this.dateOneTextivew = dateOneTextivew;
    this.dateTwoTextview = dateTwoTextview;
    this.dialogContainer = dialogContainer;
    this.dialogLayout = dialogLayout;
    this.dismissLayout = dismissLayout;
    this.keyboardContainer = keyboardContainer;
    this.nextOne = nextOne;
    this.nextTwo = nextTwo;
    this.positiveButton = positiveButton;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbqrSearchDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrSearchDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that the parent, if given, still supplies
    // layout params and the call returns the layout's own root, which bind needs, rather than the
    // parent. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.pbqr_search_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrSearchDateDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // The lookups run in order, and the first null breaks out past the return. For example, if
    // container_date_two is missing, both guidelines and container_date_one are found, id becomes
    // R.id.container_date_two, its lookup returns null, and control jumps to the message code with
    // that id.
    missingId: {
      id = R.id.close_guideline_end;
      Guideline closeGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (closeGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.close_guideline_start;
      Guideline closeGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (closeGuidelineStart == null) {
        break missingId;
      }

      id = R.id.container_date_one;
      LinearLayout containerDateOne = ViewBindings.findChildViewById(rootView, id);
      if (containerDateOne == null) {
        break missingId;
      }

      id = R.id.container_date_two;
      LinearLayout containerDateTwo = ViewBindings.findChildViewById(rootView, id);
      if (containerDateTwo == null) {
        break missingId;
      }

      id = R.id.date_one_textivew;
      AppCompatTextView dateOneTextivew = ViewBindings.findChildViewById(rootView, id);
      if (dateOneTextivew == null) {
        break missingId;
      }

      id = R.id.date_two_textview;
      AppCompatTextView dateTwoTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTwoTextview == null) {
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
      // Fetched as a plain View because only its presence is checked here before it is wrapped on
      // the next line.
      View keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }
      KeyboardViewBinding binding_keyboardContainer = KeyboardViewBinding.bind(keyboardContainer);

      id = R.id.next_one;
      AppCompatImageView nextOne = ViewBindings.findChildViewById(rootView, id);
      if (nextOne == null) {
        break missingId;
      }

      id = R.id.next_two;
      AppCompatImageView nextTwo = ViewBindings.findChildViewById(rootView, id);
      if (nextTwo == null) {
        break missingId;
      }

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

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // here even after every child was found.
      return new PbqrSearchDateDialogBinding((RelativeLayout) rootView, closeGuidelineEnd,
          closeGuidelineStart, containerDateOne, containerDateTwo, dateOneTextivew, dateTwoTextview,
          dialogContainer, dialogLayout, dismissLayout, binding_keyboardContainer, nextOne, nextTwo,
          positiveButton, titleTextview);
    }
    // getResourceName expands the failed id to its full package:type/entry name, and that name is
    // appended to the StringTable text to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.lookup(11270).concat(missingId));
  }
}
