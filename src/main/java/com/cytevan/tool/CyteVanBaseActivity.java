/*
 * Base class for the app's data-binding activities: once the framework's own onCreate has run, it
 * sets the status bar mode with the flag true.
 */
package com.cytevan.tool;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.basic.framework.Util.statusbar.StatusBarUtil;
import com.basic.framework.base.BaseDataBindingActivity;

public abstract class CyteVanBaseActivity<T extends ViewDataBinding> extends BaseDataBindingActivity<T> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
    }
}
