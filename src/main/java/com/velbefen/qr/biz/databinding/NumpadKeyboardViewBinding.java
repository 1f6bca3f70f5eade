/*
 * Binds the numeric keypad views from numpad_keyboard_view. These are the ten digit keys, the
 * delete and submit keys, the input text view, and the rows and layouts that hold them. inflate
 * adds the layout's views directly into the caller's parent and then binds against that parent, so
 * the parent itself becomes the root. bind resolves each of twenty child ids in a fixed order and
 * stops at the first one missing. The binding is built only when every lookup succeeds, so every
 * field of a bound instance is non-null.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

/** A {@code ViewBinding} for inflating {@code UI} components. */
public final class NumpadKeyboardViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind. It is typed as a plain View
   * because no cast is applied to it.
   */
  @NonNull public final View root;

  @NonNull public final LinearLayout deleteKey;

  @NonNull public final AppCompatImageView deleteKeyImage;

  @NonNull public final AppCompatTextView inputTextView;

  @NonNull public final TableRow keyboardRowOne;

  @NonNull public final TableRow keyboardRowThree;

  @NonNull public final TableRow keyboardRowTwo;

  @NonNull public final TableLayout keypadTableLayout;

  @NonNull public final AppCompatTextView num0TextView;

  @NonNull public final AppCompatTextView num1TextView;

  @NonNull public final AppCompatTextView num2TextView;

  @NonNull public final AppCompatTextView num3TextView;

  @NonNull public final AppCompatTextView num4TextView;

  @NonNull public final AppCompatTextView num5TextView;

  @NonNull public final AppCompatTextView num6TextView;

  @NonNull public final AppCompatTextView num7TextView;

  @NonNull public final AppCompatTextView num8TextView;

  @NonNull public final AppCompatTextView num9TextView;

  @NonNull public final LinearLayout numpadKeyboardLayout;

  @NonNull public final LinearLayout submitButton;

  @NonNull public final AppCompatTextView submitImageView;

  /**
   * Stores each argument as given, with no checks. bind is the path that makes sure every
   * reference is non-null before this constructor runs.
   */
  public NumpadKeyboardViewBinding(@NonNull View root, @NonNull LinearLayout deleteKey,
      @NonNull AppCompatImageView deleteKeyImage, @NonNull AppCompatTextView inputTextView,
      @NonNull TableRow keyboardRowOne, @NonNull TableRow keyboardRowThree,
      @NonNull TableRow keyboardRowTwo, @NonNull TableLayout keypadTableLayout,
      @NonNull AppCompatTextView num0TextView, @NonNull AppCompatTextView num1TextView,
      @NonNull AppCompatTextView num2TextView, @NonNull AppCompatTextView num3TextView,
      @NonNull AppCompatTextView num4TextView, @NonNull AppCompatTextView num5TextView,
      @NonNull AppCompatTextView num6TextView, @NonNull AppCompatTextView num7TextView,
      @NonNull AppCompatTextView num8TextView, @NonNull AppCompatTextView num9TextView,
      @NonNull LinearLayout numpadKeyboardLayout, @NonNull LinearLayout submitButton,
      @NonNull AppCompatTextView submitImageView) {
    this.root = root;
    this.deleteKey = deleteKey;
    this.deleteKeyImage = deleteKeyImage;
    this.inputTextView = inputTextView;
    this.keyboardRowOne = keyboardRowOne;
    this.keyboardRowThree = keyboardRowThree;
    this.keyboardRowTwo = keyboardRowTwo;
    this.keypadTableLayout = keypadTableLayout;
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
    this.numpadKeyboardLayout = numpadKeyboardLayout;
    this.submitButton = submitButton;
    this.submitImageView = submitImageView;
  }

  /**
   * When the binding came from inflate, this returns the caller's parent rather than a view
   * created from the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static NumpadKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null
    // parent throw a NullPointerException carrying a message from StringTable.
    if (parent == null) {
      throw new NullPointerException(StringTable.get(12280));
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to parent. Its
    // returned view is not used.
    inflater.inflate(R.layout.numpad_keyboard_view, parent);
    // Binding against parent works because the views just inflated now sit under it.
    return bind(parent);
  }

  @NonNull
  public static NumpadKeyboardViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and the first null one ends the search. For example, if
    // both deleteKey and submitButton are absent, id still holds deleteKey's id, so only deleteKey
    // is reported.
    missingId: {
      id = R.id.deleteKey;
      LinearLayout deleteKey = ViewBindings.findChildViewById(rootView, id);
      if (deleteKey == null) {
        break missingId;
      }

      id = R.id.deleteKeyImage;
      AppCompatImageView deleteKeyImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteKeyImage == null) {
        break missingId;
      }

      id = R.id.inputTextView;
      AppCompatTextView inputTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputTextView == null) {
        break missingId;
      }

      // The rows are looked up as one, three, then two. That order decides which row is named when
      // more than one is missing.
      id = R.id.keyboard_row_one;
      TableRow keyboardRowOne = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRowOne == null) {
        break missingId;
      }

      id = R.id.keyboard_row_three;
      TableRow keyboardRowThree = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRowThree == null) {
        break missingId;
      }

      id = R.id.keyboard_row_two;
      TableRow keyboardRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRowTwo == null) {
        break missingId;
      }

      id = R.id.keypadTableLayout;
      TableLayout keypadTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypadTableLayout == null) {
        break missingId;
      }

      // The ten digit keys are resolved from 0 to 9, each as an AppCompatTextView.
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

      id = R.id.numpadKeyboardLayout;
      LinearLayout numpadKeyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (numpadKeyboardLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      LinearLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitImageView;
      AppCompatTextView submitImageView = ViewBindings.findChildViewById(rootView, id);
      if (submitImageView == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View can serve as the root.
      return new NumpadKeyboardViewBinding(rootView, deleteKey, deleteKeyImage, inputTextView,
          keyboardRowOne, keyboardRowThree, keyboardRowTwo, keypadTableLayout, num0TextView,
          num1TextView, num2TextView, num3TextView, num4TextView, num5TextView, num6TextView,
          num7TextView, num8TextView, num9TextView, numpadKeyboardLayout, submitButton,
          submitImageView);
    }
    // This point is reached only through a break, with id set to the first child that was not
    // found. Its resource name is appended to the StringTable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get(12279).concat(missingId));
  }
}
