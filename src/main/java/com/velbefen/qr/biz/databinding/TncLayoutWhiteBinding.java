/*
 * Wraps the tnc_layout_white layout in a holder for its root FrameLayout and four link text views.
 * It uses the same ids and lookup order as TncLayoutBinding, so code written against one can be
 * moved to the other with the type name changed. The inflate overloads create the tree and call
 * bind. bind either fills every field or throws with the resource name of the first missing link.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

/**
 * White variant of the layout with the FAQ, policy, security and terms and conditions links.
 */
public final class TncLayoutWhiteBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to FrameLayout and returned unchanged by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView textLinkFaq;

  @NonNull
  public final AppCompatTextView textLinkPolicy;

  @NonNull
  public final AppCompatTextView textLinkSecurity;

  @NonNull
  public final AppCompatTextView textLinkTnc;

  public TncLayoutWhiteBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView textLinkFaq, @NonNull AppCompatTextView textLinkPolicy,
      @NonNull AppCompatTextView textLinkSecurity, @NonNull AppCompatTextView textLinkTnc) {
    this.rootView = rootView;
    this.textLinkFaq = textLinkFaq;
    this.textLinkPolicy = textLinkPolicy;
    this.textLinkSecurity = textLinkSecurity;
    this.textLinkTnc = textLinkTnc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TncLayoutWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only affects layout params, then attaches
   * through addView when attachToParent is true. That path needs a non-null parent, or addView
   * throws.
   */
  @NonNull
  public static TncLayoutWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tnc_layout_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks faq, then policy, then security, then tnc. id always holds the id of the lookup that
   * failed, because each one is assigned just before its search. Example: all links present except
   * text_link_tnc means the exception names text_link_tnc. A root that is not a FrameLayout throws
   * ClassCastException.
   */
  @NonNull
  public static TncLayoutWhiteBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.text_link_faq;
      AppCompatTextView textLinkFaq = ViewBindings.findChildViewById(rootView, id);
      if (textLinkFaq == null) {
        break missingId;
      }

      id = R.id.text_link_policy;
      AppCompatTextView textLinkPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textLinkPolicy == null) {
        break missingId;
      }

      id = R.id.text_link_security;
      AppCompatTextView textLinkSecurity = ViewBindings.findChildViewById(rootView, id);
      if (textLinkSecurity == null) {
        break missingId;
      }

      id = R.id.text_link_tnc;
      AppCompatTextView textLinkTnc = ViewBindings.findChildViewById(rootView, id);
      if (textLinkTnc == null) {
        break missingId;
      }

      return new TncLayoutWhiteBinding((FrameLayout) rootView, textLinkFaq, textLinkPolicy,
          textLinkSecurity, textLinkTnc);
    }
    // Appends the full resource name from getResourceName, such as package:id/text_link_tnc, to
    // the string StringTable returns for this index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(12200).concat(missingId));
  }
}
