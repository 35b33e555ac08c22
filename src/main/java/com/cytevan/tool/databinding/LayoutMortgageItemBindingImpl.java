/*
 * Locates the title, value and separator views under a LinearLayout root and hands them to
 * LayoutMortgageItemBinding. The public constructor maps the tree into a four-slot array using
 * viewsWithIds, and the array constructor casts each slot. invalidateAll then marks the binding as
 * needing a rebind. The binding has no variables, so executeBindings only clears that mark.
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

public class LayoutMortgageItemBindingImpl extends LayoutMortgageItemBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static{
        // tv_title goes to slot 1, tv_value to 2 and line to 3, which is why mapBindings is sized
        // 4.
        viewsWithIds =new SparseIntArray();
        viewsWithIds.put(R.id.tv_title ,1) ;
        viewsWithIds.put(R.id.tv_value ,2) ;
        viewsWithIds.put(R.id.line ,3) ;
    }
    public long dirtyFlags = -1L;
    @NonNull

    public final LinearLayout rootLayout;

    public LayoutMortgageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){

        this( bindingComponent  , root , ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public LayoutMortgageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed first because the parent constructor takes line before title and value.
        super(bindingComponent, root, 0 , (View)bindings[3] , (TextView)bindings[1] , (TextView)bindings[2]);
        this.rootLayout    = (LinearLayout)bindings[0];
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
