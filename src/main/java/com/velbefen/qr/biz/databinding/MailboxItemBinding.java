/*
 * View binding for mailbox_item, a LinearLayout row holding three text views. bind casts the root
 * to LinearLayout as itemRoot before any lookup, then finds the content, date-time and title views
 * in that order. A missing view ends the labeled block, and its id becomes the
 * NullPointerException message. inflate creates the row unattached and attaches it only on
 * request, so a list adapter can pass its parent and false.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class MailboxItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final AppCompatTextView msgContentTextView;

  @NonNull
  public final AppCompatTextView msgDateTimeTextView;

  @NonNull
  public final AppCompatTextView msgTitleTextView;

  public MailboxItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRoot,
      @NonNull AppCompatTextView msgContentTextView, @NonNull AppCompatTextView msgDateTimeTextView,
      @NonNull AppCompatTextView msgTitleTextView) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.msgContentTextView = msgContentTextView;
    this.msgDateTimeTextView = msgDateTimeTextView;
    this.msgTitleTextView = msgTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false; otherwise addView fails.
    View root = inflater.inflate(R.layout.mailbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailboxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first with no null check, so a root of another type throws
      // ClassCastException before any id is tried.
      LinearLayout itemRoot = (LinearLayout) rootView;

      // Each id is stored before its lookup, so a break leaves id pointing at the view that was
      // not found.
      id = R.id.msg_content_textView;
      AppCompatTextView msgContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgContentTextView == null) {
        break missingId;
      }

      id = R.id.msg_dateTime_textView;
      AppCompatTextView msgDateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgDateTimeTextView == null) {
        break missingId;
      }

      id = R.id.msg_title_textView;
      AppCompatTextView msgTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTitleTextView == null) {
        break missingId;
      }

      return new MailboxItemBinding((LinearLayout) rootView, itemRoot, msgContentTextView,
          msgDateTimeTextView, msgTitleTextView);
    }
    // Resolves the failing id to its full name; for example, a missing title view yields a name
    // ending in id/msg_title_textView.
    String missingId = rootView.getResources().getResourceName(id);
    // Built from a StringTable prefix plus that name.
    throw new NullPointerException(StringTable.get(4356).concat(missingId));
  }
}
