/*
 * Builds the binding for a LinearLayout-rooted layout with four id-tagged views and passes them to
 * LayoutMineMenuItemBinding. The public constructor asks mapBindings for a five-slot array, and
 * the array constructor casts each slot. The dirty flag then records only whether a rebind is
 * still pending, since the binding declares no variables.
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
import android.widget.TextView;

import com.cytevan.tool.R;

public class LayoutMineMenuItemBindingImpl extends LayoutMineMenuItemBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static{
        // Slot numbers 1 to 4 must stay below the size 5 passed to mapBindings, and slot 0 is kept
        // for the root.
        viewsWithIds =new SparseIntArray();
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.desc, 3);
        viewsWithIds.put(R.id.arrow, 4);
    }
    public long dirtyFlags = -1L;
    @NonNull

    public final LinearLayout rootLayout;

    public LayoutMineMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){

        this( bindingComponent  , root , ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public LayoutMineMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order: 4 to arrow, 3 to desc, 1 to icon and 2 to title.
        // Renumbering viewsWithIds without changing this line swaps the views.
        super(bindingComponent, root, 0 , (AppCompatImageView)bindings[4] , (AppCompatTextView)bindings[3] , (AppCompatImageView)bindings[1] , (TextView)bindings[2]);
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
            // Nonzero flags, including 1 after invalidateAll, mean executeBindings has not yet
            // run.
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
