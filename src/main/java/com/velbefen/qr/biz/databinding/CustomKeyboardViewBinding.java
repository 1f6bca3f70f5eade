/*
 * Gives typed access to the keyboard views of the custom_keyboard_view layout: letter, digit and
 * punctuation keys, the caps, delete, switch, space and submit keys, the input text view, and the
 * rows and layouts that hold them. A caller either inflates the layout into a parent with inflate,
 * or hands an existing view tree to bind. Both paths end in bind, which finds each view by id,
 * casts it to its declared widget type and passes them all to the constructor. Every field is
 * final and set once, so a binding never changes after it is built.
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

import java.util.Objects;

import stringres.StringTable;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Adding a view to this
 * binding takes four matching edits: a field, a constructor parameter, an assignment, and a lookup
 * step in bind whose argument lands in the same position of the constructor call.
 */
public final class CustomKeyboardViewBinding implements ViewBinding {
  /**
   * The view that bind searched for every child. It is not itself one of the keys, and after
   * inflate it is the caller's parent rather than a view created from the layout.
   */
  @NonNull
  public final View rootView;

  /**
   * Letter keys aKey to zKey are plain text views; this class sets no text, listeners or state on
   * them.
   */
  @NonNull
  public final AppCompatTextView aKey;

  @NonNull
  public final AppCompatTextView bKey;

  @NonNull
  public final AppCompatTextView cKey;

  /**
   * The caps key is a LinearLayout container whose icon is a separate field, capsKeyImage. Each
   * has its own id, so both must exist in the layout.
   */
  @NonNull
  public final LinearLayout capsKey;

  @NonNull
  public final AppCompatImageView capsKeyImage;

  /**
   * Punctuation keys (comma, full stop, question, slash) are text views found by their own ids, in
   * the same way as the letters.
   */
  @NonNull
  public final AppCompatTextView commaKey;

  @NonNull
  public final AppCompatTextView dKey;

  /**
   * Like capsKey, the delete key is a container with its icon bound separately as deleteKeyImage.
   */
  @NonNull
  public final LinearLayout deleteKey;

  @NonNull
  public final AppCompatImageView deleteKeyImage;

  @NonNull
  public final AppCompatTextView eKey;

  @NonNull
  public final AppCompatTextView fKey;

  @NonNull
  public final AppCompatTextView fullStopKey;

  @NonNull
  public final AppCompatTextView gKey;

  @NonNull
  public final AppCompatTextView hKey;

  @NonNull
  public final AppCompatTextView iKey;

  /**
   * A text view bound alongside the keys. Nothing in this class writes to it, so any text it shows
   * comes from code that holds the binding.
   */
  @NonNull
  public final AppCompatTextView inputTextView;

  @NonNull
  public final AppCompatTextView jKey;

  @NonNull
  public final AppCompatTextView kKey;

  /**
   * Containers are looked up like keys. If one is missing from the layout, bind fails even when
   * every key is present.
   */
  @NonNull
  public final LinearLayout keyboardLayout;

  /**
   * The three row fields are filled from snake_case ids (keyboard_row_one, keyboard_row_two,
   * keyboard_row_three), not from ids that match the camelCase field names.
   */
  @NonNull
  public final TableRow keyboardRowOne;

  @NonNull
  public final TableRow keyboardRowThree;

  @NonNull
  public final TableRow keyboardRowTwo;

  @NonNull
  public final TableLayout keypadTableLayout;

  @NonNull
  public final AppCompatTextView lKey;

  @NonNull
  public final AppCompatTextView mKey;

  @NonNull
  public final AppCompatTextView nKey;

  /**
   * Digit keys num0TextView to num9TextView are text views, each under its own id.
   */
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

  @NonNull
  public final AppCompatTextView oKey;

  @NonNull
  public final AppCompatTextView pKey;

  @NonNull
  public final AppCompatTextView qKey;

  @NonNull
  public final AppCompatTextView questionKey;

  @NonNull
  public final AppCompatTextView rKey;

  @NonNull
  public final AppCompatTextView sKey;

  @NonNull
  public final AppCompatTextView slashKey;

  @NonNull
  public final AppCompatTextView spaceKey;

