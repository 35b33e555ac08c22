/*
 * Binds a layout with no data expressions: mapBindings fills five slots, four views go to the base
 * class and the root scroll view stays here. A lock-guarded dirty-flag word starts fully set, is
 * reset to 1 by invalidateAll and is cleared by executeBindings.
 */
package com.cytevan.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytevan.tool.R;
import com.cytevan.tool.widget.NoScrollListView;

public class ActivityToolRandpwdBindingImpl extends ActivityToolRandpwdBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.listView, 1);
        viewIndexes.put(R.id.tv_copy, 2);
        viewIndexes.put(R.id.tv_result, 3);
        // list_history takes the last slot, 4, so the mapped array needs 5 entries with the root
        // at 0.
        viewIndexes.put(R.id.list_history, 4);
    }

    // views
    @NonNull
    public final ScrollView rootScrollView;

    // 数据更新唯一标识
    public long mDirtyFlags = -1L;

    public ActivityToolRandpwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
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
            // True for the initial -1 and for the 1 set by invalidateAll; false only after
            // executeBindings.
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

    public ActivityToolRandpwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // historyList comes from slot 4 and listView from slot 1; swapping them would still
        // compile and cast but attach each name to the other list.
        super(bindingComponent, root, 0, (NoScrollListView) bindings[4], (NoScrollListView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3]);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }
}
