package com.basic.framework.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Description 响应进度监听
 */

public class ApiCreator$1 implements Interceptor {
    public ProgressResponseListener progressListener;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The response is rebuilt around a ProgressResponseBody, so progressListener must be set
        // before the body is read.
        Response response = chain.proceed(chain.e());
        return response.t()
                .body(new ProgressResponseBody(response.l(), progressListener))
                .a();
    }
}
