/*
 * Locates an icon and a title under a LinearLayout root and passes them to LayoutToolItemBinding.
 * The public constructor maps the tree into a three-slot array using viewsWithIds, and the array
 * constructor casts slots 1 and 2 in id order. No variables exist, so the dirty flag only shows
 * whether a rebind is pending until executeBindings clears it.
 */
package com.cytevan.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytevan.tool.R;

public class LayoutToolItemBindingImpl extends LayoutToolItemBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static{
        // icon takes slot 1 and title takes slot 2; adding an id needs a larger size in the
        // mapBindings call.
        viewsWithIds =new SparseIntArray();
        viewsWithIds.put(R.id.icon ,1) ;
        viewsWithIds.put(R.id.title ,2) ;
    }
    public long dirtyFlags = -1L;
    @NonNull

    public final LinearLayout rootLayout;

    public LayoutToolItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){

        this( bindingComponent  , root , ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public LayoutToolItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 , (ImageView)bindings[1] , (AppCompatTextView)bindings[2]);
        this.rootLayout    = (LinearLayout)bindings[0];
        // Clears the tag on the root layout before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }
    @Override
    public void executeBindings() {
        // The flag is swapped to 0 under the lock; nothing else happens, as no expressions are
        // bound.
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
