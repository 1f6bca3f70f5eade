/*
 * Wraps the tnc_layout layout in a holder for its root FrameLayout and four link text views. Both
 * inflate overloads build the tree and pass it to bind, which resolves the four links by id in a
 * fixed order. bind returns the holder only when all four are found, and otherwise throws naming
 * the first one missing. TncLayoutWhiteBinding looks up the same four ids in tnc_layout_white, so
 * both layouts must keep these ids for either binding to work.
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
 * Layout with the FAQ, policy, security and terms and conditions links.
 */
public final class TncLayoutBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to FrameLayout; getRoot returns it.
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

  public TncLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView textLinkFaq,
      @NonNull AppCompatTextView textLinkPolicy, @NonNull AppCompatTextView textLinkSecurity,
      @NonNull AppCompatTextView textLinkTnc) {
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
  public static TncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params during inflation, and addView attaches
   * the root when requested. A null parent with attachToParent true makes addView throw.
   */
  @NonNull
  public static TncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tnc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is faq, policy, security, tnc. Example: if policy and tnc are both absent,
   * the break happens with id set to R.id.text_link_policy, so only policy is reported. A root
   * that is not a FrameLayout throws ClassCastException at the constructor call.
   */
  @NonNull
  public static TncLayoutBinding bind(@NonNull View rootView) {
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

      return new TncLayoutBinding((FrameLayout) rootView, textLinkFaq, textLinkPolicy,
          textLinkSecurity, textLinkTnc);
    }
    // The message is the string StringTable gives for this index with the full resource name
    // appended, such as package:id/text_link_policy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(14649).concat(missingId));
  }
}
