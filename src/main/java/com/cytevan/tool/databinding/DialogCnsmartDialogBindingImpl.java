/*
 * Binds the dialog layout, which has no data expressions: seven slots are mapped, six views go to
 * the base class and the root frame layout stays here. A dirty-flag word under this object's lock
 * tracks pending rebinds, set at construction and by invalidateAll, cleared by executeBindings.
 */
package com.cytevan.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cytevan.tool.R;

public class DialogCnsmartDialogBindingImpl extends DialogCnsmartDialogBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.dialog_title, 1);
        viewIndexes.put(R.id.dialog_content, 2);
        viewIndexes.put(R.id.dialog_cancel, 3);
        viewIndexes.put(R.id.temp, 4);
        viewIndexes.put(R.id.dialog_confirm, 5);
        // Slots run title 1, content 2, cancel 3, temp 4, confirm 5, close 6, leaving 0 for the
        // root and giving an array of 7.
        viewIndexes.put(R.id.dialog_close, 6);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;

    // 数据更新唯一标识
    public long mDirtyFlags = -1L;

    public DialogCnsmartDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexes));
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

    public DialogCnsmartDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot: slot 6 is read as an AppCompatImageView
        // for closeImage and slot 4 as a plain View for tempView.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[6],
                (AppCompatTextView) bindings[5], (TextView) bindings[2],
                (AppCompatTextView) bindings[1], (View) bindings[4]);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flags to 1 and requests a rebind after all fields are assigned.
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
