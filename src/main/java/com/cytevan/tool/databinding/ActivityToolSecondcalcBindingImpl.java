/*
 * Binds a layout without data expressions: four slots are mapped, the list and two texts go to the
 * base class and the root linear layout is kept here. One dirty-flag word, guarded by this
 * object's lock, tracks whether a rebind is pending.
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

public class ActivityToolSecondcalcBindingImpl extends ActivityToolSecondcalcBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.listView, 1);
        viewIndexes.put(R.id.tv_result, 2);
        // The result text is slot 2 and the copy text slot 3, the reverse of the constructor
        // parameters.
        viewIndexes.put(R.id.tv_copy, 3);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    // 数据更新唯一标识
    public long mDirtyFlags = -1L;

    public ActivityToolSecondcalcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Resets the flags to 0 under the lock; no view is updated.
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

    public ActivityToolSecondcalcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example bindings[3] is tv_copy and is passed as copyText, while bindings[2] is
        // tv_result and is passed as resultText.
        super(bindingComponent, root, 0, (NoScrollListView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1 and requests a rebind once every field is set.
        invalidateAll();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
