/*
 * Holds typed references to the views of the activity_login layout, together with a bindable
 * LoggedInUser, and supplies static methods that either inflate that layout or bind a view already
 * inflated from it. Each view field is final and set once by the constructor, which takes every
 * view ready-made and stores it after handing the root to ViewDataBinding. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_login, and both bind overloads
 * end in the inherited bind with the same layout. The overloads without a component argument use
 * DataBindingUtil's default component. setUser is left to a subclass, while getUser reads the
 * mUser field.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbefen.qr.biz.pbqr_login.LoggedInUser;
import com.velbefen.qr.biz.release.R;

/**
 * Abstract because setUser has no body here; instances come from the static inflate and bind
 * methods.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Guideline fields such as this one only position other views inside the constraint layout;
     * they carry no input or text.
     */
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
    public final AppCompatTextView footer;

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
    public final AppCompatImageView iconCopridCheck;

    /**
     * An included layout exposed as its own binding object, so its views are reached through
     * include5 rather than as fields of this class.
     */
    @NonNull
    public final TncLayoutBinding include5;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout1;

    /**
     * The only Button among the fields; any click handling for it is attached outside this class.
     */
    @NonNull
    public final Button login;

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
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final ScrollView scroll;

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
     * Holds the user for the layout's bound expressions; it starts as null and getUser returns it
     * as is.
     */
    @Bindable
    public LoggedInUser mUser;

    /**
     * Receives every view already found in the root and stores each in the matching field;
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
     * tracks.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline btm55, Guideline center50, AppCompatTextView compIdError,
            ConstraintLayout container, LinearLayout containerLoginCorpUsername,
            LinearLayout containerLoginCredentials, LinearLayout containerLoginPassword,
            LinearLayout containerLoginUsername, LinearLayout containerPhraseSwitch,
            AppCompatEditText corpUsername, AppCompatTextView footer, Guideline guidelineBtm,
            Guideline horizontalImage50, Guideline horizontalImageEnd, Guideline horizontalImageStart,
            AppCompatImageView iconBiometric, AppCompatImageView iconCopridCheck,
            TncLayoutBinding include5, LinearLayout linearLayout, LinearLayout linearLayout1,
            Button login, AppCompatImageView mainLogo, RelativeLayout mainLogoContainer,
            AppCompatEditText password, AppCompatTextView passwordError,
            LinearLayout passwordLayout, RelativeLayout relativeLayout2, ScrollView scroll,
            SwitchCompat switchPhrase, Guideline top, Guideline top15, Guideline top30,
            Guideline top40, AppCompatTextView tvForgetPassword, AppCompatImageView tvPhrase,
            AppCompatTextView userIdError, AppCompatEditText username, Guideline verticalEnd,
            Guideline verticalStart) {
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
        this.footer = footer;
        this.guidelineBtm = guidelineBtm;
        this.horizontalImage50 = horizontalImage50;
        this.horizontalImageEnd = horizontalImageEnd;
        this.horizontalImageStart = horizontalImageStart;
        this.iconBiometric = iconBiometric;
        this.iconCopridCheck = iconCopridCheck;
        this.include5 = include5;
        this.linearLayout = linearLayout;
        this.linearLayout1 = linearLayout1;
        this.login = login;
        this.mainLogo = mainLogo;
        this.mainLogoContainer = mainLogoContainer;
        this.password = password;
        this.passwordError = passwordError;
        this.passwordLayout = passwordLayout;
        this.relativeLayout2 = relativeLayout2;
        this.scroll = scroll;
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
     * A subclass supplies the body, so what a call updates beyond this class is not decided here.
     */
    public abstract void setUser(@Nullable LoggedInUser user);

    /**
     * Null until a user has been stored, since no code in this class assigns mUser.
     */
    @Nullable
    public LoggedInUser getUser() {
        return mUser;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent, so the layout's root-level layout parameters are not resolved against a
     * container and the result is not attached anywhere.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that fixes a null parent and attachToRoot false, letting the caller
     * choose the binding component.
     */
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * The most general inflate overload; the two-argument and three-argument overloads above reach
     * inflateInternal either here or through the overload before it.
     */
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    /**
     * Binds a view that is already inflated instead of creating one; the view must come from the
     * activity_login layout, since that layout id is passed on.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns a ViewDataBinding rather than this
        // type.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
