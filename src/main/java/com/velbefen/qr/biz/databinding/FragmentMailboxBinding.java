/*
 * Declares the data-binding holder for the mailbox layout. It holds messages and announcements
 * RecyclerViews, a no-mail text, two tab buttons, a guideline and the root ConstraintLayout. The
 * holder is abstract: the static inflate and bind methods hand the layout id to ViewDataBinding,
 * which creates the concrete subclass and returns it cast to this type. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.release.R;

public abstract class FragmentMailboxBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView announcesRecyclerView;

  @NonNull
  public final ConstraintLayout fragmentRoot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final AppCompatTextView noMailText;

  @NonNull
  public final Button tab1;

  @NonNull
  public final Button tab2;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its tracking of observable fields. The
   * concrete subclass passes 0 because the layout observes none.
   */
  public FragmentMailboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView announcesRecyclerView, ConstraintLayout fragmentRoot, Guideline guideline,
      RecyclerView messagesRecyclerView, AppCompatTextView noMailText, Button tab1, Button tab2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcesRecyclerView = announcesRecyclerView;
    this.fragmentRoot = fragmentRoot;
    this.guideline = guideline;
    this.messagesRecyclerView = messagesRecyclerView;
    this.noMailText = noMailText;
    this.tab1 = tab1;
    this.tab2 = tab2;
  }

  @NonNull
  public static FragmentMailboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMailboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMailboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mailbox and returns the binding ViewDataBinding
    // creates for that layout id. The layout and this class must stay in step.
    return ViewDataBinding.<FragmentMailboxBinding>inflateInternal(inflater, R.layout.fragment_mailbox, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMailboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root is detached.
    return ViewDataBinding.<FragmentMailboxBinding>inflateInternal(inflater, R.layout.fragment_mailbox, null, false, component);
  }

  public static FragmentMailboxBinding bind(@NonNull View view) {
    // Looks up the default component and binds a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMailboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout id. The cast holds only if the id is
    // mapped to a FragmentMailboxBinding subclass.
    return (FragmentMailboxBinding)bind(component, view, R.layout.fragment_mailbox);
  }
}
