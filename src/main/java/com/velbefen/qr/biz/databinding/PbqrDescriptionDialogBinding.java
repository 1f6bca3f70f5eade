/*
 * Gives direct, typed access to the title, description, two buttons and two guidelines of a dialog
 * layout whose root is a ConstraintLayout. inflate builds the view tree and bind checks each
 * required child by id in turn. bind returns the binding only when all six are found, and
 * otherwise throws with the name of the first id that was absent.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class PbqrDescriptionDialogBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTextview;

  @NonNull
  public final Guideline horizontalOne;

  @NonNull
  public final Guideline horizontalTwo;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatTextView titleTextview;

  /**
   * Stores the views unchecked; only bind verifies that each one exists.
   */
  public PbqrDescriptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTextview, @NonNull Guideline horizontalOne,
      @NonNull Guideline horizontalTwo, @NonNull AppCompatButton negativeButton,
      @NonNull AppCompatButton positiveButton, @NonNull AppCompatTextView titleTextview) {
    this.rootView = rootView;
    this.descriptionTextview = descriptionTextview;
    this.horizontalOne = horizontalOne;
    this.horizontalTwo = horizontalTwo;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbqrDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater give the root layout
    // params for that parent without adding it. The add happens below only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pbqr_description_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrDescriptionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If description_textview and horizontal_one exist but horizontal_two does not, the third
    // check breaks out with id set to R.id.horizontal_two, and the last three views are never
    // looked up.
    missingId: {
      id = R.id.description_textview;
      AppCompatTextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.horizontal_one;
      Guideline horizontalOne = ViewBindings.findChildViewById(rootView, id);
      if (horizontalOne == null) {
        break missingId;
      }

      id = R.id.horizontal_two;
      Guideline horizontalTwo = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTwo == null) {
        break missingId;
      }

      id = R.id.negative_button;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new PbqrDescriptionDialogBinding((ConstraintLayout) rootView, descriptionTextview,
          horizontalOne, horizontalTwo, negativeButton, positiveButton, titleTextview);
    }
    // The message prefix comes from StringTable, and the resource name of the missing id is
    // appended before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(8719).concat(missingId));
  }
}
