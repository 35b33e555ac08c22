/*
 * Fragment base that gets its presenter from getPresenter in onCreate and attaches this view to
 * it. onDestroy detaches it before the base teardown, so getPresenter must not return null.
 */
package com.basic.framework.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.basic.framework.mvp2.BasePresenter;
import com.basic.framework.mvp2.BaseView;

public abstract class BaseViewFragment<T extends BasePresenter> extends BaseFragment implements BaseView<T> {

    public T presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = getPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

}
