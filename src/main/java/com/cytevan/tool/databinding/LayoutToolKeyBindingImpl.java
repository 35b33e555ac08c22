/*
 * Binds a RelativeLayout root and one text view found by R.id.tv_label, passing the label to
 * LayoutToolKeyBinding. mapBindings returns a two-slot array, root in slot 0 and label in slot 1,
 * and the array constructor casts both. With no variables, the binding's only state is a dirty
 * flag that invalidateAll sets and executeBindings clears.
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

public class LayoutToolKeyBindingImpl extends LayoutToolKeyBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static{
        viewsWithIds =new SparseIntArray();
        viewsWithIds.put(R.id.tv_label ,1) ;
    }
    public long dirtyFlags = -1L;
    @NonNull

    public final RelativeLayout rootLayout;

    public LayoutToolKeyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){

        // Size 2 covers the root slot and the single id in viewsWithIds.
        this( bindingComponent  , root , ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    public LayoutToolKeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 , (TextView)bindings[1]);
        // Slot 0 must be a RelativeLayout, or this cast throws ClassCastException.
        this.rootLayout    = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }
    @Override
    public void executeBindings() {
        synchronized ( this ){

            long dirtyFlags= this.dirtyFlags;
            this.dirtyFlags=0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized ( this ){
            if(this.dirtyFlags != 0L) {
                return  true  ;
            }
            return false  ;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this ){

            // Resetting the flag to 1 makes hasPendingBindings true until the scheduled rebind
            // runs executeBindings.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
