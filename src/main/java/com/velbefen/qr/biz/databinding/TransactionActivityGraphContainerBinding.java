/*
 * Wraps the transaction_activity_graph_container layout in a holder for its ConstraintLayout root
 * and six children. The children are a BottomNavigationView and its RelativeLayout, a keyboard
 * container, the keyboard LinearLayout, a NestedScrollView and a RelativeLayout. The inflate
 * overloads build the tree and call bind, which resolves each child by id in a fixed order. The
 * keyboard container is stored as a KeyboardViewBinding produced from the found view, so callers
 * reach the keyboard's own views through that nested binding. bind throws, naming the first
 * missing id, before any holder is built.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

/**
 * The container of the transaction activity graph, with a bottom navigation, a keyboard and a
 * scroll view.
 */
public final class TransactionActivityGraphContainerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final RelativeLayout bottomNavigationViewLayout;

  /**
   * A nested binding built by KeyboardViewBinding.bind over the view found at
   * R.id.keyboard_container, not the view itself.
   */
  @NonNull
  public final KeyboardViewBinding keyboardContainer;

  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A child RelativeLayout found by R.id.rootLayout, which is distinct from the ConstraintLayout
   * in rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  public TransactionActivityGraphContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull RelativeLayout bottomNavigationViewLayout,
      @NonNull KeyboardViewBinding keyboardContainer, @NonNull LinearLayout keyboardLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.bottomNavigationViewLayout = bottomNavigationViewLayout;
    this.keyboardContainer = keyboardContainer;
    this.keyboardLayout = keyboardLayout;
    this.nestedScrollView = nestedScrollView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionActivityGraphContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params while inflating, and addView attaches the
   * root when attachToParent is true. That case requires a non-null parent, or addView throws.
   */
  @NonNull
  public static TransactionActivityGraphContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_activity_graph_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is bottomNavigationView, bottomNavigationViewLayout, keyboard_container,
   * keyboard_layout, nestedScrollView, rootLayout, and the first missing one is named. Example: if
   * only nestedScrollView is missing, the four earlier lookups and the keyboard binding succeed
   * first, then the exception names nestedScrollView. A root that is not a ConstraintLayout throws
   * ClassCastException.
   */
  @NonNull
  public static TransactionActivityGraphContainerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.bottomNavigationViewLayout;
      RelativeLayout bottomNavigationViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationViewLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_container;
      // Found as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested binding below.
      View keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }
      // Runs before keyboard_layout and the later ids are checked, so any exception thrown by
      // KeyboardViewBinding.bind propagates out of this method before those lookups happen.
      KeyboardViewBinding binding_keyboardContainer = KeyboardViewBinding.bind(keyboardContainer);

      id = R.id.keyboard_layout;
      LinearLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new TransactionActivityGraphContainerBinding((ConstraintLayout) rootView,
          bottomNavigationView, bottomNavigationViewLayout, binding_keyboardContainer,
          keyboardLayout, nestedScrollView, rootLayout);
    }
    // Appends the full resource name, for example package:id/keyboard_layout, to the string
    // StringTable returns for this index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(4062).concat(missingId));
  }
}
