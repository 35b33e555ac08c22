/*
 * Abstract binding for a label-only layout: it keeps the label text view found by a subclass and
 * passes the binding component, root view and observed-field count to the data binding base.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class LayoutToolsLabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvLabel;

    public LayoutToolsLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvLabel) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.tvLabel = tvLabel;
    }
}
