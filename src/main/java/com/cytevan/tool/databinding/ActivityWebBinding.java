/*
 * Keeps a final reference to the screen's progress web view, passed in by the subclass after the
 * component, root and observed-field count reach ViewDataBinding.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.basic.framework.widget.custom.ProgressWebView;

public abstract class ActivityWebBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressWebView webView;


    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressWebView webView) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

}
