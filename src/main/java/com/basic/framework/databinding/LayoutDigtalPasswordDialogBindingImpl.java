/*
 * Builds the password dialog binding from an inflated view tree. A static table maps each view id
 * to a slot, ViewDataBinding.mapBindings fills an eight-slot array, and the constructor casts
 * those slots into the typed fields. The layout has no variables or expressions, so the dirty-flag
 * methods only track whether a rebind was requested.
 */
package com.basic.framework.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.basic.framework.R;

public class LayoutDigtalPasswordDialogBindingImpl extends LayoutDigtalPasswordDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These numbers index the bindings array. Slot 0 is the root LinearLayout, so the ids take
        // slots 1 to 7.
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_letter_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.gird_pasword, 5);
        sViewsWithIds.put(R.id.tv_forgot, 6);
        sViewsWithIds.put(R.id.gird_input, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LayoutDigtalPasswordDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one root slot plus the seven ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutDigtalPasswordDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes the slot from the table: slot 7 (gird_input) becomes girdInput, slot
        // 5 becomes girdPasword, and so on. The order must match the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[7]
            , (com.basic.framework.widget.ClassifyGridView) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit. This call replaces them with the
        // single flag and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings() clears the flags, including while the all-ones initial value is still
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock that invalidateAll uses. With no
        // expressions in the layout, there is nothing further to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
