/*
 * Exposes a keypad grid and a content text view as final fields, filled by the subclass
 * constructor after ViewDataBinding has received the component, root and observed-field count.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cytevan.tool.widget.NoScrollGridView;

public abstract class ActivityToolCalcBinding extends ViewDataBinding {

    // views
    @NonNull
    public final NoScrollGridView keyboardsGrid;
    @NonNull
    public final TextView contentText;


    /**
     * Parameter order differs from slot order: the grid is slot 2, the text slot 1.
     */
    public ActivityToolCalcBinding(Object _bindingComponent, View _root, int _localFieldCount, NoScrollGridView keyboardsGrid, TextView contentText) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.keyboardsGrid = keyboardsGrid;
        this.contentText = contentText;
    }

}
