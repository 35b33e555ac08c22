/*
 * Pairs a LinearLayout root with a title text view and a ListView found by id, then passes them to
 * LayoutPopupBinding. mapBindings returns a three-slot array whose slot 0 is the root, and the
 * array constructor casts slots 2 and 1 into the ListView and title parameters. The binding
 * declares no variables, so its dirty flag only tracks a pending rebind.
 */
package com.cytevan.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytevan.tool.R;

public class LayoutPopupBindingImpl extends LayoutPopupBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static{
        viewsWithIds =new SparseIntArray();
        viewsWithIds.put(R.id.title ,1) ;
        viewsWithIds.put(R.id.list_view ,2) ;
    }
    public long dirtyFlags = -1L;
    @NonNull

    public final LinearLayout rootLayout;

    public LayoutPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){

        // Size 3 fits slot 0 for the root plus slots 1 and 2 from viewsWithIds.
        this( bindingComponent  , root , ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public LayoutPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 , (ListView)bindings[2] , (TextView)bindings[1]);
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
        // Asks the library to schedule a rebind, which leads to executeBindings resetting the flag
        // to 0.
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
