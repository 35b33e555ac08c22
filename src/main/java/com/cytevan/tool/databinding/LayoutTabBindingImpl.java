/*
 * Binds a LinearLayout root and a single image found by R.id.image, passing the image to
 * LayoutTabBinding. mapBindings fills a two-slot array, slot 0 with the root and slot 1 with the
 * image, and the array constructor casts both. Without variables, setVariable rejects every id and
 * executeBindings only resets the dirty flag.
 */
package com.cytevan.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevan.tool.R;

public class LayoutTabBindingImpl extends LayoutTabBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static{
        viewsWithIds =new SparseIntArray();
        viewsWithIds.put(R.id.image ,1) ;
    }
    public long dirtyFlags = -1L;
    @NonNull

    public final LinearLayout rootLayout;

    public LayoutTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){

        // Size 2 matches the root slot plus the one id in viewsWithIds.
        this( bindingComponent  , root , ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    public LayoutTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 , (AppCompatImageView)bindings[1]);
        this.rootLayout    = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        // Stores this binding on the root view so it can later be retrieved from that view.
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

            // Only the value 1 is used; any nonzero value makes hasPendingBindings return true.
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
