/*
 * Exposes the home fragment's grid view and scroll view as final fields; the subclass passes them
 * after ViewDataBinding has received the component, root and observed-field count.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ScrollView;

import com.basic.framework.widget.ClassifyGridView;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ClassifyGridView gridView;
    @NonNull
    public final ScrollView scrollView;


    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ClassifyGridView gridView, ScrollView scrollView) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.scrollView = scrollView;
    }

}
