/*
 * Fragment base that binds its content with DataBinding. When BaseFragment's stub inflates,
 * onLayoutInflated binds the inflated view, keeps it in binding and passes it to onLayoutBound.
 * This runs after initViews and before initData, both of which are left empty here.
 */
package com.basic.framework.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.basic.framework.widget.custom.BaseLayout;

/**
 * <pre>
 *      remark : 绑定视图，通过binding调用绑定的视图。
 * </pre>
 */
public abstract class BaseDataBindingFragment<T extends ViewDataBinding> extends BaseFragment {

    public T binding;

    @Override
    public void onLayoutInflated(BaseLayout layout, Bundle savedInstanceState, View inflated) {
        super.onLayoutInflated(layout, savedInstanceState, inflated);
        binding = DataBindingUtil.bind(inflated);
        onLayoutBound(layout, savedInstanceState, binding);
    }

    public abstract void onLayoutBound(BaseLayout layout, Bundle savedInstanceState, T binding);

    @Override
    public void initViews(View layout, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }
}
