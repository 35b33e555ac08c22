/*
 * Holds typed references to a separator view and two text views, title and value, each set once in
 * the constructor and exposed as a final public field; the first argument is cast to
 * DataBindingComponent.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class LayoutMortgageItemBinding extends ViewDataBinding{

    public LayoutMortgageItemBinding(Object o, View view, int i, View line, TextView title, TextView value) {
        super((android.databinding.DataBindingComponent) o, view, i);
        this.line = line;
        this.title= title;
        this.value= value;
    }
    @NonNull
    public final View line;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;
}
