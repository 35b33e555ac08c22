/*
 * Holds two non-scrolling list views and two text views of one screen as final fields. The
 * subclass locates the views and passes them in; the constructor forwards the component, root and
 * observed-field count to ViewDataBinding, then stores each view.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cytevan.tool.widget.NoScrollListView;

public abstract class ActivityToolRandpwdBinding extends ViewDataBinding {

    // views
    @NonNull
    public final NoScrollListView historyList, listView;
    @NonNull
    public final TextView copyText, resultText;


    public ActivityToolRandpwdBinding(Object _bindingComponent, View _root, int _localFieldCount, NoScrollListView historyList,
                                         NoScrollListView listView, TextView copyText,
                                         TextView resultText) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.historyList = historyList;
        this.listView = listView;
        this.copyText = copyText;
        this.resultText = resultText;
    }

}
