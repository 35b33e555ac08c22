/*
 * Declares an empty generic class whose type parameter is bounded by BaseView.
 */
package com.basic.framework.mvp;

import com.basic.framework.mvp.view.BaseView;

public class BasicPresenter<T extends BaseView> {
}
