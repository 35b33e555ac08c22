/*
 * Stores a non-scrolling list plus copy and result text views as final fields for direct access.
 * The views are supplied by the subclass, and ViewDataBinding receives the component, root and
 * observed-field count before they are assigned.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cytevan.tool.widget.NoScrollListView;

public abstract class ActivityToolWordfigureBinding extends ViewDataBinding {

    // views
    @NonNull
    public final NoScrollListView listView;
    @NonNull
    public final TextView copyText, resultText;


    public ActivityToolWordfigureBinding(Object _bindingComponent, View _root, int _localFieldCount, NoScrollListView listView,
                                            TextView copyText, TextView resultText) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.copyText = copyText;
        this.resultText = resultText;
    }

}
