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
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), progressListener))
                .build();
    }
}
