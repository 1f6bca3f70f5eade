/*
 * Supplies the concrete qlogin binding. sViewsWithIds assigns each child view id a slot.
 * mapBindings collects the views into a nine-slot array, with the root in slot 0, and the
 * constructor casts the slots into the base class fields. With no variables or expressions, the
 * binding state is a single dirty flag. Construction and invalidateAll set it, and executeBindings
 * clears it.
 */
package com.velbefen.qr.biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbefen.qr.biz.release.R;

public class FragmentQloginBindingImpl extends FragmentQloginBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.center, 1);
        // The start id comes from androidx.legacy.v4's R class. The map stores whatever value that
        // field holds.
        sViewsWithIds.put(androidx.legacy.v4.R.id.start, 2);
        sViewsWithIds.put(R.id.heading, 3);
        sViewsWithIds.put(R.id.desc1TextView, 4);
        sViewsWithIds.put(R.id.desc2TextView, 5);
        sViewsWithIds.put(R.id.icon_biometric, 6);
        sViewsWithIds.put(R.id.activateButton, 7);
        sViewsWithIds.put(R.id.cancel_button, 8);
    }

    public FragmentQloginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight child ids plus the root in slot 0 give the nine slots requested.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentQloginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order. For example, activateButton
        // comes from slot 7, cancelButton from slot 8 and the root ConstraintLayout from slot 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        // Clears the inflated root's tag so that setRootTag can attach this binding to the root
        // view.
        this.fragmentRoot.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested once construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because the layout has no variables. The initial all-ones
                // value is replaced by 1 here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set but keeps nothing, since none are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to evaluate, so executing bindings only resets the flag under the lock
        // shared with invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
