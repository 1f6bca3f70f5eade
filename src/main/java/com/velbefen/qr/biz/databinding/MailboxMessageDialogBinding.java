/*
 * View binding for mailbox_message_dialog. It covers a LinearLayout root holding a button area, an
 * icon, a content container, title and button text views, and a WebView for the description. bind
 * resolves the six ids one after another inside a labeled block, stopping at the first one not
 * found and throwing NullPointerException with that id's resource name. On success it passes them,
 * with the cast root, to the constructor. inflate always inflates unattached and calls addView
 * itself when asked to attach.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class MailboxMessageDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatImageView mailboxIcon;

  @NonNull
  public final LinearLayout messageContent;

  @NonNull
  public final AppCompatTextView popupdialogOneBtn;

  /**
   * Held as a WebView, so callers fill the description through WebView loading methods rather than
   * setText.
   */
  @NonNull
  public final WebView popupdialogOneDesc;

  @NonNull
  public final AppCompatTextView popupdialogOneTitle;

  public MailboxMessageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull AppCompatImageView mailboxIcon,
      @NonNull LinearLayout messageContent, @NonNull AppCompatTextView popupdialogOneBtn,
      @NonNull WebView popupdialogOneDesc, @NonNull AppCompatTextView popupdialogOneTitle) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.mailboxIcon = mailboxIcon;
    this.messageContent = messageContent;
    this.popupdialogOneBtn = popupdialogOneBtn;
    this.popupdialogOneDesc = popupdialogOneDesc;
    this.popupdialogOneTitle = popupdialogOneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailboxMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailboxMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.mailbox_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailboxMessageDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the block can name it on failure.
    int id;
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.mailbox_icon;
      AppCompatImageView mailboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (mailboxIcon == null) {
        break missingId;
      }

      id = R.id.message_content;
      LinearLayout messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.popupdialog_one_btn;
      AppCompatTextView popupdialogOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupdialogOneBtn == null) {
        break missingId;
      }

      id = R.id.popupdialog_one_desc;
      // If the view with this id is not a WebView, the assignment throws ClassCastException
      // instead of taking the missing-id path.
      WebView popupdialogOneDesc = ViewBindings.findChildViewById(rootView, id);
      if (popupdialogOneDesc == null) {
        break missingId;
      }

      id = R.id.popupdialog_one_title;
      AppCompatTextView popupdialogOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupdialogOneTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new MailboxMessageDialogBinding((LinearLayout) rootView, buttonLayout, mailboxIcon,
          messageContent, popupdialogOneBtn, popupdialogOneDesc, popupdialogOneTitle);
    }
    // Runs only after a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins a StringTable prefix with the missing view's resource name.
    throw new NullPointerException(StringTable.get(3017).concat(missingId));
  }
}
