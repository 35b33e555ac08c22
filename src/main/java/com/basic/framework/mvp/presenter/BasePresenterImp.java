/*
 * Declares an abstract generic class that implements BasePresenter and adds no members.
 */
package com.basic.framework.mvp.presenter;

public abstract class BasePresenterImp<T> implements BasePresenter {
}