  /**
   * The submit control is a LinearLayout container. submitImageView is typed and cast as
   * AppCompatTextView, so if the layout element with that id is not a text view, the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout submitButton;

  @NonNull
  public final AppCompatTextView submitImageView;

  @NonNull
  public final AppCompatTextView switchKey;

  @NonNull
  public final AppCompatTextView tKey;

  @NonNull
  public final AppCompatTextView uKey;

  @NonNull
  public final AppCompatTextView vKey;

  @NonNull
  public final AppCompatTextView wKey;

  @NonNull
  public final AppCompatTextView xKey;

  @NonNull
  public final AppCompatTextView yKey;

  @NonNull
  public final AppCompatTextView zKey;

  public CustomKeyboardViewBinding(@NonNull View rootView, @NonNull AppCompatTextView aKey,
      @NonNull AppCompatTextView bKey, @NonNull AppCompatTextView cKey,
      @NonNull LinearLayout capsKey, @NonNull AppCompatImageView capsKeyImage,
      @NonNull AppCompatTextView commaKey, @NonNull AppCompatTextView dKey,
      @NonNull LinearLayout deleteKey, @NonNull AppCompatImageView deleteKeyImage,
      @NonNull AppCompatTextView eKey, @NonNull AppCompatTextView fKey,
      @NonNull AppCompatTextView fullStopKey, @NonNull AppCompatTextView gKey,
      @NonNull AppCompatTextView hKey, @NonNull AppCompatTextView iKey,
      @NonNull AppCompatTextView inputTextView, @NonNull AppCompatTextView jKey,
      @NonNull AppCompatTextView kKey, @NonNull LinearLayout keyboardLayout,
      @NonNull TableRow keyboardRowOne, @NonNull TableRow keyboardRowThree,
      @NonNull TableRow keyboardRowTwo, @NonNull TableLayout keypadTableLayout,
      @NonNull AppCompatTextView lKey, @NonNull AppCompatTextView mKey,
      @NonNull AppCompatTextView nKey, @NonNull AppCompatTextView num0TextView,
      @NonNull AppCompatTextView num1TextView, @NonNull AppCompatTextView num2TextView,
      @NonNull AppCompatTextView num3TextView, @NonNull AppCompatTextView num4TextView,
      @NonNull AppCompatTextView num5TextView, @NonNull AppCompatTextView num6TextView,
      @NonNull AppCompatTextView num7TextView, @NonNull AppCompatTextView num8TextView,
      @NonNull AppCompatTextView num9TextView, @NonNull AppCompatTextView oKey,
      @NonNull AppCompatTextView pKey, @NonNull AppCompatTextView qKey,
      @NonNull AppCompatTextView questionKey, @NonNull AppCompatTextView rKey,
      @NonNull AppCompatTextView sKey, @NonNull AppCompatTextView slashKey,
      @NonNull AppCompatTextView spaceKey, @NonNull LinearLayout submitButton,
      @NonNull AppCompatTextView submitImageView, @NonNull AppCompatTextView switchKey,
      @NonNull AppCompatTextView tKey, @NonNull AppCompatTextView uKey,
      @NonNull AppCompatTextView vKey, @NonNull AppCompatTextView wKey,
      @NonNull AppCompatTextView xKey, @NonNull AppCompatTextView yKey,
      @NonNull AppCompatTextView zKey) {
    this.rootView = rootView;
    this.aKey = aKey;
    this.bKey = bKey;
    this.cKey = cKey;
    this.capsKey = capsKey;
    this.capsKeyImage = capsKeyImage;
    this.commaKey = commaKey;
    this.dKey = dKey;
    this.deleteKey = deleteKey;
    this.deleteKeyImage = deleteKeyImage;
    this.eKey = eKey;
    this.fKey = fKey;
    this.fullStopKey = fullStopKey;
    this.gKey = gKey;
    this.hKey = hKey;
    this.iKey = iKey;
    this.inputTextView = inputTextView;
    this.jKey = jKey;
    this.kKey = kKey;
    this.keyboardLayout = keyboardLayout;
    this.keyboardRowOne = keyboardRowOne;
    this.keyboardRowThree = keyboardRowThree;
    this.keyboardRowTwo = keyboardRowTwo;
    this.keypadTableLayout = keypadTableLayout;
    this.lKey = lKey;
    this.mKey = mKey;
    this.nKey = nKey;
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
    this.oKey = oKey;
    this.pKey = pKey;
    this.qKey = qKey;
    this.questionKey = questionKey;
    this.rKey = rKey;
    this.sKey = sKey;
    this.slashKey = slashKey;
    this.spaceKey = spaceKey;
    this.submitButton = submitButton;
    this.submitImageView = submitImageView;
    this.switchKey = switchKey;
    this.tKey = tKey;
    this.uKey = uKey;
    this.vKey = vKey;
    this.wKey = wKey;
    this.xKey = xKey;
    this.yKey = yKey;
    this.zKey = zKey;
  }

  /**
   * After inflate this returns the parent ViewGroup given by the caller, because bind was called
   * with that parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds a binding from a view tree whose descendants carry every id looked up below. Lookups
   * run in field order. A view that exists but has a different class fails at its cast with
   * ClassCastException and never reaches the error path at the end.
   */
  @NonNull
  public static CustomKeyboardViewBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first one missing ends in an exception
    // naming its resource id.
    int id;
    // The labelled block lets a break from any of the lookups skip the return and fall through to
    // the shared error code after the block. That code is reached only this way.
    missingId: {
      // Each step writes its id into the shared local id before searching, so a break leaves id
      // naming the view that failed. For example, if aKey is absent, id still holds R.id.aKey when
      // control reaches the error code, and the message ends with that id's resource name.
      id = R.id.aKey;
      AppCompatTextView aKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (aKey == null) {
        break missingId;
      }

      id = R.id.bKey;
      AppCompatTextView bKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bKey == null) {
        break missingId;
      }

