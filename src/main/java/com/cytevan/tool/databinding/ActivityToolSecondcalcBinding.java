/*
 * Keeps one non-scrolling list and two text views, copy and result, as final fields. The subclass
 * passes them after locating them, and the constructor first hands the component, root and
 * observed-field count to ViewDataBinding.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cytevan.tool.widget.NoScrollListView;

public abstract class ActivityToolSecondcalcBinding extends ViewDataBinding {

    // views
    @NonNull
    public final NoScrollListView listView;
    @NonNull
    public final TextView copyText, resultText;


    public ActivityToolSecondcalcBinding(Object _bindingComponent, View _root, int _localFieldCount, NoScrollListView listView,
                                            TextView copyText, TextView resultText) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.copyText = copyText;
        this.resultText = resultText;
    }

}
