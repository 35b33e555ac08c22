/*
 * Holds a typed reference to one label text view, set once in the constructor; the first argument
 * is cast to DataBindingComponent.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class LayoutToolKeyBinding extends ViewDataBinding{

    public LayoutToolKeyBinding(Object o, View view, int i, TextView label) {
        super((android.databinding.DataBindingComponent) o, view, i);
        this.label = label;
    }
    @NonNull
    public final TextView label;
}