      id = R.id.cKey;
      AppCompatTextView cKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cKey == null) {
        break missingId;
      }

      id = R.id.capsKey;
      LinearLayout capsKey = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (capsKey == null) {
        break missingId;
      }

      // The container and its icon are checked one after the other. A layout that has capsKey but
      // lacks capsKeyImage therefore still fails, here.
      id = R.id.capsKeyImage;
      AppCompatImageView capsKeyImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (capsKeyImage == null) {
        break missingId;
      }

      id = R.id.commaKey;
      AppCompatTextView commaKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (commaKey == null) {
        break missingId;
      }

      id = R.id.dKey;
      AppCompatTextView dKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dKey == null) {
        break missingId;
      }

      id = R.id.deleteKey;
      LinearLayout deleteKey = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteKey == null) {
        break missingId;
      }

      id = R.id.deleteKeyImage;
      AppCompatImageView deleteKeyImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteKeyImage == null) {
        break missingId;
      }

      id = R.id.eKey;
      AppCompatTextView eKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (eKey == null) {
        break missingId;
      }

      id = R.id.fKey;
      AppCompatTextView fKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fKey == null) {
        break missingId;
      }

      id = R.id.fullStopKey;
      AppCompatTextView fullStopKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fullStopKey == null) {
        break missingId;
      }

      id = R.id.gKey;
      AppCompatTextView gKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (gKey == null) {
        break missingId;
      }

      id = R.id.hKey;
      AppCompatTextView hKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hKey == null) {
        break missingId;
      }

      id = R.id.iKey;
      AppCompatTextView iKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (iKey == null) {
        break missingId;
      }

      id = R.id.inputTextView;
      AppCompatTextView inputTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputTextView == null) {
        break missingId;
      }

      id = R.id.jKey;
      AppCompatTextView jKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (jKey == null) {
        break missingId;
      }

      id = R.id.kKey;
      AppCompatTextView kKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (kKey == null) {
        break missingId;
      }

      id = R.id.keyboardLayout;
      LinearLayout keyboardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      // The row ids are looked up under rootView just like the keys, so the error path reports the
      // snake_case resource name if a row is missing.
      id = R.id.keyboard_row_one;
      TableRow keyboardRowOne = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (keyboardRowOne == null) {
        break missingId;
      }

      id = R.id.keyboard_row_three;
      TableRow keyboardRowThree = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (keyboardRowThree == null) {
        break missingId;
      }

      id = R.id.keyboard_row_two;
      TableRow keyboardRowTwo = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (keyboardRowTwo == null) {
        break missingId;
      }

      id = R.id.keypadTableLayout;
      TableLayout keypadTableLayout = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (keypadTableLayout == null) {
        break missingId;
      }

      id = R.id.lKey;
      AppCompatTextView lKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lKey == null) {
        break missingId;
      }

      id = R.id.mKey;
      AppCompatTextView mKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mKey == null) {
        break missingId;
      }

      id = R.id.nKey;
      AppCompatTextView nKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nKey == null) {
        break missingId;
      }

      id = R.id.num0TextView;
      AppCompatTextView num0TextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (num0TextView == null) {
        break missingId;
      }

      id = R.id.num1TextView;
      AppCompatTextView num1TextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (num1TextView == null) {
        break missingId;
      }

      id = R.id.num2TextView;
      AppCompatTextView num2TextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (num2TextView == null) {
        break missingId;
      }

      id = R.id.num3TextView;
      AppCompatTextView num3TextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (num3TextView == null) {
        break missingId;
      }

      id = R.id.num4TextView;
      AppCompatTextView num4TextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (num4TextView == null) {
        break missingId;
      }

      id = R.id.num5TextView;
      AppCompatTextView num5TextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (num5TextView == null) {
        break missingId;
      }

      id = R.id.num6TextView;
      AppCompatTextView num6TextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (num6TextView == null) {
        break missingId;
      }

      id = R.id.num7TextView;
      AppCompatTextView num7TextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (num7TextView == null) {
        break missingId;
      }

      id = R.id.num8TextView;
      AppCompatTextView num8TextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (num8TextView == null) {
        break missingId;
      }

      id = R.id.num9TextView;
      AppCompatTextView num9TextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (num9TextView == null) {
        break missingId;
      }

      id = R.id.oKey;
      AppCompatTextView oKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (oKey == null) {
        break missingId;
      }

      id = R.id.pKey;
      AppCompatTextView pKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pKey == null) {
        break missingId;
      }

      id = R.id.qKey;
      AppCompatTextView qKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (qKey == null) {
        break missingId;
      }

      id = R.id.questionKey;
      AppCompatTextView questionKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (questionKey == null) {
        break missingId;
      }

      id = R.id.rKey;
      AppCompatTextView rKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rKey == null) {
        break missingId;
      }

      id = R.id.sKey;
      AppCompatTextView sKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sKey == null) {
        break missingId;
      }

      id = R.id.slashKey;
      AppCompatTextView slashKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (slashKey == null) {
        break missingId;
      }

      id = R.id.spaceKey;
      AppCompatTextView spaceKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (spaceKey == null) {
        break missingId;
      }

      id = R.id.submitButton;
      LinearLayout submitButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast matches the field type, so the view with this id must be a text view.
      id = R.id.submitImageView;
      AppCompatTextView submitImageView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (submitImageView == null) {
        break missingId;
      }

      id = R.id.switchKey;
      AppCompatTextView switchKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (switchKey == null) {
        break missingId;
      }

      id = R.id.tKey;
      AppCompatTextView tKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tKey == null) {
        break missingId;
      }

      id = R.id.uKey;
      AppCompatTextView uKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (uKey == null) {
        break missingId;
      }

      id = R.id.vKey;
      AppCompatTextView vKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vKey == null) {
        break missingId;
      }

      id = R.id.wKey;
      AppCompatTextView wKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (wKey == null) {
        break missingId;
      }

      id = R.id.xKey;
      AppCompatTextView xKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (xKey == null) {
        break missingId;
      }

      id = R.id.yKey;
      AppCompatTextView yKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (yKey == null) {
        break missingId;
      }

      // This is the last lookup. Only when it also succeeds does control reach the constructor
      // call.
      id = R.id.zKey;
      AppCompatTextView zKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (zKey == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. The compiler checks
      // only types, and most of these share one type.
      return new CustomKeyboardViewBinding(rootView, aKey, bKey, cKey, capsKey, capsKeyImage,
          commaKey, dKey, deleteKey, deleteKeyImage, eKey, fKey, fullStopKey, gKey, hKey, iKey,
          inputTextView, jKey, kKey, keyboardLayout, keyboardRowOne, keyboardRowThree,
          keyboardRowTwo, keypadTableLayout, lKey, mKey, nKey, num0TextView, num1TextView,
          num2TextView, num3TextView, num4TextView, num5TextView, num6TextView, num7TextView,
          num8TextView, num9TextView, oKey, pKey, qKey, questionKey, rKey, sKey, slashKey,
          spaceKey, submitButton, submitImageView, switchKey, tKey, uKey, vKey, wKey, xKey, yKey,
          zKey);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, and throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a StringTable text followed by the resource name. The method throws instead
    // of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException(StringTable.get(12027).concat(missingId));
  }

  /**
   * Inflates custom_keyboard_view directly into parent and then binds against parent. As a result,
   * the binding's root is parent itself.
   */
  @NonNull
  public static CustomKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a StringTable message, before any inflation takes place.
    Objects.requireNonNull(parent, StringTable.get(12028));
    // With a non-null root, this two-argument inflate attaches the new views to parent, which
    // makes them findable from parent. The returned view is not used.
    inflater.inflate(R.layout.custom_keyboard_view, parent);
    // Lookups run from parent, so they cover both the newly attached views and any children parent
    // already had.
    return bind(parent);
  }
}
