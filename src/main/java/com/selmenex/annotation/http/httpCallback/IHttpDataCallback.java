/*
 * Adds response delivery and start and end notices, each keyed by the request's code, to the
 * failure callback.
 */
package com.selmenex.annotation.http.httpCallback;

public interface IHttpDataCallback<T>  extends IHttpCallback{
    void onResponse(int code, IResponse<T> iResponse);
    void requestStart(int code);
    void requestEnd(int code);
}
