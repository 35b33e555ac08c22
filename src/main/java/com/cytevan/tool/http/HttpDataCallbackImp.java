/*
 * Base callback that ties a request's lifecycle to a view: requestStart calls onAttach, requestEnd
 * and onFailure call onDetach, and onFailure also toasts the error text. Any exception from the
 * view calls, including one from a null view, is caught and ignored.
 */
package com.cytevan.tool.http;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.mvp.view.BaseView;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;

public abstract class HttpDataCallbackImp<T> implements IHttpDataCallback<T> {

    public BaseView view;

    public HttpDataCallbackImp(BaseView view) {
        this.view = view;
    }

    @Override
    public void onFailure(int code, String error) {
        ToastUtil.showToast(error);
        hideLoading();
    }

    public final void hideLoading() {
        try {
            view.onDetach();
        } catch (Exception e) {
        }
    }

    @Override
    public void requestEnd(int code) {
        hideLoading();
    }

    @Override
    public void requestStart(int code) {
        try {
            view.onAttach();
        } catch (Exception e) {
        }
    }

    /**
     * Leaves view null; the view calls then throw and are caught, so a callback built this way
     * only toasts failures.
     */
    public HttpDataCallbackImp() {
    }
}
