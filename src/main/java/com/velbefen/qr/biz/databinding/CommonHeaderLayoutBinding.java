/*
 * Binds the common_header_layout view tree to typed fields for its title text, its three image
 * buttons, its right-hand text and their left, middle and right containers. inflate creates the
 * tree and passes it to bind. bind looks up each child by id in field order and builds the binding
 * only when all of them are found. The root LinearLayout is stored as both root and headerBar. The
 * first child not found ends the lookups and raises a NullPointerException whose message carries
 * that id's resource name.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class CommonHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout headerBar;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatImageButton leftImageButton;

  @NonNull
  public final LinearLayout leftStuff;

  @NonNull
  public final AppCompatImageButton middleActionButton;

  @NonNull
  public final LinearLayout middleStuff;

  @NonNull
  public final AppCompatImageButton rightImageButton;

  @NonNull
  public final RelativeLayout rightStuff;

  @NonNull
  public final AppCompatTextView rightText;

  public CommonHeaderLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout headerBar,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatImageButton leftImageButton,
      @NonNull LinearLayout leftStuff, @NonNull AppCompatImageButton middleActionButton,
      @NonNull LinearLayout middleStuff, @NonNull AppCompatImageButton rightImageButton,
      @NonNull RelativeLayout rightStuff, @NonNull AppCompatTextView rightText) {
    this.root = root;
    this.headerBar = headerBar;
    this.headerText = headerText;
    this.leftImageButton = leftImageButton;
    this.leftStuff = leftStuff;
    this.middleActionButton = middleActionButton;
    this.middleStuff = middleStuff;
    this.rightImageButton = rightImageButton;
    this.rightStuff = rightStuff;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because the view is added to it by hand when
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.common_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHeaderLayoutBinding bind(@NonNull View rootView) {
    // headerBar is the root itself, taken by cast without a lookup. A root that is not a
    // LinearLayout fails here with ClassCastException before any child is checked.
    LinearLayout headerBar = (LinearLayout) rootView;

    int id;
    // Each lookup overwrites id before it runs, so a break leaves the id that failed. For example,
    // if headerText and leftImageButton are found but leftStuff is not, id is R.id.leftStuff, the
    // five later lookups never run, and the message names leftStuff.
    missingId: {
      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.leftImageButton;
      AppCompatImageButton leftImageButton = ViewBindings.findChildViewById(rootView, id);
      if (leftImageButton == null) {
        break missingId;
      }

      id = R.id.leftStuff;
      LinearLayout leftStuff = ViewBindings.findChildViewById(rootView, id);
      if (leftStuff == null) {
        break missingId;
      }

      id = R.id.middleActionButton;
      AppCompatImageButton middleActionButton = ViewBindings.findChildViewById(rootView, id);
      if (middleActionButton == null) {
        break missingId;
      }

      id = R.id.middleStuff;
      LinearLayout middleStuff = ViewBindings.findChildViewById(rootView, id);
      if (middleStuff == null) {
        break missingId;
      }

      id = R.id.rightImageButton;
      AppCompatImageButton rightImageButton = ViewBindings.findChildViewById(rootView, id);
      if (rightImageButton == null) {
        break missingId;
      }

      id = R.id.rightStuff;
      RelativeLayout rightStuff = ViewBindings.findChildViewById(rootView, id);
      if (rightStuff == null) {
        break missingId;
      }

      id = R.id.rightText;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The same root object goes in as both root and headerBar.
      return new CommonHeaderLayoutBinding((LinearLayout) rootView, headerBar, headerText,
          leftImageButton, leftStuff, middleActionButton, middleStuff, rightImageButton, rightStuff,
          rightText);
    }
    // getResourceName turns the numeric id into its full resource name. That name is appended to
    // the StringTable text to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(9738).concat(missingId));
  }
}
