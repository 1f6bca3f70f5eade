/*
 * Binding implementation for the logout layout, which has no variables, so it only locates the
 * views and keeps a single full-rebind flag. The constructor maps six slots through sViewsWithIds,
 * stores them in the superclass fields and marks the binding dirty. executeBindings just clears
 * that flag, because there are no expressions to evaluate.
 */
package com.velbefen.qr.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbefen.qr.biz.release.R;

public class ActivityLogoutBindingImpl extends ActivityLogoutBinding {

    /**
     * Slots 1 to 5 come from this table; slot 0 is the root ConstraintLayout, which is stored as
     * fragmentRoot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_center, 1);
        sViewsWithIds.put(R.id.center, 2);
        sViewsWithIds.put(com.airbnb.lottie.R.id.image, 3);
        sViewsWithIds.put(R.id.logout_tv_message, 4);
        sViewsWithIds.put(R.id.logout_transaction_recyclerview, 5);
    }

    /**
     * 6 is the slot count, the root plus the five ids above, and null means the layout has no
     * includes.
     */
    public ActivityLogoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityLogoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.fragmentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only flag, full rebind, so hasPendingBindings returns true until the next
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Returns true for every id even though no variable is stored, so callers cannot detect an
     * unknown id here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; no view values are written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): full rebind
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;
}
