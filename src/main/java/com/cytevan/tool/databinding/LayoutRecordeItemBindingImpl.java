/*
 * Finds an image and three text views under a LinearLayout root and hands them to
 * LayoutRecordeItemBinding. The public constructor maps the tree into a five-slot array keyed by
 * viewsWithIds. The array constructor casts each slot to its field before invalidateAll marks a
 * rebind as pending. No variables are declared, so executeBindings only clears the flag.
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
import android.widget.LinearLayout;

import com.cytevan.tool.R;

public class LayoutRecordeItemBindingImpl extends LayoutRecordeItemBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static{
        // tv_title, tv_money, tv_date and iv take slots 1 to 4 in that order; slot 0 is the root.
        viewsWithIds =new SparseIntArray();
        viewsWithIds.put(R.id.tv_title ,1) ;
        viewsWithIds.put(R.id.tv_money ,2) ;
        viewsWithIds.put(R.id.tv_date ,3) ;
        viewsWithIds.put(R.id.iv ,4) ;
    }
    public long dirtyFlags = -1L;
    @NonNull

    public final LinearLayout rootLayout;

    public LayoutRecordeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){

        this( bindingComponent  , root , ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public LayoutRecordeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots run in reverse of the parameters: 4 goes to image, 3 to date, 2 to money and 1 to
        // title.
        super(bindingComponent, root, 0 , (AppCompatImageView)bindings[4] , (AppCompatTextView)bindings[3] , (AppCompatTextView)bindings[2] , (AppCompatTextView)bindings[1]);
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
