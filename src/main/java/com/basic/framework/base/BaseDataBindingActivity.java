/*
 * Activity base that binds its content with DataBinding: once the stub inflates, onContentInflated
 * creates the binding, stores it in binding and passes it to onBinding.
 */
package com.basic.framework.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * <pre>
 *      remark : 绑定视图，通过binding调用绑定的视图。
 * </pre>
 */
public abstract class BaseDataBindingActivity<T extends ViewDataBinding> extends BaseActivity {
    public T binding;

    @Override
    public void onContentInflated(View layout) {
        super.onContentInflated(layout);
        binding = DataBindingUtil.bind(layout);
        onBinding(binding);
    }

    @Override
    public void initViews() {

    }

    public abstract void onBinding(T binding);

}
