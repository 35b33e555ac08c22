/*
 * Binds the mortgage calculator layout, which carries no data expressions: mapBindings finds nine
 * views, eight go to the base class and the root scroll view is kept here. A dirty-flag word,
 * guarded by this object's lock, records pending work that invalidateAll raises and
 * executeBindings clears.
 */
package com.cytevan.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.basic.framework.widget.edit.ClearEditText;
import com.cytevan.tool.R;

public class ActivityMortgageCalculatorBindingImpl extends ActivityMortgageCalculatorBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to array slots; slot 0 holds the root, so the highest slot, 8, needs an array
     * of 9.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.edt_money, 1);
        viewIndexes.put(R.id.ll_limt, 2);
        viewIndexes.put(R.id.tv_limt, 3);
        viewIndexes.put(R.id.ll_way, 4);
        viewIndexes.put(R.id.tv_way, 5);
        viewIndexes.put(R.id.tv_reset, 6);
        viewIndexes.put(R.id.tv_calculate, 7);
        viewIndexes.put(R.id.ll_result, 8);
    }

    // views
    @NonNull
    public final ScrollView rootScrollView;

    // 数据更新唯一标识
    public long mDirtyFlags = -1L;

    public ActivityMortgageCalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIndexes));
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared under the lock; nothing is then written to any view.
        synchronized (this) {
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

    public ActivityMortgageCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow viewIndexes, so tv_way at 5 becomes wayText and ll_result at 8 becomes
        // resultLayout; a wrong slot would give the wrong view or a ClassCastException.
        super(bindingComponent, root, 0, (ClearEditText) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[8],
                (LinearLayout) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);

        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);

        setRootTag(root);
        // Invalidation runs last, after every field is set, and sets the flags to 1 so a rebind is
        // pending.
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
