/*
 * Holds typed references to an icon image view and a title text view, each set once in the
 * constructor; the first argument is cast to DataBindingComponent, so it must be one or null.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

public abstract class LayoutToolItemBinding extends ViewDataBinding{

    public LayoutToolItemBinding(Object o, View view, int i, ImageView icon, AppCompatTextView title) {
        super((android.databinding.DataBindingComponent) o, view, i);
        this.icon = icon;
        this.title = title;
    }
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatTextView title;
}
