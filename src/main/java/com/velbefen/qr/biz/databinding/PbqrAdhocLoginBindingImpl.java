/*
 * Binds the ad hoc login layout to a LoggedInUser so that the user's company id and user id fill
 * two edit fields. A static table tells the data binding runtime which slot of a 39-entry view
 * array each view goes into, and the constructor hands those views to the superclass. setUser and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and writes the text. The included keyboard layout has
 * its own binding, and invalidation, pending checks, lifecycle owner and binding execution are
 * each passed on to it.
 */
package com.velbefen.qr.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.velbefen.qr.biz.pbqr_login.LoggedInUser;
import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public class PbqrAdhocLoginBindingImpl extends PbqrAdhocLoginBinding {

    /**
     * Tells mapBindings that the view in slot 3 holds an include whose binding goes into slot 4.
     * The size 39 is the total slot count and matches the count passed in the public constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot for views found by id rather than by tag. Slots 5 to 38 come
     * from here, slots 0 to 3 from tagged views, and slot 4 from the include.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // The three arrays run in parallel, one entry per include, and the include is matched by a
        // tag string looked up from StringTable.
        sIncludes.setIncludes(3, 
            new String[] {StringTable.get(5927)},
            new int[] {4},
            new int[] {R.layout.keyboard_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.scroll, 5);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.container, 6);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.vertical_start, 7);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.top_15, 8);
        // This id is read from the androidx.legacy R class, not the app's own R like its
        // neighbours, yet it still fills slot 9.
        sViewsWithIds.put(androidx.legacy.v4.R.id.top, 9);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.top_30, 10);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.top_40, 11);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.center_50, 12);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.btm_55, 13);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.vertical_end, 14);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.horizontal_image_start, 15);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.horizontal_image_50, 16);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.horizontal_image_end, 17);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.guideline_btm, 18);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.linearLayout, 19);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.relativeLayout2, 20);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.main_logo_container, 21);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.main_logo, 22);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.tv_phrase, 23);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.container_phrase_switch, 24);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.switch_phrase, 25);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.container_login_credentials, 26);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.search_disclaimer_textview, 27);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.container_login_corp_username, 28);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.comp_id_error, 29);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.container_login_username, 30);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.icon_biometric, 31);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.user_id_error, 32);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.password_layout, 33);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.container_login_password, 34);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.password, 35);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.password_error, 36);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.tv_forget_password, 37);
        sViewsWithIds.put(com.velbefen.qr.biz.release.R.id.login, 38);
    }
    /**
     * Child binding for the included keyboard layout, read from slot 4 and registered with
     * setContainedBinding so the runtime treats it as part of this binding.
     */
    @Nullable
    public final KeyboardViewBinding keyboardContainer;

    public PbqrAdhocLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 39-slot array using the include table
        // and id table above; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private PbqrAdhocLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the widget type the superclass expects, so a layout whose view at a
        // slot has another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (Guideline) bindings[13]
            , (Guideline) bindings[12]
            , (AppCompatTextView) bindings[29]
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[24]
            , (AppCompatEditText) bindings[1]
            , (Guideline) bindings[18]
            , (Guideline) bindings[16]
            , (Guideline) bindings[17]
            , (Guideline) bindings[15]
            , (AppCompatImageView) bindings[31]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[3]
            , (AppCompatButton) bindings[38]
            , (AppCompatImageView) bindings[22]
            , (RelativeLayout) bindings[21]
            , (AppCompatEditText) bindings[35]
            , (AppCompatTextView) bindings[36]
            , (LinearLayout) bindings[33]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[20]
            , (NestedScrollView) bindings[5]
            , (AppCompatTextView) bindings[27]
            , (SwitchCompat) bindings[25]
            , (Guideline) bindings[9]
            , (Guideline) bindings[8]
            , (Guideline) bindings[10]
            , (Guideline) bindings[11]
            , (AppCompatTextView) bindings[37]
            , (AppCompatImageView) bindings[23]
            , (AppCompatTextView) bindings[32]
            , (AppCompatEditText) bindings[2]
            , (Guideline) bindings[14]
            , (Guideline) bindings[7]
            );
        // Clears the tags that mapBindings used to find the tagged views in slots 0 to 3, since
        // the fields now hold them.
        this.corpUsername.setTag(null);
        this.linearLayout1.setTag(null);
        this.keyboardContainer = (KeyboardViewBinding) bindings[4];
        setContainedBinding(this.keyboardContainer);
        this.pbqrAdhocLoginRootLayout.setTag(null);
        this.username.setTag(null);
        // Links the root view to this binding; invalidateAll then marks everything dirty and
        // schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Before the first call the field holds all ones from its initializer. This
                // assigns rather than ORs, so a pending user bit is replaced, which is harmless
                // because executeBindings tests both bits with one mask.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so it also rebinds on the next pass.
        keyboardContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock; only when none are set does the included
            // binding decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (keyboardContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled here. Any other id returns false so the caller can
        // tell it was not taken, and a value for id 1 that is not a LoggedInUser throws
        // ClassCastException.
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
        // The field is written before the dirty bit is set, and executeBindings reads mUser only
        // after taking the flags. A null user is accepted and clears both text fields on the next
        // pass.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then asks the runtime to schedule executeBindings
        // rather than running it now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change callback never marks anything dirty.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its views follow the same lifecycle.
        keyboardContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step, so a setUser arriving during the rest
        // of this method sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoggedInUser user = mUser;
        String textViewTextCorp = null;
        String userUserId = null;

        // Mask 0x3 covers both the user bit and the invalidate bit. For example, flags are 0x1
        // after setUser alone and 0x2 after the constructor, and either way the values are read. A
        // null user leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (user != null) {
                    // read user.userId
                    userUserId = user.getUserId();
                    // read user.companyId
                    textViewTextCorp = user.getCompanyId();
                }
        }
        // Null strings clear the two fields instead of leaving old text in place.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.corpUsername, textViewTextCorp);
            TextViewBindingAdapter.setText(this.username, userUserId);
        }
        // Runs the included keyboard binding's pending work after this layout's own.
        executeBindingsOn(keyboardContainer);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
