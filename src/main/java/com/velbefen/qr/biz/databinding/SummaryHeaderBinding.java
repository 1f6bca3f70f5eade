/*
 * Wraps the summary_header layout in a holder that gives typed access to its root LinearLayout and
 * its three text views. Both inflate overloads build the view tree and pass it to bind. bind
 * checks the children in a fixed order and stops at the first missing one. The resulting exception
 * carries that child's resource name, so a broken layout is reported by id instead of failing
 * later on a null field.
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

/**
 * The header item of the summary page, with a title, a login label and a login time.
 */
public final class SummaryHeaderBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout, and what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final AppCompatTextView loginLabel;

  @NonNull
  public final AppCompatTextView loginTime;

  public SummaryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView headerTitle, @NonNull AppCompatTextView loginLabel,
      @NonNull AppCompatTextView loginTime) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.loginLabel = loginLabel;
    this.loginTime = loginTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; addView attaches the root afterwards
   * when attachToParent is true. In that case parent must not be null, or addView throws.
   */
  @NonNull
  public static SummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root, otherwise the cast throws ClassCastException. Example:
   * headerTitle is found but loginLabel is not; id holds R.id.loginLabel at the break, so
   * loginLabel is the child named even if loginTime is missing too.
   */
  @NonNull
  public static SummaryHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.headerTitle;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.loginLabel;
      AppCompatTextView loginLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginLabel == null) {
        break missingId;
      }

      id = R.id.loginTime;
      AppCompatTextView loginTime = ViewBindings.findChildViewById(rootView, id);
      if (loginTime == null) {
        break missingId;
      }

      return new SummaryHeaderBinding((LinearLayout) rootView, headerTitle, loginLabel, loginTime);
    }
    // Builds the message from the string StringTable returns for this index followed by the full
    // resource name, such as package:id/loginLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(7651).concat(missingId));
  }
}
