/*
 * Lazily builds one ApiCreator through a nested holder class, and bundles two OkHttp interceptors
 * that swap the request or response body for a progress-reporting wrapper. Each interceptor reads
 * its public progressListener at intercept time, so the listener must be assigned before the
 * client runs a call.
 */
package com.basic.framework.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description 单例，禁止通过反射再次构造
 */

public class ApiCreator {

    public boolean created = false;

    private ApiCreator() {
        // While the holder class is still initializing, INSTANCE is null, so the first
        // construction skips this branch. Any later construction, for example by reflection,
        // enters it.
        if (ApiCreatorHolder.getInstance() != null) {
            try {
                throw new IllegalAccessException("非法反射构造函数");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private static final class ApiCreatorHolder {
        public static final ApiCreator INSTANCE = new ApiCreator();

        public ApiCreatorHolder() {
        }

        public static ApiCreator getInstance() {
            return ApiCreatorHolder.INSTANCE;
        }
    }


    /**
     * Description 响应进度监听
     */
    public static class ResponseProgressInterceptor implements Interceptor {
        public ProgressResponseListener progressListener;

        @Override
        public Response intercept(Chain chain) throws IOException {
            // The body is wrapped after the call returns, so progress is reported as the caller
            // reads the body.
            Response response = chain.proceed(chain.request());
            return response.newBuilder()
                    .body(new ProgressResponseBody(response.body(), progressListener))
                    .build();
        }
    }

    /**
     * Description 请求中进度监听
     */
    public static class RequestProgressInterceptor implements Interceptor {
        public ProgressRequestListener progressListener;

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Keeps the method and replaces only the body with a byte-counting wrapper.
            return chain.proceed(request.newBuilder()
                    .method(request.method(), new ProgressRequestBody(request.body(), progressListener))
                    .build());
        }
    }
}
