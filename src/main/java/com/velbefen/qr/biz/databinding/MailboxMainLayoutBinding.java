/*
 * View binding for mailbox_main_layout, with a ConstraintLayout root and eight children found by
 * id: a tooltip image, a message list, a scroll view, a container and four labels. inflate creates
 * the tree without attaching and adds it to the parent only when attachToParent is true. bind
 * resolves each id in a fixed order inside a labeled block. A null lookup breaks out with id still
 * set, and the code after the block turns it into a resource name and throws NullPointerException;
 * otherwise all views go to the constructor.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class MailboxMainLayoutBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is not found by id; it is the cast root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView faqLabel;

  @NonNull
  public final AppCompatImageView mailboxTooltip;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView privacyLabel;

  @NonNull
  public final AppCompatTextView securityLabel;

  @NonNull
  public final LinearLayout tncContainer;

  @NonNull
  public final AppCompatTextView tncLabel;

  public MailboxMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView faqLabel, @NonNull AppCompatImageView mailboxTooltip,
      @NonNull RecyclerView messagesRecyclerView, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView privacyLabel, @NonNull AppCompatTextView securityLabel,
      @NonNull LinearLayout tncContainer, @NonNull AppCompatTextView tncLabel) {
    this.rootView = rootView;
    this.faqLabel = faqLabel;
    this.mailboxTooltip = mailboxTooltip;
    this.messagesRecyclerView = messagesRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.privacyLabel = privacyLabel;
    this.securityLabel = securityLabel;
    this.tncContainer = tncContainer;
    this.tncLabel = tncLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailboxMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailboxMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.mailbox_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailboxMainLayoutBinding bind(@NonNull View rootView) {
    // Keeps the current id alive past the block so the failure path knows which lookup broke.
    int id;
    missingId: {
      // The order of checks decides which id is reported: faq_label is tried first and tnc_label
      // last.
      id = R.id.faq_label;
      // findChildViewById also returns null when rootView is not a ViewGroup, so a root with no
      // children reports faq_label as missing.
      AppCompatTextView faqLabel = ViewBindings.findChildViewById(rootView, id);
      if (faqLabel == null) {
        break missingId;
      }

      id = R.id.mailbox_tooltip;
      AppCompatImageView mailboxTooltip = ViewBindings.findChildViewById(rootView, id);
      if (mailboxTooltip == null) {
        break missingId;
      }

      id = R.id.messages_RecyclerView;
      RecyclerView messagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.privacy_label;
      AppCompatTextView privacyLabel = ViewBindings.findChildViewById(rootView, id);
      if (privacyLabel == null) {
        break missingId;
      }

      id = R.id.security_label;
      AppCompatTextView securityLabel = ViewBindings.findChildViewById(rootView, id);
      if (securityLabel == null) {
        break missingId;
      }

      id = R.id.tnc_container;
      LinearLayout tncContainer = ViewBindings.findChildViewById(rootView, id);
      if (tncContainer == null) {
        break missingId;
      }

      id = R.id.tnc_label;
      AppCompatTextView tncLabel = ViewBindings.findChildViewById(rootView, id);
      if (tncLabel == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed, so a wrong root type surfaces
      // here as ClassCastException, not as a missing-id error.
      return new MailboxMainLayoutBinding((ConstraintLayout) rootView, faqLabel, mailboxTooltip,
          messagesRecyclerView, nestedScrollView, privacyLabel, securityLabel, tncContainer,
          tncLabel);
    }
    // Converts the stored id to its resource name, e.g. one ending in id/tnc_label when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Message is a StringTable prefix followed by that name.
    throw new NullPointerException(StringTable.get(5106).concat(missingId));
  }
}
