/*
 * Sends asynchronous GET or POST requests through one lazily created OkHttpClient. It can use the
 * cache only, the network only, or one of the two in fallback order. request is the entry point:
 * it fires onStart, then calls requestCacheOnly or requestNetworkOnly. For the fallback types it
 * wraps the callback, so a failure or a non-200 response is sent again by the other route with the
 * caller's callback. upload posts multipart bodies, optionally wrapped to report write progress.
 */
package com.basic.framework.http;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Description 封装OKHttp库方法
 */

@SuppressWarnings("unused")
public class OKHttpUtils {
    /**
     * Created on the first getClient call unless assigned earlier. Every request in this class
     * goes through it.
     */
    public static OkHttpClient client;
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * noCache makes OkHttp check with the server before any cached response is used.
     */
    public static final CacheControl noCacheControl = new CacheControl.Builder().noCache().build();
    /**
     * onlyIfCached forbids the network, and a max stale of Integer.MAX_VALUE seconds accepts a
     * cached response of any age. If nothing cached can answer, OkHttp returns a 504 response
     * instead of calling onFailure.
     */
    public static final CacheControl maxStaleCacheControl = new CacheControl.Builder().onlyIfCached().maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS).build();

    /**
     * 请求网络方式，GET或者POST
     */
    public enum NetworkMethod {
        /**
         * 网络请求方式
         */
        GET, POST
    }

    /**
     * 网络加载方式
     */
    public enum CacheType {
        /**
         * 只请求网络
         */
        ONLY_NETWORK,
        /***
         * 只加载缓存
         */
        ONLY_CACHED,
        /**
         * 先加载缓存, 如果缓存加载失败, 请求网络.
         */
        CACHED_ELSE_NETWORK,
        /**
         * 先请求网络, 请求网络失败后再加载缓存
         */
        NETWORK_ELSE_CACHED
    }

    /**
     * 使用缓存的CacheControl发起请求
     *
     * @param url      Url
     * @param method   方法
     * @param postBody 请求体
     * @param tag      标志
     * @param callback 回调
     */
    public static void requestCache(String url, NetworkMethod method, RequestBody postBody, Headers headers, Object tag, final Callback callback) {
        // Used as the cache leg of NETWORK_ELSE_CACHED.
        requestCacheOnly(url, method, postBody, headers, tag, callback);
    }

    /**
     * 使用缓存的CacheControl发起请求
     *
     * @param url      Url
     * @param method   方法
     * @param postBody 请求体
     * @param tag      标志
     * @param callback 回调
     */
    public static void requestCacheOnly(String url, NetworkMethod method, RequestBody postBody, Headers headers, Object tag, final Callback callback) {
        // An empty url or a null callback drops the request, and nothing is called back.
        if (TextUtils.isEmpty(url) || callback == null) {
            return;
        }

        Request.Builder builder = new Request.Builder()
                .url(url)
                .cacheControl(maxStaleCacheControl);

        // A body is sent only for POST with a non-null body. Any other mix, such as POST with a
        // null body, keeps the builder's default GET.
        if (method != null && postBody != null && method == NetworkMethod.POST) {
            builder = builder.post(postBody);
        }

        if (headers != null) {
            // headers() replaces every header, so the cache control is set again after it.
            builder = builder.headers(headers).cacheControl(maxStaleCacheControl);
        }

        if (tag != null) {
            // The tag is stored on the request and can be read through Request.tag() on the Call
            // given to the callback.
            builder = builder.tag(tag);
        }

        Request request = builder.build();
        // enqueue returns at once. The result arrives in onResponse or onFailure on an OkHttp
        // worker thread.
        getClient()
                .newCall(request)
                .enqueue(callback);
    }

    /**
     * 使用不缓存的CacheControl请求网络数据
     *
     * @param url      url
     * @param method   方法
     * @param postBody 请求体
     * @param tag      标志
     * @param callback 回调
     */
    public static void requestNetwork(String url, NetworkMethod method, RequestBody postBody, Headers headers, Object tag, final Callback callback) {
        // Used as the network leg of CACHED_ELSE_NETWORK.
        requestNetworkOnly(url, method, postBody, headers, tag, callback);
    }

    /**
     * 使用不缓存的CacheControl请求网络数据
     *
     * @param url      url
     * @param method   方法
     * @param postBody 请求体
     * @param tag      标志
     * @param callback 回调
     */
    public static void requestNetworkOnly(String url, NetworkMethod method, RequestBody postBody, Headers headers, Object tag, final Callback callback) {
        if (TextUtils.isEmpty(url) || callback == null) {
            return;
        }

        // Using noCacheControl instead of the cache-only control is the only difference from
        // requestCacheOnly.
        Request.Builder builder = new Request.Builder()
                .url(url)
                .cacheControl(noCacheControl);

        if (method != null && postBody != null && method == NetworkMethod.POST) {
            builder = builder.post(postBody);
        }

        if (headers != null) {
            // As in requestCacheOnly, the cache control is set again after headers() replaces all
            // headers.
            builder = builder.headers(headers).cacheControl(noCacheControl);
        }

        if (tag != null) {
            builder = builder.tag(tag);
        }

        Request request = builder.build();
        getClient()
                .newCall(request)
                .enqueue(callback);
    }

    /**
     *
     * @param url url
     * @param cacheType 请求类型
     * @param method 方法
     * @param info 信息<json格式>
     * @param headers head
     * @param tag 标志
     * @param callback 返回
     */
    public static void requestJson(String url, final CacheType cacheType, final NetworkMethod method, String info, Headers headers, Object tag, final Callback callback) {
        // info becomes a JSON body, but the body is attached only when method is POST. With GET
        // the string is not sent.
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, info);
        request(url, cacheType, method, requestBody, headers, tag, callback);
    }

    /**
     * 加载网络数据，可以设置网络加载方式
     *
     * @param url       url
     * @param cacheType 类型
     * @param method    方法
     * @param postBody  请求体
     * @param headers   head
     * @param tag       标志
     * @param callback  回调
     */
    public static void request(final String url, CacheType cacheType, final NetworkMethod method, final RequestBody postBody, Headers headers, Object tag, final Callback callback) {

        // onStart fires here, before the url and callback checks in the helpers. It therefore runs
        // even when an empty url makes them return without sending.
        if (callback != null) {
            callback.onStart();
        }

        switch (cacheType) {
            case ONLY_CACHED:
                requestCacheOnly(url, method, postBody, headers, tag, callback);
                break;

            case ONLY_NETWORK:
                requestNetworkOnly(url, method, postBody, headers, tag, callback);
                break;

            case CACHED_ELSE_NETWORK:
                // The cache leg gets a wrapper so its result can be checked before the caller sees
                // it. The wrapper is never null, so requestCacheOnly's null-callback check does
                // not stop this leg.
                requestCacheOnly(url, method, postBody, headers, tag, new Callback() {
                    @Override
                    public void onStart() {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure on the cache leg goes straight to the network with
                        // the caller's callback, so that second leg has no further fallback.
                        requestNetwork(url, method, postBody, headers, tag, callback);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Only a value of exactly 200 from code() counts as success. Any other value
                        // repeats the request over the network.
                        if (response.code() == 200) {
                            if (callback != null) {
                                callback.onResponse(call, response);
                                // onFinish runs right after onResponse returns, on the same worker
                                // thread.
                                callback.onFinish();
                            }
                        } else {
                            // The unused response is closed before the retry, which releases its
                            // body and connection.
                            response.close();
                            requestNetwork(url, method, postBody, headers, tag, callback);
                        }
                    }
                });
                break;

            case NETWORK_ELSE_CACHED:
                // The legs are reversed here: network first, then the cache-only route on failure
                // or a non-200 code.
                requestNetworkOnly(url, method, postBody, headers, tag, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        requestCache(url, method, postBody, headers, tag, callback);
                    }

                    @Override
                    public void onFinish() {
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onStart() {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Example: a 500 from the server is closed and the request is repeated
                        // with requestCache. If nothing is cached, OkHttp's 504 goes directly to
                        // the caller's onResponse.
                        if (response.code() == 200) {
                            if (callback != null) {
                                callback.onResponse(call, response);
                                callback.onFinish();
                            }
                        } else {
                            response.close();
                            requestCache(url, method, postBody, headers, tag, callback);
                        }

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 上传文件使用{@link MultipartBody}<br>
     *
     * @param url             url
     * @param requestBody     请求体
     * @param callback        Callback.
     * @param onUploadListener 进度
     */
    public static void upload(String url,  MultipartBody requestBody, Headers headers, Object tag, Callback callback, ProgressRequestListener onUploadListener) {

        // An empty url or a null body returns without calling back.
        if (requestBody == null || TextUtils.isEmpty(url)) {
            return;
        }

        Request request;
        // Without a listener the multipart body is posted as is. Otherwise it is wrapped in
        // ProgressRequestBody, which reports bytes as OkHttp writes them.
        if (onUploadListener == null) {
            Request.Builder builder = new Request.Builder()
                    .url(url)
                    .post(requestBody);
            if (headers != null) {
                // headers() replaces the header set but leaves the posted body in place.
                builder = builder.headers(headers);
            }
            if (tag != null) {
                builder = builder.tag(tag);
            }
            request = builder
                    .build();
        } else {
            ProgressRequestBody requestBodyProgress
                    = new ProgressRequestBody(requestBody, onUploadListener);

            Request.Builder builder = new Request.Builder()
                    .url(url)
                    .post(requestBodyProgress);
            if (headers != null) {
                builder = builder.headers(headers);
            }
            if (tag != null) {
                builder = builder.tag(tag);
            }
            request = builder
                    .build();
        }

        getClient()
                .newCall(request)
                .enqueue(callback);
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            // Connecting may take up to 60 seconds, and each read or write up to 20 seconds.
            client = new OkHttpClient.Builder()
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS)
                    .readTimeout(20L, TimeUnit.SECONDS).build();
        }
        return client;
    }

}
