/*
 * Binds the menu item layout, a CardView holding an icon image, its name text and three horizontal
 * guidelines, to typed references. inflate creates the hierarchy and hands it to bind. bind
 * resolves the five children in order and builds the holder only when all are present. Otherwise
 * it reports the first missing id through a NullPointerException.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import strings.StringTable;

public final class FragmentMenuItemBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  /**
   * The three guidelines are positioning anchors inside the card and are exposed only so code can
   * reach them.
   */
  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final Guideline horizontalGuideline3;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView iconName;

  /**
   * Stores the given views without checking them. The annotations do not stop a null argument at
   * runtime.
   */
  public FragmentMenuItemBinding(@NonNull CardView root,
      @NonNull Guideline horizontalGuideline1, @NonNull Guideline horizontalGuideline2,
      @NonNull Guideline horizontalGuideline3, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView iconName) {
    this.root = root;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.horizontalGuideline3 = horizontalGuideline3;
    this.icon = icon;
    this.iconName = iconName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent to resolve layout params against and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view explicitly when asked. In that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // A break from this block skips the return and reaches the shared error path below.
    missingId: {
      id = R.id.horizontal_guideline_1;
      Guideline horizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_2;
      Guideline horizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_3;
      Guideline horizontalGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline3 == null) {
        break missingId;
      }

      // The icon id is read from androidx.media's R class rather than the app's R. The lookup uses
      // whatever value that field holds.
      id = androidx.media.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconName;
      AppCompatTextView iconName = ViewBindings.findChildViewById(rootView, id);
      if (iconName == null) {
        break missingId;
      }

      // The root is cast to CardView. A root of another type fails with ClassCastException rather
      // than the missing-id error.
      return new FragmentMenuItemBinding((CardView) rootView, horizontalGuideline1,
          horizontalGuideline2, horizontalGuideline3, icon, iconName);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The error text is a StringTable prefix joined with the resource name.
    throw new NullPointerException(StringTable.get(12029).concat(missingId));
  }
}
