package com.basic.framework.mvp2;

/**
 * Presenter 层基类
 * 绑定 View 层和 Presenter 层
 */

public interface BasePresenter<T extends BaseView> {
    /**
     * 绑定View
     * @param mvpView 要绑定的View
     */
    void attachView(T mvpView);

    /**
     * 作用释放
     */
    void detach();
}
