/*
 * Exposes the icon and text view of one input grid item as typed fields, filled in by
 * LayoutInputItemBindingImpl from the inflated item.
 */
package com.basic.framework.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class LayoutInputItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;


    @NonNull
    public final AppCompatTextView tvText;


    /**
     * The Impl passes the icon first and the text second, matching this parameter order.
     */
    public LayoutInputItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , AppCompatTextView tvText
    ) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tvText = tvText;
    }

}
