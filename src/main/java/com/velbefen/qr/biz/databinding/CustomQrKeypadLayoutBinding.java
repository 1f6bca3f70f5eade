/*
 * Gives typed access to the views of the custom_qr_keypad_layout resource. Compared with the
 * number keypad holder, it adds a double-zero key and a deleteCharacter image, and its submit
 * control is a RelativeLayout. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds seventeen child views by id, in field order, and either builds the holder from
 * them plus the root, or throws naming the first missing id. The constructor stores references
 * without checks, so a direct caller must supply views that match the layout.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class CustomQrKeypadLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value getRoot returns; bind fills it by casting its
   * argument to LinearLayout, so a different top-level view type fails there.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout deleteButton;

  /**
   * Image inside the delete area, looked up separately from deleteButton; both ids must exist or
   * bind fails.
   */
  @NonNull
  public final AppCompatImageView deleteCharacter;

  @NonNull
  public final AppCompatTextView inputTextView;

  @NonNull
  public final TableLayout keypadTableLayout;

  /**
   * Key for the double-zero entry, checked before num0TextView, so if both are missing the error
   * names num00TextView.
   */
  @NonNull
  public final AppCompatTextView num00TextView;

  @NonNull
  public final AppCompatTextView num0TextView;

  @NonNull
  public final AppCompatTextView num1TextView;

  @NonNull
  public final AppCompatTextView num2TextView;

  @NonNull
  public final AppCompatTextView num3TextView;

  @NonNull
  public final AppCompatTextView num4TextView;

  @NonNull
  public final AppCompatTextView num5TextView;

  @NonNull
  public final AppCompatTextView num6TextView;

  @NonNull
  public final AppCompatTextView num7TextView;

  @NonNull
  public final AppCompatTextView num8TextView;

  @NonNull
  public final AppCompatTextView num9TextView;

  /**
   * Declared as RelativeLayout, unlike the LinearLayout submit button of the number keypad, so the
   * layout must use that class under this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout submitButton;

  @NonNull
  public final AppCompatImageView submitImageView;

  public CustomQrKeypadLayoutBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout deleteButton, @NonNull AppCompatImageView deleteCharacter,
      @NonNull AppCompatTextView inputTextView, @NonNull TableLayout keypadTableLayout,
      @NonNull AppCompatTextView num00TextView, @NonNull AppCompatTextView num0TextView,
      @NonNull AppCompatTextView num1TextView, @NonNull AppCompatTextView num2TextView,
      @NonNull AppCompatTextView num3TextView, @NonNull AppCompatTextView num4TextView,
      @NonNull AppCompatTextView num5TextView, @NonNull AppCompatTextView num6TextView,
      @NonNull AppCompatTextView num7TextView, @NonNull AppCompatTextView num8TextView,
      @NonNull AppCompatTextView num9TextView, @NonNull RelativeLayout submitButton,
      @NonNull AppCompatImageView submitImageView) {
    this.root = root;
    this.deleteButton = deleteButton;
    this.deleteCharacter = deleteCharacter;
    this.inputTextView = inputTextView;
    this.keypadTableLayout = keypadTableLayout;
    this.num00TextView = num00TextView;
    this.num0TextView = num0TextView;
    this.num1TextView = num1TextView;
    this.num2TextView = num2TextView;
    this.num3TextView = num3TextView;
    this.num4TextView = num4TextView;
    this.num5TextView = num5TextView;
    this.num6TextView = num6TextView;
    this.num7TextView = num7TextView;
    this.num8TextView = num8TextView;
    this.num9TextView = num9TextView;
    this.submitButton = submitButton;
    this.submitImageView = submitImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomQrKeypadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached;
    // the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomQrKeypadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning the parent; the parent, when given, only lends layout
    // params to the new root.
    View root = inflater.inflate(R.layout.custom_qr_keypad_layout, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view throws while the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static CustomQrKeypadLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The id variable is set before every lookup, so after a break it names the view that failed.
    // The generic lookup result is cast to each declared type on assignment, so a view that
    // carries the right id but has the wrong class throws ClassCastException rather than breaking
    // out here.
    missingId: {
      id = R.id.deleteButton;
      LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteCharacter;
      AppCompatImageView deleteCharacter = ViewBindings.findChildViewById(rootView, id);
      if (deleteCharacter == null) {
        break missingId;
      }

      id = R.id.inputTextView;
      AppCompatTextView inputTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputTextView == null) {
        break missingId;
      }

      id = R.id.keypadTableLayout;
      TableLayout keypadTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypadTableLayout == null) {
        break missingId;
      }

      id = R.id.num00TextView;
      AppCompatTextView num00TextView = ViewBindings.findChildViewById(rootView, id);
      if (num00TextView == null) {
        break missingId;
      }

      id = R.id.num0TextView;
      AppCompatTextView num0TextView = ViewBindings.findChildViewById(rootView, id);
      if (num0TextView == null) {
        break missingId;
      }

      id = R.id.num1TextView;
      AppCompatTextView num1TextView = ViewBindings.findChildViewById(rootView, id);
      if (num1TextView == null) {
        break missingId;
      }

      id = R.id.num2TextView;
      AppCompatTextView num2TextView = ViewBindings.findChildViewById(rootView, id);
      if (num2TextView == null) {
        break missingId;
      }

      id = R.id.num3TextView;
      AppCompatTextView num3TextView = ViewBindings.findChildViewById(rootView, id);
      if (num3TextView == null) {
        break missingId;
      }

      id = R.id.num4TextView;
      AppCompatTextView num4TextView = ViewBindings.findChildViewById(rootView, id);
      if (num4TextView == null) {
        break missingId;
      }

      id = R.id.num5TextView;
      AppCompatTextView num5TextView = ViewBindings.findChildViewById(rootView, id);
      if (num5TextView == null) {
        break missingId;
      }

      id = R.id.num6TextView;
      AppCompatTextView num6TextView = ViewBindings.findChildViewById(rootView, id);
      if (num6TextView == null) {
        break missingId;
      }

      id = R.id.num7TextView;
      AppCompatTextView num7TextView = ViewBindings.findChildViewById(rootView, id);
      if (num7TextView == null) {
        break missingId;
      }

      id = R.id.num8TextView;
      AppCompatTextView num8TextView = ViewBindings.findChildViewById(rootView, id);
      if (num8TextView == null) {
        break missingId;
      }

      id = R.id.num9TextView;
      AppCompatTextView num9TextView = ViewBindings.findChildViewById(rootView, id);
      if (num9TextView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      RelativeLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitImageView;
      AppCompatImageView submitImageView = ViewBindings.findChildViewById(rootView, id);
      if (submitImageView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found a view; the argument order must follow the
      // constructor's parameter order, since many parameters share the type AppCompatTextView and
      // a swap would still compile.
      return new CustomQrKeypadLayoutBinding((LinearLayout) rootView, deleteButton, deleteCharacter,
          inputTextView, keypadTableLayout, num00TextView, num0TextView, num1TextView, num2TextView,
          num3TextView, num4TextView, num5TextView, num6TextView, num7TextView, num8TextView,
          num9TextView, submitButton, submitImageView);
    }
    // Resolves the failing numeric id to its resource name and appends it to a message prefix
    // fetched from StringTable by index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(6836).concat(missingId));
  }
}
