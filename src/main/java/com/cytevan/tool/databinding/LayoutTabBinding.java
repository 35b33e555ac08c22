/*
 * Holds a typed reference to one image view, set once in the constructor; the first argument is
 * cast to DataBindingComponent and must be one or null.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

public abstract class LayoutTabBinding extends ViewDataBinding{

    public LayoutTabBinding(Object o, View view, int i, AppCompatImageView image) {
        super((android.databinding.DataBindingComponent) o, view, i);
        this.image = image;
    }
    @NonNull
    public final AppCompatImageView image;
}
