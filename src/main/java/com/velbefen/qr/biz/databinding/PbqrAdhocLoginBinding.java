/*
 * Declares the abstract data-binding type for the pbqr_adhoc_login screen. It holds public final
 * references to the screen's views and a bindable LoggedInUser. Its static factories delegate to
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind. They use either DataBindingUtil's
 * default component or one the caller supplies. The user is set through the abstract setUser, so a
 * concrete subclass decides how that value reaches the views, while getUser simply reads mUser.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbefen.qr.biz.pbqr_login.LoggedInUser;
import com.velbefen.qr.biz.release.R;

public abstract class PbqrAdhocLoginBinding extends ViewDataBinding {
  @NonNull
  public final Guideline btm55;

  @NonNull
  public final Guideline center50;

  @NonNull
  public final AppCompatTextView compIdError;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout containerLoginCorpUsername;

  @NonNull
  public final LinearLayout containerLoginCredentials;

  @NonNull
  public final LinearLayout containerLoginPassword;

  @NonNull
  public final LinearLayout containerLoginUsername;

  @NonNull
  public final LinearLayout containerPhraseSwitch;

  @NonNull
  public final AppCompatEditText corpUsername;

  @NonNull
  public final Guideline guidelineBtm;

  @NonNull
  public final Guideline horizontalImage50;

  @NonNull
  public final Guideline horizontalImageEnd;

  @NonNull
  public final Guideline horizontalImageStart;

  @NonNull
  public final AppCompatImageView iconBiometric;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final AppCompatImageView mainLogo;

  @NonNull
  public final RelativeLayout mainLogoContainer;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final AppCompatTextView passwordError;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final RelativeLayout pbqrAdhocLoginRootLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView searchDisclaimerTextview;

  @NonNull
  public final SwitchCompat switchPhrase;

  @NonNull
  public final Guideline top;

  @NonNull
  public final Guideline top15;

  @NonNull
  public final Guideline top30;

  @NonNull
  public final Guideline top40;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final AppCompatImageView tvPhrase;

  @NonNull
  public final AppCompatTextView userIdError;

  @NonNull
  public final AppCompatEditText username;

  @NonNull
  public final Guideline verticalEnd;

  @NonNull
  public final Guideline verticalStart;

  /**
   * Read by getUser and never written in this class, so it holds only what a subclass stores
   * there. It starts as null unless a subclass assigns it.
   */
  @Bindable
  public LoggedInUser mUser;

  /**
   * The first three arguments are forwarded to ViewDataBinding. The view references that follow
   * are stored as given, with no checks.
   */
  public PbqrAdhocLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline btm55, Guideline center50, AppCompatTextView compIdError,
      ConstraintLayout container, LinearLayout containerLoginCorpUsername,
      LinearLayout containerLoginCredentials, LinearLayout containerLoginPassword,
      LinearLayout containerLoginUsername, LinearLayout containerPhraseSwitch,
      AppCompatEditText corpUsername, Guideline guidelineBtm, Guideline horizontalImage50,
      Guideline horizontalImageEnd, Guideline horizontalImageStart, AppCompatImageView iconBiometric,
      LinearLayout linearLayout, LinearLayout linearLayout1, AppCompatButton login,
      AppCompatImageView mainLogo, RelativeLayout mainLogoContainer, AppCompatEditText password,
      AppCompatTextView passwordError, LinearLayout passwordLayout,
      RelativeLayout pbqrAdhocLoginRootLayout, RelativeLayout relativeLayout2, NestedScrollView scroll,
      AppCompatTextView searchDisclaimerTextview, SwitchCompat switchPhrase, Guideline top,
      Guideline top15, Guideline top30, Guideline top40, AppCompatTextView tvForgetPassword,
      AppCompatImageView tvPhrase, AppCompatTextView userIdError, AppCompatEditText username,
      Guideline verticalEnd, Guideline verticalStart) {
    // _localFieldCount sizes how many observable local fields ViewDataBinding tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btm55 = btm55;
    this.center50 = center50;
    this.compIdError = compIdError;
    this.container = container;
    this.containerLoginCorpUsername = containerLoginCorpUsername;
    this.containerLoginCredentials = containerLoginCredentials;
    this.containerLoginPassword = containerLoginPassword;
    this.containerLoginUsername = containerLoginUsername;
    this.containerPhraseSwitch = containerPhraseSwitch;
    this.corpUsername = corpUsername;
    this.guidelineBtm = guidelineBtm;
    this.horizontalImage50 = horizontalImage50;
    this.horizontalImageEnd = horizontalImageEnd;
    this.horizontalImageStart = horizontalImageStart;
    this.iconBiometric = iconBiometric;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.login = login;
    this.mainLogo = mainLogo;
    this.mainLogoContainer = mainLogoContainer;
    this.password = password;
    this.passwordError = passwordError;
    this.passwordLayout = passwordLayout;
    this.pbqrAdhocLoginRootLayout = pbqrAdhocLoginRootLayout;
    this.relativeLayout2 = relativeLayout2;
    this.scroll = scroll;
    this.searchDisclaimerTextview = searchDisclaimerTextview;
    this.switchPhrase = switchPhrase;
    this.top = top;
    this.top15 = top15;
    this.top30 = top30;
    this.top40 = top40;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPhrase = tvPhrase;
    this.userIdError = userIdError;
    this.username = username;
    this.verticalEnd = verticalEnd;
    this.verticalStart = verticalStart;
  }

  /**
   * Abstract, so setting the user and updating the views is left to the concrete subclass. getUser
   * returns only what that subclass has put in mUser.
   */
  public abstract void setUser(@Nullable LoggedInUser user);

  @Nullable
  public LoggedInUser getUser() {
    return mUser;
  }

  @NonNull
  public static PbqrAdhocLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which passes a null root and false for attachToRoot, so
    // the returned view tree has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PbqrAdhocLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PbqrAdhocLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.pbqr_adhoc_login and returns a ViewDataBinding. The cast
    // throws ClassCastException if the binding produced for this layout is not a
    // PbqrAdhocLoginBinding.
    return (PbqrAdhocLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pbqr_adhoc_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PbqrAdhocLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attachToRoot leave the inflated tree detached, for the caller to
    // add later.
    return (PbqrAdhocLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pbqr_adhoc_login, null, false, component);
  }

  public static PbqrAdhocLoginBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from pbqr_adhoc_login, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PbqrAdhocLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout the view came from. The result is cast
    // to this type in the same way inflate does.
    return (PbqrAdhocLoginBinding)ViewDataBinding.bind(component, view, R.layout.pbqr_adhoc_login);
  }
}
