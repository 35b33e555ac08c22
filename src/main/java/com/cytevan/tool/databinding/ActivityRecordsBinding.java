/*
 * Keeps a final reference to the pull-to-refresh list view of the records screen, supplied by the
 * subclass through the constructor after ViewDataBinding has been given the component, root and
 * field count.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public abstract class ActivityRecordsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final PullToRefreshListView listView;


    public ActivityRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, PullToRefreshListView listView) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

}
