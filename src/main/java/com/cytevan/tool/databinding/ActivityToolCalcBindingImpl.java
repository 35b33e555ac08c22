/*
 * Binds a layout with no data expressions by mapping three views and keeping the root relative
 * layout here. Work is tracked in one dirty-flag word under this object's lock: set at
 * construction, raised by invalidateAll and cleared by executeBindings.
 */
package com.cytevan.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevan.tool.R;
import com.cytevan.tool.widget.NoScrollGridView;

public class ActivityToolCalcBindingImpl extends ActivityToolCalcBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.tv_content, 1);
        viewIndexes.put(R.id.keyboards, 2);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    // 数据更新唯一标识
    public long mDirtyFlags = -1L;

    public ActivityToolCalcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexes));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind; no view receives a value.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    public ActivityToolCalcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are crossed relative to parameter order: bindings[2] is the keyboards grid and
        // bindings[1] the content text, matching viewIndexes.
        super(bindingComponent, root, 0, (NoScrollGridView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Calls requestRebind through invalidateAll once all fields are assigned, so the binding
        // reports pending work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because this binding holds none.
        return false;
    }
}
