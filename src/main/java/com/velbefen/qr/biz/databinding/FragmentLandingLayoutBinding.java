/*
 * Binds the landing screen layout to typed references for its footer text, logo image and logo
 * container, login and register buttons, forgot-password text and five guidelines. The root is a
 * ConstraintLayout. inflate creates the view hierarchy and passes it to bind. bind resolves the
 * eleven children in a fixed order and returns a holder only if all are present. The first id that
 * cannot be found stops the lookup and is reported in a NullPointerException. Later ids are not
 * checked, so only one missing view is named per failure.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import strings.StringTable;

public final class FragmentLandingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView footer;

  /**
   * The three horizontal and two vertical Guideline fields are layout anchors inside the
   * ConstraintLayout. They are exposed so code can read or move them, not because they display
   * anything.
   */
  @NonNull
  public final Guideline horizontalImage50;

  @NonNull
  public final Guideline horizontalImageEnd;

  @NonNull
  public final Guideline horizontalImageStart;

  @NonNull
  public final AppCompatButton loginBtn;

  @NonNull
  public final AppCompatImageView mainLogo;

  @NonNull
  public final RelativeLayout mainLogoContainer;

  @NonNull
  public final AppCompatButton registerBtn;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final Guideline verticalEnd;

  @NonNull
  public final Guideline verticalStart;

  /**
   * Assigns the views without validation. The constructor is public, so anything other than bind
   * that calls it must keep every argument non-null itself.
   */
  public FragmentLandingLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView footer, @NonNull Guideline horizontalImage50,
      @NonNull Guideline horizontalImageEnd, @NonNull Guideline horizontalImageStart,
      @NonNull AppCompatButton loginBtn, @NonNull AppCompatImageView mainLogo,
      @NonNull RelativeLayout mainLogoContainer, @NonNull AppCompatButton registerBtn,
      @NonNull AppCompatTextView tvForgetPassword, @NonNull Guideline verticalEnd,
      @NonNull Guideline verticalStart) {
    this.root = root;
    this.footer = footer;
    this.horizontalImage50 = horizontalImage50;
    this.horizontalImageEnd = horizontalImageEnd;
    this.horizontalImageStart = horizontalImageStart;
    this.loginBtn = loginBtn;
    this.mainLogo = mainLogo;
    this.mainLogoContainer = mainLogoContainer;
    this.registerBtn = registerBtn;
    this.tvForgetPassword = tvForgetPassword;
    this.verticalEnd = verticalEnd;
    this.verticalStart = verticalStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLandingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and its XML
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The addView call below does it only when
    // asked, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_landing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the view was just added to parent, so a malformed layout throws after
    // the view is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLandingLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // Leaving this labeled block with break skips the successful return and falls through to the
    // error path. This lets one shared throw report whichever lookup failed.
    missingId: {
      // The lookup order matters only for which id is reported. If both footer and login_btn were
      // absent, the message would name footer, because it is checked first.
      id = R.id.footer;
      AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.horizontal_image_50;
      Guideline horizontalImage50 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalImage50 == null) {
        break missingId;
      }

      id = R.id.horizontal_image_end;
      Guideline horizontalImageEnd = ViewBindings.findChildViewById(rootView, id);
      if (horizontalImageEnd == null) {
        break missingId;
      }

      id = R.id.horizontal_image_start;
      Guideline horizontalImageStart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalImageStart == null) {
        break missingId;
      }

      id = R.id.login_btn;
      AppCompatButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.main_logo;
      AppCompatImageView mainLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainLogo == null) {
        break missingId;
      }

      id = R.id.main_logo_container;
      // ViewBindings.findChildViewById searches below rootView. Its generic return type is
      // inferred from the variable, so a view of a different class under this id would fail with a
      // ClassCastException here.
      RelativeLayout mainLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainLogoContainer == null) {
        break missingId;
      }

      id = R.id.register_btn;
      AppCompatButton registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      AppCompatTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.vertical_end;
      Guideline verticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (verticalEnd == null) {
        break missingId;
      }

      id = R.id.vertical_start;
      Guideline verticalStart = ViewBindings.findChildViewById(rootView, id);
      if (verticalStart == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. An inflated root of another type fails with
      // ClassCastException before the holder is built.
      return new FragmentLandingLayoutBinding((ConstraintLayout) rootView, footer,
          horizontalImage50, horizontalImageEnd, horizontalImageStart, loginBtn, mainLogo,
          mainLogoContainer, registerBtn, tvForgetPassword, verticalEnd, verticalStart);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the error text from a StringTable prefix followed by the resource name.
    throw new NullPointerException(StringTable.get(12520).concat(missingId));
  }
}
