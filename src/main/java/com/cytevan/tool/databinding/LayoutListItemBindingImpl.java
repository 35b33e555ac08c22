/*
 * Binds a layout whose root is a LinearLayout and whose only id-tagged child is R.id.title.
 * mapBindings fills a two-slot array, slot 0 with the root and slot 1 with the title, and the
 * array constructor passes them on. No variables exist, so setVariable and onFieldChange reject
 * everything and executeBindings only clears the dirty flag.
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

import com.cytevan.tool.R;

public class LayoutListItemBindingImpl extends LayoutListItemBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static{
        viewsWithIds =new SparseIntArray();
        viewsWithIds.put(R.id.title ,1) ;
    }
    /**
     * Begins at -1 with every bit set, but the constructor's invalidateAll overwrites it with 1.
     */
    public long dirtyFlags = -1L;
    @NonNull

    public final LinearLayout rootLayout;

    public LayoutListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){

        this( bindingComponent  , root , ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    public LayoutListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 , (AppCompatTextView)bindings[1]);
        this.rootLayout    = (LinearLayout)bindings[0];
        // Clears the tag on the root layout before setRootTag stores this binding on the root
        // view.
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }
    @Override
    public void executeBindings() {
        synchronized ( this ){

            // Reads and resets the flag under the lock; with no bound variables there is nothing
            // to apply to the views.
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
