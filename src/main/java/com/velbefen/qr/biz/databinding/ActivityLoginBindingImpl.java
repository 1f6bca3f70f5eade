/*
 * Binds the login screen layout to a LoggedInUser, writing the user's company id and user id into
 * two text fields, and runs an included keyboard layout as a nested binding. The static tables
 * tell mapBindings which array slot each view lands in, and the private constructor hands those
 * slots to the superclass fields. setUser and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits under the object lock, updates the texts when
 * needed and then executes the keyboard binding, so the nested binding follows the outer one on
 * every pass.
 */
package com.velbefen.qr.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Describes one included layout inside the view at slot 4: the keyboard_view layout, whose
     * binding is stored in slot 6; 42 is the total slot count and must match the size passed to
     * mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array (5 and 7 to 41); slots missing here (0
     * to 4 and 6) come from the root, from tagged views, or from the include.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(4, 
            new String[] {StringTable.get(9935)},
            new int[] {6},
            new int[] {R.layout.keyboard_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include5, 5);
        sViewsWithIds.put(R.id.scroll, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.vertical_start, 9);
        sViewsWithIds.put(R.id.top_15, 10);
        sViewsWithIds.put(androidx.legacy.v4.R.id.top, 11);
        sViewsWithIds.put(R.id.top_30, 12);
        sViewsWithIds.put(R.id.top_40, 13);
        sViewsWithIds.put(R.id.center_50, 14);
        sViewsWithIds.put(R.id.btm_55, 15);
        sViewsWithIds.put(R.id.vertical_end, 16);
        sViewsWithIds.put(R.id.horizontal_image_start, 17);
        sViewsWithIds.put(R.id.horizontal_image_50, 18);
        sViewsWithIds.put(R.id.horizontal_image_end, 19);
        sViewsWithIds.put(R.id.guideline_btm, 20);
        sViewsWithIds.put(R.id.linearLayout, 21);
        sViewsWithIds.put(R.id.relativeLayout2, 22);
        sViewsWithIds.put(R.id.main_logo_container, 23);
        sViewsWithIds.put(R.id.main_logo, 24);
        sViewsWithIds.put(R.id.tv_phrase, 25);
        sViewsWithIds.put(R.id.container_phrase_switch, 26);
        sViewsWithIds.put(R.id.switch_phrase, 27);
        sViewsWithIds.put(R.id.container_login_credentials, 28);
        sViewsWithIds.put(R.id.container_login_corp_username, 29);
        sViewsWithIds.put(R.id.icon_coprid_check, 30);
        sViewsWithIds.put(R.id.comp_id_error, 31);
        sViewsWithIds.put(R.id.container_login_username, 32);
        sViewsWithIds.put(R.id.icon_biometric, 33);
        sViewsWithIds.put(R.id.user_id_error, 34);
        sViewsWithIds.put(R.id.password_layout, 35);
        sViewsWithIds.put(R.id.container_login_password, 36);
        sViewsWithIds.put(R.id.password, 37);
        sViewsWithIds.put(R.id.password_error, 38);
        sViewsWithIds.put(R.id.tv_forget_password, 39);
        sViewsWithIds.put(R.id.login, 40);
        sViewsWithIds.put(R.id.footer, 41);
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): full rebind
    flag mapping end*/
    public long mDirtyFlags = -1L;
    /**
     * Nested keyboard binding from slot 6; invalidation, pending checks, lifecycle owner and
     * execution are all forwarded to it.
     */
    @Nullable
    public final com.velbefen.qr.biz.databinding.KeyboardViewBinding mboundView6;

    /**
     * mapBindings walks the view tree once and returns a 42-slot array that the private
     * constructor unpacks by index.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 5 is wrapped with TncLayoutBinding.bind only when a view was found there, otherwise the
     * field receives null.
     */
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (bindings[5] != null) ? com.velbefen.qr.biz.databinding.TncLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        // The tags on these views are cleared after mapBindings has used them to locate the views.
        this.corpUsername.setTag(null);
        this.linearLayout1.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[3]).setTag(null);
        // The keyboard binding must be stored before setContainedBinding registers it as a child
        // of this binding.
        this.mboundView6 = (com.velbefen.qr.biz.databinding.KeyboardViewBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.username.setTag(null);
        setRootTag(root);
        // Marks everything dirty at the end of construction so the first executeBindings fills the
        // fields even if setUser is never called.
        invalidateAll();
    }

    /**
     * Assigns 0x2 (full rebind) instead of OR-ing it in; any user bit it replaces is still covered
     * because executeBindings tests both bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the nested keyboard binding still
     * has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted and cast to LoggedInUser; for example, id 2 returns false and
     * leaves mUser unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setUser((com.velbefen.qr.biz.pbqr_login.LoggedInUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null user is stored as is, and the next binding pass then clears both text fields.
     */
    @Override
    public void setUser(@Nullable com.velbefen.qr.biz.pbqr_login.LoggedInUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Passes the owner to the nested keyboard binding as well so both share one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered (local field count 0), so a field change never triggers
     * a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The dirty bits are copied and reset under the lock, so a setUser call that arrives during
     * this pass sets fresh bits for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userCompanyId = null;
        com.velbefen.qr.biz.pbqr_login.LoggedInUser user = mUser;
        java.lang.String userUserId = null;

        // Mask 0x3 matches a user change (0x1) or a full rebind (0x2); after invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 2 lets the values be read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no user, both strings stay null.
                if (user != null) {
                    // read user.userId
                    userUserId = user.getUserId();
                    // read user.companyId
                    userCompanyId = user.getCompanyId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.corpUsername, userCompanyId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, userUserId);
        }
        // Runs on every pass, whatever the dirty bits, so the keyboard view is kept up to date as
        // well.
        executeBindingsOn(mboundView6);
    }
}
