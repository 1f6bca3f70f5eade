package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class SplashActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView copyrighttxt2;

  /**
   * The root itself, cast to RelativeLayout, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView splashLogo;

  @NonNull
  public final AppCompatImageView splashLogoTwo;

  public SplashActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView copyrighttxt2, @NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView splashLogo, @NonNull AppCompatImageView splashLogoTwo) {
    this.rootView = rootView;
    this.copyrighttxt2 = copyrighttxt2;
    this.rootLayout = rootLayout;
    this.splashLogo = splashLogo;
    this.splashLogoTwo = splashLogoTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_activity_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.copyrighttxt2;
      AppCompatTextView copyrighttxt2 = ViewBindings.findChildViewById(rootView, id);
      if (copyrighttxt2 == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The snake_case ids splash_logo and splash_logo_two fill the fields splashLogo and
      // splashLogoTwo.
      id = R.id.splash_logo;
      AppCompatImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splash_logo_two;
      AppCompatImageView splashLogoTwo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoTwo == null) {
        break missingId;
      }

      return new SplashActivityLayoutBinding((RelativeLayout) rootView, copyrighttxt2, rootLayout,
          splashLogo, splashLogoTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Appends the missing view's resource name to a StringTable string and throws, so no binding
    // with a null field is returned.
    throw new NullPointerException(StringTable.get(7071).concat(missingId));
  }
}
