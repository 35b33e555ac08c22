/*
 * Stores the view passed to attachView in a public field; detach nulls it, so subclasses must
 * expect null.
 */
package com.basic.framework.mvp2;

/**
 * 展现层基类
 */

public abstract class AbsPresenter<T extends BaseView> implements BasePresenter<T> {
    public T view;

    @Override
    public void attachView(T mvpView) {
        this.view = mvpView;
    }

    @Override
    public void detach() {
        view = null;
    }
}
