/*
 * Holds typed references to a ListView and a title text view, each set once in the constructor;
 * the first argument is cast to DataBindingComponent, so it must be one or null.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public abstract class LayoutPopupBinding extends ViewDataBinding{

    public LayoutPopupBinding(Object o, View view, int i, ListView listView, TextView title) {
        super((android.databinding.DataBindingComponent) o, view, i);
        this.listView = listView;
        this.title = title;
    }
    @NonNull
    public final ListView listView;
    @NonNull
    public final TextView title;
}
