/*
 * Wraps a view tree inflated from mailbox_section so callers get its ConstraintLayout root and its
 * title TextView as typed fields. Both inflate overloads build the tree and pass it to bind. bind
 * looks up the one child by id and either builds the binding or throws a NullPointerException
 * naming the id it could not find.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

/** A {@code ViewBinding} for inflating {@code UI} components. */
public final class MailboxSectionBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView msgTitleTextView;

  public MailboxSectionBinding(@NonNull ConstraintLayout root,
      @NonNull TextView msgTitleTextView) {
    this.root = root;
    this.msgTitleTextView = msgTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MailboxSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailboxSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from parent
    // without adding the view. Attaching happens on the next lines, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mailbox_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailboxSectionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block with id still holding the failing view's id,
    // which the code after the block reports. A successful lookup returns from inside the block.
    missingId: {
      id = R.id.msg_title_textView;
      TextView msgTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new MailboxSectionBinding((ConstraintLayout) rootView, msgTitleTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form, which is appended to
    // the message looked up from StringTable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(6837).concat(missingId));
  }
}
