/*
 * Holds the TabLayout and NoScrollViewPager of the main layout in final fields set once by the
 * constructor, which forwards the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package com.cytevan.tool.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityMainBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
      @NonNull
    public final com.basic.framework.widget.NoScrollViewPager viewPager;
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.support.design.widget.TabLayout tabLayout, com.basic.framework.widget.NoScrollViewPager viewPager) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
