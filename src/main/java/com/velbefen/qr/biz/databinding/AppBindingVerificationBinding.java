/*
 * View binding for the app_binding_verification layout, holding one typed field for each id'd
 * child view plus the root ConstraintLayout. inflate loads the layout, optionally attaches it, and
 * passes the root to bind. bind looks up every child by id in a fixed order and builds the binding
 * from the results. If any lookup returns null, bind stops and throws a NullPointerException that
 * names the resource of the first missing view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.custom_views.CustomPacInputLayout;
import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class AppBindingVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView authSms;

  @NonNull
  public final AppCompatTextView authTitle;

  @NonNull
  public final RelativeLayout bottomContainerLayout;

  @NonNull
  public final CustomPacInputLayout customPacInput;

  @NonNull
  public final Guideline dividerGuideline;

  @NonNull
  public final LinearLayout pac;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * The same object as rootView: the layout's root carries the rootLayout id, so bind casts the
   * root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout secondFactorContainer;

  @NonNull
  public final RelativeLayout stickyView;

  @NonNull
  public final AppCompatImageView tooltipIcon;

  @NonNull
  public final RelativeLayout tooltipLayout;

  @NonNull
  public final LinearLayout topContainerLayout;

  @NonNull
  public final LinearLayout transactionLabelBar;

  /**
   * Stores the views it is given without checking them; bind is the path that guarantees none of
   * them is null.
   */
  public AppBindingVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView authSms,
      @NonNull AppCompatTextView authTitle, @NonNull RelativeLayout bottomContainerLayout,
      @NonNull CustomPacInputLayout customPacInput, @NonNull Guideline dividerGuideline,
      @NonNull LinearLayout pac, @NonNull LinearLayout parentLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout secondFactorContainer,
      @NonNull RelativeLayout stickyView, @NonNull AppCompatImageView tooltipIcon,
      @NonNull RelativeLayout tooltipLayout, @NonNull LinearLayout topContainerLayout,
      @NonNull LinearLayout transactionLabelBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.authSms = authSms;
    this.authTitle = authTitle;
    this.bottomContainerLayout = bottomContainerLayout;
    this.customPacInput = customPacInput;
    this.dividerGuideline = dividerGuideline;
    this.pac = pac;
    this.parentLayout = parentLayout;
    this.rootLayout = rootLayout;
    this.secondFactorContainer = secondFactorContainer;
    this.stickyView = stickyView;
    this.tooltipIcon = tooltipIcon;
    this.tooltipLayout = tooltipLayout;
    this.topContainerLayout = topContainerLayout;
    this.transactionLabelBar = transactionLabelBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout params of the root are not resolved
   * against a parent.
   */
  @NonNull
  public static AppBindingVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBindingVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view manually, so bind always receives
    // the layout root itself and never the parent; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.app_binding_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The rootView must be the root of app_binding_verification, because it is cast to
   * ConstraintLayout without a check.
   */
  @NonNull
  public static AppBindingVerificationBinding bind(@NonNull View rootView) {
    // On the first missing child view, the lookup stops and its resource name is reported.
    int id;
    // Each lookup first writes its id into the variable id, so breaking out of this block leaves
    // id holding the view that was not found; for example, if tooltipIcon is missing, id is
    // R.id.tooltipIcon when the block exits.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.auth_sms;
      AppCompatTextView authSms = ViewBindings.findChildViewById(rootView, id);
      if (authSms == null) {
        break missingId;
      }

      id = R.id.authTitle;
      AppCompatTextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
        break missingId;
      }

      id = R.id.bottomContainerLayout;
      RelativeLayout bottomContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerLayout == null) {
        break missingId;
      }

      id = R.id.customPacInput;
      CustomPacInputLayout customPacInput = ViewBindings.findChildViewById(rootView, id);
      if (customPacInput == null) {
        break missingId;
      }

      id = R.id.dividerGuideline;
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      id = R.id.pac;
      LinearLayout pac = ViewBindings.findChildViewById(rootView, id);
      if (pac == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // No lookup is done here because the root is this view; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.second_factor_container;
      LinearLayout secondFactorContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondFactorContainer == null) {
        break missingId;
      }

      id = R.id.stickyView;
      RelativeLayout stickyView = ViewBindings.findChildViewById(rootView, id);
      if (stickyView == null) {
        break missingId;
      }

      id = R.id.tooltipIcon;
      AppCompatImageView tooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tooltipIcon == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      RelativeLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.topContainerLayout;
      LinearLayout topContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContainerLayout == null) {
        break missingId;
      }

      id = R.id.transactionLabelBar;
      LinearLayout transactionLabelBar = ViewBindings.findChildViewById(rootView, id);
      if (transactionLabelBar == null) {
        break missingId;
      }

      // This is reached only when all 14 lookups succeeded, so every constructor argument is
      // non-null.
      return new AppBindingVerificationBinding((ConstraintLayout) rootView, actionButton, authSms,
          authTitle, bottomContainerLayout, customPacInput, dividerGuideline, pac, parentLayout,
          rootLayout, secondFactorContainer, stickyView, tooltipIcon, tooltipLayout,
          topContainerLayout, transactionLabelBar);
    }
    // Turns the id of the missing view into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(5051).concat(missingId));
  }
}
