/*
 * Wraps the summary_footer layout in a holder that gives typed access to its root LinearLayout and
 * its two text views. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by id and then either builds the holder or throws, naming the first child it could
 * not find. A caller that already has the view tree can call bind directly and skip inflation.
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
 * A view containing a logout label and a logout time.
 */
public final class SummaryFooterBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; getRoot hands it back to callers.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView logoutLabel;

  @NonNull
  public final AppCompatTextView logoutTime;

  public SummaryFooterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView logoutLabel, @NonNull AppCompatTextView logoutTime) {
    this.rootView = rootView;
    this.logoutLabel = logoutLabel;
    this.logoutTime = logoutTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to take layout params from, so the root is
   * returned detached and without them.
   */
  @NonNull
  public static SummaryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout params that suit it;
   * attaching is left to addView. Passing true for attachToParent with a null parent makes
   * parent.addView throw.
   */
  @NonNull
  public static SummaryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.summary_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout. logoutLabel is checked before
   * logoutTime, so when both are missing only logoutLabel is named.
   */
  @NonNull
  public static SummaryFooterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.logoutLabel;
      AppCompatTextView logoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (logoutLabel == null) {
        break missingId;
      }

      id = R.id.logoutTime;
      AppCompatTextView logoutTime = ViewBindings.findChildViewById(rootView, id);
      if (logoutTime == null) {
        break missingId;
      }

      return new SummaryFooterBinding((LinearLayout) rootView, logoutLabel, logoutTime);
    }
    // getResourceName returns the full name, of the form package:id/logoutTime, and that name is
    // appended to the string StringTable gives for this index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(11219).concat(missingId));
  }
}
