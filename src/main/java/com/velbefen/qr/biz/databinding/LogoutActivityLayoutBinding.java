/*
 * View binding for logout_activity_layout. It finds six child views by id under a RelativeLayout
 * root and exposes them as final fields beside the root. inflate builds the tree unattached,
 * optionally adds it to the parent, and hands it to bind. bind looks up each id in turn inside a
 * labeled block. The first lookup that returns null breaks out, and the id still held names the
 * missing view in the thrown NullPointerException.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class LogoutActivityLayoutBinding implements ViewBinding {
  /**
   * Same object as rootLayout; getRoot returns this one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout firstContainerLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout logoutText;

  @NonNull
  public final RecyclerView logoutTransactionRecyclerview;

  @NonNull
  public final LinearLayout logoutTransactionRecyclerviewLayout;

  @NonNull
  public final AppCompatTextView logoutTvMessage;

  @NonNull
  public final RelativeLayout rootLayout;

  public LogoutActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout firstContainerLayout, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout logoutText, @NonNull RecyclerView logoutTransactionRecyclerview,
      @NonNull LinearLayout logoutTransactionRecyclerviewLayout,
      @NonNull AppCompatTextView logoutTvMessage, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.firstContainerLayout = firstContainerLayout;
    this.imageView = imageView;
    this.logoutText = logoutText;
    this.logoutTransactionRecyclerview = logoutTransactionRecyclerview;
    this.logoutTransactionRecyclerviewLayout = logoutTransactionRecyclerviewLayout;
    this.logoutTvMessage = logoutTvMessage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that a parent can still supply layout params; attaching
    // happens only through the explicit addView.
    View root = inflater.inflate(R.layout.logout_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutActivityLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id of the lookup that
    // failed.
    int id;
    // Lookups run in a fixed order and only the first missing view is reported. For example, if
    // both imageView and logout_text are absent, the message names imageView.
    missingId: {
      id = R.id.firstContainerLayout;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants, so
      // these views may sit at any depth below the root.
      LinearLayout firstContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstContainerLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logout_text;
      LinearLayout logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.logout_transaction_recyclerview;
      RecyclerView logoutTransactionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (logoutTransactionRecyclerview == null) {
        break missingId;
      }

      id = R.id.logout_transaction_recyclerview_layout;
      LinearLayout logoutTransactionRecyclerviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutTransactionRecyclerviewLayout == null) {
        break missingId;
      }

      id = R.id.logout_tv_message;
      AppCompatTextView logoutTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (logoutTvMessage == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast, which throws ClassCastException if it is not
      // a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new LogoutActivityLayoutBinding((RelativeLayout) rootView, firstContainerLayout,
          imageView, logoutText, logoutTransactionRecyclerview, logoutTransactionRecyclerviewLayout,
          logoutTvMessage, rootLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a StringTable prefix joined with the resource name.
    throw new NullPointerException(StringTable.get(5052).concat(missingId));
  }
}
