/*
 * Failure callback taking the request's code and an error message; RequestImp delivers it on the
 * main thread.
 */
package com.selmenex.annotation.http.httpCallback;

public interface IHttpCallback {
    void onFailure(int code, String error);
}
