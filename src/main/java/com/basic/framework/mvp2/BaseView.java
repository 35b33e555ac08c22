/*
 * Declares an interface whose implementers return their BasePresenter from getPresenter.
 */
package com.basic.framework.mvp2;

public interface BaseView<T extends BasePresenter> {
    /**
     * 获取Presenter
     * @return 当前的Presenter
     */
    T getPresenter();
}
