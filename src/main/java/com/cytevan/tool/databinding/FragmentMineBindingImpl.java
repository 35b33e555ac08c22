/*
 * Finds the id-tagged views and the ScrollView root in an inflated tree and passes them to
 * FragmentMineBinding. The public constructor maps the tree into an array, and the array
 * constructor casts each slot to a field. The binding declares no variables, so the dirty flag
 * only records that a rebind is pending.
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
import android.widget.ScrollView;

import com.cytevan.tool.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static{
        // Maps each view id to its slot in the mapBindings array; slot 0 belongs to the root.
        viewsWithIds =new SparseIntArray();
        viewsWithIds.put(R.id.ll_info ,1) ;
        viewsWithIds.put(R.id.tv_phone ,2) ;
        viewsWithIds.put(R.id.menu_container ,3) ;
        viewsWithIds.put(R.id.tv_login_out ,4) ;
    }
    public long dirtyFlags = -1L;
    @NonNull

    public final ScrollView scrollRoot;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){

        // Size 5 holds slot 0 plus slots 1 to 4 from viewsWithIds.
        this( bindingComponent  , root , ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parameter order, not index order: 1 goes to llInfo, 3 to menuContainer,
        // 4 to tvLoginOut and 2 to tvPhone. A view of another type throws ClassCastException here.
        super(bindingComponent, root, 0 , (LinearLayout)bindings[1] , (LinearLayout)bindings[3] , (AppCompatTextView)bindings[4] , (AppCompatTextView)bindings[2]);
        this.scrollRoot    = (ScrollView)bindings[0];
        this.scrollRoot.setTag(null);

        setRootTag(root);

        // Sets the flag to 1 and requests a rebind, so the binding reports pending work until
        // executeBindings runs.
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
