/*
 * Collects the removal image and the text view under a RelativeLayout root and passes them to
 * LayoutPwdHistoryBinding. The public constructor turns the view tree into a three-slot array
 * through viewsWithIds, and the array constructor casts each slot. With no variables declared, the
 * dirty flag only marks a pending rebind, which executeBindings clears.
 */
package com.cytevan.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevan.tool.R;

public class LayoutPwdHistoryBindingImpl extends LayoutPwdHistoryBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static{
        // img_remove takes slot 1 and tv_text takes slot 2; slot 0 is the root.
        viewsWithIds =new SparseIntArray();
        viewsWithIds.put(R.id.img_remove ,1) ;
        viewsWithIds.put(R.id.tv_text ,2) ;
    }
    public long dirtyFlags = -1L;
    @NonNull

    public final RelativeLayout rootLayout;

    public LayoutPwdHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){

        this( bindingComponent  , root , ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public LayoutPwdHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 , (ImageView)bindings[1] , (TextView)bindings[2]);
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
        // Reads the flag under the same lock that executeBindings and invalidateAll use, so a
        // reset on another thread is not half-seen.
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
