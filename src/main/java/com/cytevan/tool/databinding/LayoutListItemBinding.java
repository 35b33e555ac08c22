/*
 * Holds a typed reference to one text view, title, set once by the constructor; the first argument
 * is cast to DataBindingComponent and must be one or null.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class LayoutListItemBinding extends ViewDataBinding{

    public LayoutListItemBinding(Object o, View view, int i, AppCompatTextView title) {
        super((android.databinding.DataBindingComponent) o, view, i);
        this.title = title;
    }
    @NonNull
    public final AppCompatTextView title;
}
