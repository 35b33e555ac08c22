/*
 * Gives typed access to the point and divide views of one password slot item.
 * LayoutPasswordItemBindingImpl assigns them once.
 */
package com.basic.framework.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class LayoutPasswordItemBinding extends ViewDataBinding {

    @NonNull
    public final View divide;


    @NonNull
    public final View point;


    /**
     * The Impl passes divide before point, in this order.
     */
    public LayoutPasswordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divide
        , View point
    ) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.divide = divide;
        this.point = point;
    }

}
