package com.basic.framework.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Description 响应进度监听
 */

public final class OKHttpUtils$3 implements Interceptor {
    public ProgressResponseListener progressListener;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Same as ApiCreator$1: the body is wrapped for progress, so progressListener must be set
        // before reading.
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), progressListener))
                .build();
    }
}
