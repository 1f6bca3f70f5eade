// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/*
 * No data-binding compiler runs, so a data-binding layout is a plain layout in processed form:
 * the root has android:tag="layout/<layout name>_0" (index 0), each view a binding reads by index N
 * has android:tag="binding_N", other views carry the ids of the binding's sViewsWithIds, and the
 * root of an included data-binding layout keeps its own "layout/<name>_0" tag and sits directly in
 * the view whose index the binding's IncludedLayouts names. Rebinds run at once on the caller's thread.
 */
public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private boolean mExecuting;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    // These layouts bind no LiveData and rebinds do not wait for a lifecycle, so the owner changes nothing.
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    // No property callback can be registered here, so there is no one to tell.
    public void notifyPropertyChanged(int fieldId) {
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        included.mContainingBinding = this;
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else {
            executePendingBindings();
        }
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            run();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.run();
    }

    // A rebind asked for while bindings execute is picked up by the running pass.
    private void run() {
        if (mExecuting) {
            return;
        }
        mExecuting = true;
        try {
            while (hasPendingBindings()) {
                executeBindings();
            }
        } finally {
            mExecuting = false;
        }
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, root, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String s = (String) tag;
            if (isRoot && s.startsWith("layout/")) {
                index = 0;
            } else if (s.startsWith("binding_")) {
                index = Integer.parseInt(s.substring(8));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int k = index >= 0 && includes != null ? includes.find(index, child) : -1;
            if (k >= 0) {
                bindings[includes.indexes[index][k]] =
                        DataBindingUtil.bind(component, child, includes.layoutIds[index][k]);
            } else {
                mapView(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    public static class IncludedLayouts {
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        // The names are not kept: an included root is known by its tag naming one of the layout ids.
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        int find(int parentIndex, View child) {
            int[] ids = layoutIds[parentIndex];
            if (ids == null || !(child.getTag() instanceof String)) {
                return -1;
            }
            for (int k = 0; k < ids.length; k++) {
                String name = child.getResources().getResourceEntryName(ids[k]);
                if (child.getTag().equals("layout/" + name + "_0")) {
                    return k;
                }
            }
            return -1;
        }
    }
}
