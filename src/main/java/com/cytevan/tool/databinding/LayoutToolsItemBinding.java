/*
 * Abstract binding for a tools-item layout that keeps final references to its label and grid view,
 * which a subclass looks up and passes in along with the binding component, root view and
 * observed-field count for the data binding base.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cytevan.tool.widget.NoScrollGridView;

public abstract class LayoutToolsItemBinding extends ViewDataBinding {
    @NonNull
    public final NoScrollGridView gridView;
    @NonNull
    public final TextView tvLabel;

    public LayoutToolsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NoScrollGridView gridView, TextView tvLabel) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.tvLabel = tvLabel;
    }
}
