package com.selmenex.annotation.http.intercept;

import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.httpCallback.IHttpCallback;

/**
 * Sees a response body before it is parsed. Returning true claims it: the callback then gets no
 * onResponse from the request.
 */
public interface IHttpIntercept {

    boolean handlerIntercept(String result, IRequestEntity iRequestEntity, IHttpCallback callback);
}
