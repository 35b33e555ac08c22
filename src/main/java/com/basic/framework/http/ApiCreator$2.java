package com.basic.framework.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description 请求中进度监听
 */

public class ApiCreator$2 implements Interceptor {
    public ProgressRequestListener progressListener;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request is rebuilt around a ProgressRequestBody, so progressListener must be
        // non-null before the body is written.
        Request compressedRequest = request.newBuilder()
                .method(request.method(), new ProgressRequestBody(request.body(), progressListener))
                .build();
        return chain.proceed(compressedRequest);
    }
}
