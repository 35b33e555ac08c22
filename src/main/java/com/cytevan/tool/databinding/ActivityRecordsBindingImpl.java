/*
 * Binds the records layout with no data expressions: mapBindings returns two slots, the root
 * linear layout at 0 and the list at 1. The dirty-flag word starts fully set, is reset to 1 by
 * invalidateAll and is cleared by executeBindings, each under this object's lock.
 */
package com.cytevan.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevan.tool.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ActivityRecordsBindingImpl extends ActivityRecordsBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.list_view, 1);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    // 数据更新唯一标识
    public long mDirtyFlags = -1L;

    public ActivityRecordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers the root slot plus the single entry in viewIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIndexes));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work whenever any flag bit is set.
            return false||0 != mDirtyFlags;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ActivityRecordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PullToRefreshListView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root container's tag before setRootTag stores this binding on root, where the
        // library can look it up from the view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are held, so every variable id is rejected.
        return false;
    }
}
