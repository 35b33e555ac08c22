/*
 * Concrete binding for the tools-item layout that binds no variables and observes no fields. The
 * two-argument constructor maps the inflated tree into a three-slot array using the id table
 * below. The array constructor takes the root container, label and grid from that array, and each
 * rebind only clears the dirty flag.
 */
package com.cytevan.tool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevan.tool.R;

public class LayoutToolsItemBindingImpl extends LayoutToolsItemBinding {
    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers mapBindings fills by view id: the label goes to bindings[1] and the grid to
        // bindings[2], while bindings[0] is read as the root container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_label, 1);
        sViewsWithIds.put(R.id.gridView, 2);
    }

    /**
     * Nonzero means a rebind is pending: invalidateAll sets it to 1 during construction, and
     * executeBindings resets it to 0, which hasPendingBindings then reports as nothing pending.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout container;

    public LayoutToolsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutToolsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.cytevan.tool.widget.NoScrollGridView) bindings[2]
                , (android.widget.TextView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
