/*
 * Holds this layout's single ImageView in a final field set once by the constructor, which passes
 * the binding component, root view and observed-field count up to ViewDataBinding.
 */
package com.cytevan.tool.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityAnalogTelephoneBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    public ActivityAnalogTelephoneBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
