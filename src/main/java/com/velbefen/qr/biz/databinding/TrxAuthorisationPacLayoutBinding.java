/*
 * Binds the small PAC layout, whose root RelativeLayout holds one required text view named
 * pacNoTextView. inflate creates the tree and calls bind, which finds that text view and stores it
 * with the root. A missing pacNoTextView id makes bind throw with the resource name, so no binding
 * is returned with a null field.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class TrxAuthorisationPacLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView pacNoTextView;

  /**
   * Holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout trxPacRootLayout;

  public TrxAuthorisationPacLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView pacNoTextView, @NonNull RelativeLayout trxPacRootLayout) {
    this.rootView = rootView;
    this.pacNoTextView = pacNoTextView;
    this.trxPacRootLayout = trxPacRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrxAuthorisationPacLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrxAuthorisationPacLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's root. A non-null parent only lends it
    // layout params, and adding to the parent happens below.
    View root = inflater.inflate(R.layout.trx_authorisation_pac_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrxAuthorisationPacLayoutBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.pacNoTextView;
      AppCompatTextView pacNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (pacNoTextView == null) {
        break missingId;
      }

      // The root is cast because findChildViewById searches only children. A non-RelativeLayout
      // root throws ClassCastException.
      RelativeLayout trxPacRootLayout = (RelativeLayout) rootView;

      return new TrxAuthorisationPacLayoutBinding((RelativeLayout) rootView, pacNoTextView,
          trxPacRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringTable text with the missing resource name appended.
    throw new NullPointerException(StringTable.get(6626).concat(missingId));
  }
}
