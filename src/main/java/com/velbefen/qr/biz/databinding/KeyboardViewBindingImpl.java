/*
 * Concrete binding for keyboard_view that finds its three views and tracks pending work with one
 * dirty-flag word. Construction maps the view tree, stores the views in the base class and tags
 * the root. invalidateAll then marks the binding dirty and requests a rebind, and executeBindings
 * only clears the flags, since no view property reads the user. setVariable accepts only variable
 * id 1 and routes it to setUser.
 */
package com.velbefen.qr.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.keyboard.CustomNumpadKeyboardInflater;
import com.velbefen.qr.biz.pbqr_login.LoggedInUser;
import com.velbefen.qr.biz.release.R;

public class KeyboardViewBindingImpl extends KeyboardViewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.keyboard, 1);
        sViewsWithIds.put(R.id.numpadKeyboard, 2);
    }
    /**
     * Starts at -1 (all bits set), so hasPendingBindings would report true even before the
     * constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public KeyboardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 3 views, matching slots 0 to 2 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private KeyboardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomKeyboardInflater) bindings[1]
            , (LinearLayout) bindings[0]
            , (CustomNumpadKeyboardInflater) bindings[2]
            );
        this.keyboardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags are synchronized on this, so invalidateAll,
        // hasPendingBindings and executeBindings see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (1 == variableId) {
            setUser((LoggedInUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable LoggedInUser User) {
        // Only the field changes. No dirty bit is set and no rebind is requested, so the views do
        // not react to a new user.
        this.mUser = User;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the base was built with a local field count of 0 and no observable
        // fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to apply; clearing the flags makes hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
