/*
 * Holds typed references to the views of the calendar dialog layout so callers need no
 * findViewById. The inflate overloads build the layout and pass its root to bind. bind looks up
 * each required child by id and wraps the nested keyboard view in its own KeyboardViewBinding. It
 * builds the object only once every view is found, and otherwise throws, naming the first missing
 * id.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class PbqrCalendarLayoutBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final CalendarView calendarView;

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
   * Built by KeyboardViewBinding.bind from the view with id keyboard_container, not kept as a
   * plain view.
   */
  @NonNull
  public final KeyboardViewBinding keyboardContainer;

  /**
   * Stores the views as given with no checks; bind is the path that verifies them.
   */
  public PbqrCalendarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull CalendarView calendarView, @NonNull Guideline closeGuidelineEnd,
      @NonNull Guideline closeGuidelineStart, @NonNull LinearLayout dialogContainer,
      @NonNull LinearLayout dialogLayout, @NonNull LinearLayout dismissLayout,
      @NonNull KeyboardViewBinding keyboardContainer) {
    this.rootView = rootView;
    this.border = border;
    this.calendarView = calendarView;
    this.closeGuidelineEnd = closeGuidelineEnd;
    this.closeGuidelineStart = closeGuidelineStart;
    this.dialogContainer = dialogContainer;
    this.dialogLayout = dialogLayout;
    this.dismissLayout = dismissLayout;
    this.keyboardContainer = keyboardContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbqrCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbqrCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pbqr_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbqrCalendarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order. If border exists but calendarView does not, id holds
    // R.id.calendarView when the break fires, and that name goes into the message.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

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
      KeyboardViewBinding binding_keyboardContainer = KeyboardViewBinding.bind(keyboardContainer);

      // Casts the root to RelativeLayout, so binding a view of another type throws
      // ClassCastException here even when every child was found.
      return new PbqrCalendarLayoutBinding((RelativeLayout) rootView, border, calendarView,
          closeGuidelineEnd, closeGuidelineStart, dialogContainer, dialogLayout, dismissLayout,
          binding_keyboardContainer);
    }
    // Reached only through a break. The resource name of the missing id is appended to a message
    // prefix from StringTable and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(2844).concat(missingId));
  }
}
