/*
 * Maps the pbqr_status_dialog layout onto typed fields: a custom GifView, two text views, two
 * buttons and two guidelines. inflate creates the views and hands the root to bind. bind resolves
 * each child by id and constructs the binding only when all seven are found. Otherwise it throws
 * with the name of the first missing id.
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

import com.velbefen.qr.biz.custom_views.GifView;
import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class PbqrStatusDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTextview;

  @NonNull
  public final GifView gifView;

  @NonNull
  public final Guideline horizontalOne;

  @NonNull
  public final Guideline horizontalTwo;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatTextView statusTextview;

  /**
   * Only stores the given views; no checks run here despite the annotations.
   */
  public PbqrStatusDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTextview, @NonNull GifView gifView,
      @NonNull Guideline horizontalOne, @NonNull Guideline horizontalTwo,
      @NonNull AppCompatButton negativeButton, @NonNull AppCompatButton positiveButton,
      @NonNull AppCompatTextView statusTextview) {
    this.rootView = rootView;
    this.descriptionTextview = descriptionTextview;
    this.gifView = gifView;
    this.horizontalOne = horizontalOne;
    this.horizontalTwo = horizontalTwo;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.statusTextview = statusTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbqrStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pbqr_status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrStatusDialogBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id survives the break.
    int id;
    // The first null lookup breaks out, so later ids are never tried. If negative_button is
    // missing, the text view, GifView and both guidelines are found, id becomes
    // R.id.negative_button, and that name ends up in the exception.
    missingId: {
      id = R.id.description_textview;
      AppCompatTextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.gif_view;
      // findChildViewById returns a generic type, so a view with this id that is not a GifView
      // fails with ClassCastException at this assignment rather than yielding null.
      GifView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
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

      id = R.id.status_textview;
      AppCompatTextView statusTextview = ViewBindings.findChildViewById(rootView, id);
      if (statusTextview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new PbqrStatusDialogBinding((ConstraintLayout) rootView, descriptionTextview, gifView,
          horizontalOne, horizontalTwo, negativeButton, positiveButton, statusTextview);
    }
    // The failed id is converted to its package:type/entry name and appended to the StringTable
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.lookup(4061).concat(missingId));
  }
}
