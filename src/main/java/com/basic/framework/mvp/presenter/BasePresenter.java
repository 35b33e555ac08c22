/*
 * Declares a public interface with no methods, so any class can implement it.
 */
package com.basic.framework.mvp.presenter;

public interface BasePresenter {
}
