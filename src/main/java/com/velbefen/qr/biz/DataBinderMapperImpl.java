/*
 * Connects the six layouts of this module to their generated binding classes for the Android data
 * binding runtime. The layoutIds table turns a layout resource id into an index from 1 to 6.
 * getDataBinder then checks that the root view's tag equals the expected table string before
 * building that binding. LayoutIdMap goes the other way, from a tag name to a layout id, and
 * BrNameMap turns binding variable ids into names. collectDependencies adds the base adapters
 * mapper so the runtime consults it as well.
 */
package com.velbefen.qr.biz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velbefen.qr.biz.databinding.ActivityLoginBindingImpl;
import com.velbefen.qr.biz.databinding.ActivityLogoutBindingImpl;
import com.velbefen.qr.biz.databinding.FragmentMailboxBindingImpl;
import com.velbefen.qr.biz.databinding.FragmentQloginBindingImpl;
import com.velbefen.qr.biz.databinding.KeyboardViewBindingImpl;
import com.velbefen.qr.biz.databinding.PbqrAdhocLoginBindingImpl;
import com.velbefen.qr.biz.release.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stringres.StringTable;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * One entry per layout. A key that is absent reads as 0, which every method here treats as a
     * layout this mapper does not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    public static class LayoutIdMap {
        /**
         * Filled in its own static block on first use of LayoutIdMap; getLayoutId reads it and
         * returns 0 for misses.
         */
        public static final HashMap<String, Integer> idByName;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(6);
            idByName = hashMap;
            Integer layoutId = Integer.valueOf(R.layout.activity_login);
            hashMap.put(StringTable.getString(4773), layoutId);
            Integer layoutId2 = Integer.valueOf(R.layout.activity_logout);
            hashMap.put(StringTable.getString(4774), layoutId2);
            Integer layoutId3 = Integer.valueOf(R.layout.fragment_mailbox);
            hashMap.put(StringTable.getString(4775), layoutId3);
            Integer layoutId4 = Integer.valueOf(R.layout.fragment_qlogin);
            hashMap.put(StringTable.getString(4776), layoutId4);
            Integer layoutId5 = Integer.valueOf(R.layout.keyboard_view);
            hashMap.put(StringTable.getString(4777), layoutId5);
            Integer layoutId6 = Integer.valueOf(R.layout.pbqr_adhoc_login);
            hashMap.put(StringTable.getString(4778), layoutId6);
        }
    }


    static {
        // The indices 1 to 6 must match the switch cases in getDataBinder. A new layout needs an
        // entry here, one in LayoutIdMap, and a case.
        layoutIds.put(R.layout.activity_login, 1);
        layoutIds.put(R.layout.activity_logout, 2);
        layoutIds.put(R.layout.fragment_mailbox, 3);
        layoutIds.put(R.layout.fragment_qlogin, 4);
        layoutIds.put(R.layout.keyboard_view, 5);
        layoutIds.put(R.layout.pbqr_adhoc_login, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int id) {
        // An id with no entry in BrNameMap gives null.
        return BrNameMap.namesById.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int id) {
        View v = view;
        // For example, the keyboard_view layout id maps to 5, so case 5 runs; an unknown layout
        // maps to 0 and falls to the final null.
        int id2 = layoutIds.get(id);
        if (id2 > 0) {
            Object tag = v.getTag();
            // A known layout whose root view has no tag throws RuntimeException instead of
            // returning null.
            if (tag != null) {
                switch (id2) {
                    case 1:
                        // The tag must equal the expected string exactly. Any other tag throws
                        // IllegalArgumentException with the tag appended, and no binding is built.
                        if (StringTable.getString(10988).equals(tag)) {
                            return new ActivityLoginBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringTable.getString(10989) + tag);
                    case 2:
                        if (StringTable.getString(10986).equals(tag)) {
                            return new ActivityLogoutBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringTable.getString(10987) + tag);
                    case 3:
                        if (StringTable.getString(10984).equals(tag)) {
                            return new FragmentMailboxBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringTable.getString(10985) + tag);
                    case 4:
                        if (StringTable.getString(10982).equals(tag)) {
                            return new FragmentQloginBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringTable.getString(10983) + tag);
                    case 5:
                        if (StringTable.getString(10980).equals(tag)) {
                            return new KeyboardViewBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringTable.getString(10981) + tag);
                    case 6:
                        if (StringTable.getString(10978).equals(tag)) {
                            return new PbqrAdhocLoginBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringTable.getString(10979) + tag);
                }
            } else {
                throw new RuntimeException(StringTable.getString(10990));
            }
        }
        // Only reached for layouts missing from layoutIds.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 directly, which is the same result as a tag missing from the map.
        if (tag == null) {
            return 0;
        }
        Integer num = LayoutIdMap.idByName.get(tag);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int i) {
        View[] allViews = views;
        if (allViews != null) {
            // This variant never builds a binding. It returns null for an empty array, an unknown
            // layout or a tagged first view, and it throws only when a known layout's first view
            // has no tag. Only the first view is examined.
            if (allViews.length == 0 || layoutIds.get(i) <= 0 || allViews[0].getTag() != null) {
                return null;
            }
            throw new RuntimeException(StringTable.getString(10991));
        }
        return null;
    }

    public static class BrNameMap {
        public static final SparseArray<String> namesById;

        static {
            // Holds ids 0 and 1 only; convertBrIdToString returns null for anything else.
            SparseArray<String> sparseArray = new SparseArray<>(2);
            namesById = sparseArray;
            sparseArray.put(0, StringTable.getString(4821));
            sparseArray.put(1, StringTable.getString(4822));
        }
    }
}
