/*
 * Binds a layout that carries no expressions: mapBindings fills four slots, three views go up to
 * the base class and the root linear layout is held here. A dirty-flag word under this object's
 * lock is set at construction, raised by invalidateAll and emptied by executeBindings.
 */
package com.cytevan.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.tool.R;
import com.cytevan.tool.widget.NoScrollListView;

public class ActivityToolWordfigureBindingImpl extends ActivityToolWordfigureBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.listView, 1);
        viewIndexes.put(R.id.tv_result, 2);
        viewIndexes.put(R.id.tv_copy, 3);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    // 数据更新唯一标识
    public long mDirtyFlags = -1L;

    public ActivityToolWordfigureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three ids in viewIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes));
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
            // Reports pending work while any flag bit is set.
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

    public ActivityToolWordfigureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 feed copyText and resultText, following tv_copy and tv_result in
        // viewIndexes.
        super(bindingComponent, root, 0, (NoScrollListView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to root for later lookup.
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
        // No variable is accepted.
        return false;
    }
}
