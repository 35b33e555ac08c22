package com.basic.framework.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.basic.framework.mvp2.BasePresenter;
import com.basic.framework.mvp2.BaseView;

public abstract class BaseViewFragment<T extends BasePresenter> extends BaseFragment implements BaseView<T> {

    public T presenter;

    @Override
    public void c(@Nullable Bundle savedInstanceState) {
        super.c(savedInstanceState);

        presenter = getPresenter();
        presenter.attachView(this);
    }

    @Override
    public void R() {
        presenter.detach();
        super.R();
    }

}
