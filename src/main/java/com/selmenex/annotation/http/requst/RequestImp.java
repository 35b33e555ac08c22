/*
 * Shared request flow for HTTP framework subclasses. request() announces requestStart on the main
 * thread and makes sure createRequest runs off it, on this instance's HandlerThread when called
 * from the main thread. Subclasses pass the raw body to handleResponse, which logs it, sends
 * requestEnd, runs interceptors, parses according to resultType and posts onResponse to the main
 * thread. Failures go through onFailure. checkThread decides whether work is run in place or
 * posted to mUiHandler or mRequestHandler. RequestHandler works out the final URL and parameters
 * through the data factory before anything is sent.
 */
package com.selmenex.annotation.http.requst;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.android.volley.Request;
import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.factory.IDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpCallback;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IResponse;
import com.selmenex.annotation.http.intercept.IHttpIntercept;
import com.selmenex.annotation.http.upload.Multipart;
import com.selmenex.annotation.http.util.ClassTypeUtil;
import com.selmenex.annotation.http.util.HttpLog;
import com.selmenex.annotation.http.util.HttpUtil;
import com.selmenex.annotation.network.config.MethodType;
import com.selmenex.annotation.network.config.ResultType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Describe 请求公共类
 */

public abstract class RequestImp implements IHttpRequest {
    public final IDataFactory mIDataFactory;
    /**
     * Posts to the main thread; every callback method is delivered through it when the current
     * thread is another one.
     */
    public final Handler mUiHandler;
    public final String freamworkType;
    public final HttpLog mHttpLog;

    /**
     * Background handler for sending and parsing, so neither runs on the main thread.
     */
    public Handler mRequestHandler;

    /**
     * Each instance starts its own HandlerThread during construction.
     */
    public RequestImp(IDataFactory iDataFactory, String freamworkType) {
        mIDataFactory = iDataFactory;
        this.freamworkType = freamworkType;
        mUiHandler = new Handler(Looper.getMainLooper());
        mHttpLog = new HttpLog(freamworkType);
        initRequestHandle();
    }
    /**
     * Sends onFailure, then requestEnd only when callReqEnd is true; parsing failures pass false
     * because requestEnd has already gone out. A null callback throws here, and the exception is
     * printed.
     */
    private void handFailure(final IHttpCallback callback, final IRequestEntity iRequestEntity, final String message,final boolean callReqEnd) {
        try {
            if (checkThread()) {
                callback.onFailure(iRequestEntity.code(), message);
                if (callback instanceof IHttpDataCallback) {
                    if (callReqEnd) {
                        ((IHttpDataCallback) callback).requestEnd(iRequestEntity.code());
                    }
                }
            } else {
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onFailure(iRequestEntity.code(),message);
                            if (callback instanceof IHttpDataCallback) {
                                if (callReqEnd) {
                                    ((IHttpDataCallback) callback).requestEnd(iRequestEntity.code());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends requestEnd on the main thread; callbacks that are not IHttpDataCallback get nothing.
     */
    private void handRequestEnd(final IHttpCallback callback, final IRequestEntity iRequestEntity) {
        if (checkThread()) {
            if (callback instanceof IHttpDataCallback) {
                ((IHttpDataCallback) callback).requestEnd(iRequestEntity.code());
            }
        } else {
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback instanceof IHttpDataCallback) {
                        ((IHttpDataCallback) callback).requestEnd(iRequestEntity.code());
                    }
                }
            });
        }
    }

    /**
     * The instanceof check also screens out null, so a null callback gets no requestStart.
     */
    private <T> void handleRequestStart(IHttpDataCallback<T> callback, IRequestEntity iRequestEntity) {
        if (callback instanceof IHttpDataCallback) {
            callback.requestStart(iRequestEntity.code());
        }
    }


    private void initRequestHandle() {
        if (mRequestHandler == null) {
            // The thread is named after the runtime class, for example OkHttpRequestImp.
            HandlerThread handlerThread = new HandlerThread(this.getClass().getSimpleName());
            handlerThread.start();
            mRequestHandler = new Handler(handlerThread.getLooper());
        }
    }

    /**
     * requestEnd is sent before parsing, so it always comes before onResponse or a parsing
     * onFailure. An interceptor that returns true ends handling, and the callback hears nothing
     * more.
     */
    private <T> void realHandle(final IRequestEntity iRequestEntity, final String finalUrl, final IHttpCallback callback, final String result) {
        mHttpLog.logResponse(iRequestEntity, finalUrl, result);
        handRequestEnd(callback, iRequestEntity);
        try {
            if (handlerIntercept(result, callback, iRequestEntity)) {
                return;
            }
            if (callback == null) {
                return;
            }
            // The result type comes from the callback's generic type, falling back to the entity's
            // target class when none is found.
            Type clazz = ClassTypeUtil.getClaz(callback);
            if (clazz == null) {
                clazz = iRequestEntity.targetClass();
            }
            // Only the field matching resultType is parsed. The other stays null. STRING hands
            // the body on as it came, as the object.
            final T object = iRequestEntity.resultType() == ResultType.OBJECT ? mIDataFactory.createObject(result, clazz)
                    : iRequestEntity.resultType() == ResultType.STRING ? (T) result : null;
            final List<T> list = iRequestEntity.resultType() == ResultType.LIST ? mIDataFactory.createList(result, clazz) : null;
            // onResponse is posted to the main thread. A callback that is only an IHttpCallback
            // fails the cast and gets onFailure with defutMsg instead.
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        IResponse<T> iResponse = new IResponse<T>() {
                            @Override
                            public T getObject() {
                                return object;
                            }

                            @Override
                            public List<T> getList() {
                                return list;
                            }
                        };
                        ((IHttpDataCallback) callback).onResponse(iRequestEntity.code(), iResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            // false because requestEnd was already sent in realHandle.
                            handFailure(callback, iRequestEntity, defutMsg, false);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            try {
                handFailure(callback, iRequestEntity, defutMsg, false);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * True only on the main thread; callers use it to run callbacks directly or post them.
     */
    public boolean checkThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }


    /**
     * Sums the content lengths of file parts only; a part whose length throws counts as 0, so
     * parts of 100 and 300 bytes plus a text field give 400.
     */
    public long getByteCount(ArrayList<Multipart> multiparts){
        long count=0;
        for(Multipart multipart:multiparts){
            try {
                if(multipart.isFile()){
                    count+=multipart.getContentLength();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return count;
    }
    /**
     * Volley's method code: GET and DELETE map to their own, every other method to POST.
     */
    public int getMethodType(MethodType methodType) {
        return methodType == MethodType.GET ? Request.Method.GET :methodType == MethodType.DELETE ?Request.Method.DELETE:Request.Method.POST;
    }
    /**
     * From the main thread, parsing is moved to mRequestHandler; from any other thread it runs
     * right there.
     */
    public <T> void handleResponse(final IRequestEntity iRequestEntity, final String finalUrl,
                            final IHttpCallback callback, final String result) {
        if (checkThread()) {
            mRequestHandler.post(new Runnable() {
                @Override
                public void run() {
                    realHandle(iRequestEntity, finalUrl, callback, result);
                }
            });
        } else {
            realHandle(iRequestEntity, finalUrl, callback, result);
        }
    }

    /**
     * Interceptors are asked in list order, and the first to return true claims the response; the
     * rest are not asked, and a null list claims nothing.
     */
    public boolean handlerIntercept(String result, IHttpCallback callback, IRequestEntity iRequestEntity) {
        List<IHttpIntercept> intercepts = mIDataFactory.getIntercept();
        if (intercepts != null) {
            for (IHttpIntercept intercept : intercepts) {
                if (intercept.handlerIntercept(result, iRequestEntity, callback)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Holds one request's inputs and results; until invoke() runs, url and finalParams are null
     * and type is 0.
     */
    protected class RequestHandler {
        public IRequestEntity iRequestEntity;
        public Map<String, String> params;
        public String url;
        public int type;
        public Map<String, String> finalParams;

        public RequestHandler(IRequestEntity iRequestEntity, Map<String, String> params) {
            this.iRequestEntity = iRequestEntity;
            this.params = params;
        }

        public Map<String, String> getParams() {
            return finalParams;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Steps in order: sign the parameters, fill dynamic parts of the URL, then append the
         * parameters to the query for GET. A null from siginParams keeps the caller's map. If a
         * step throws, the values from the steps already done are kept: a signing failure leaves
         * the original map and the factory URL.
         */
        public RequestHandler invoke() {
            String url = mIDataFactory.getRequestUrl(iRequestEntity);
            try {
                Map<String, String> newParams = mIDataFactory.siginParams(params, iRequestEntity);
                if (newParams == null) {
                    newParams = params;
                }
                params = newParams;
                url = HttpUtil.replaceDynamicURLParams(url, newParams);
                if (iRequestEntity.requestType() == MethodType.GET) {
                    url = HttpUtil.getGetUrl(url, newParams);
                }
                mHttpLog.logRequestInfo(iRequestEntity, url, newParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finalParams = params;
            this.url = url;
            type = getMethodType(iRequestEntity.requestType());
            return this;
        }
    }
    /**
     * Sends onFailure and then requestEnd, since this path has not sent requestEnd yet, and then
     * logs the error.
     */
    public void onFailure(IRequestEntity iRequestEntity, String finalUrl, String error, IHttpCallback callback) {
        try {
            handFailure(callback, iRequestEntity, error, true);
            mHttpLog.logError(iRequestEntity, finalUrl, error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Message given to onFailure when parsing or onResponse throws.
     */
    public final String defutMsg = "数据处理错误";

    /**
     * From the main thread, requestStart fires at once and createRequest runs on mRequestHandler.
     * From any other thread, requestStart is posted to the main thread and createRequest runs on
     * the calling thread.
     */
    @Override
    public <T> void request(final IRequestEntity iRequestEntity, final Map<String, String> params, final IHttpDataCallback<T> callback) {
        try {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                handleRequestStart(callback, iRequestEntity);
                mRequestHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            createRequest(iRequestEntity, params, callback);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                            // A missing framework class found on the background thread fails the
                            // request with no URL and a message naming freamworkType.
                            onFailure(iRequestEntity, null, freamworkType + " 未找到，请添加依赖", callback);
                        }
                    }
                });
            } else {
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleRequestStart(callback, iRequestEntity);
                    }
                });
                createRequest(iRequestEntity, params, callback);
            }
        } catch (ClassNotFoundException e) {
            // A missing HTTP framework class is logged, with the framework type named, and fails the
            // request, whose requestStart is already posted.
            e.printStackTrace();
            Log.w(getClass().getSimpleName(), freamworkType + " 未找到，请添加依赖");
            onFailure(iRequestEntity, null, freamworkType + " 未找到，请添加依赖", callback);
        }
    }

    /**
     * Builds and sends the request; the OkHttp implementation ends in handleResponse or onFailure.
     * Throwing ClassNotFoundException reports the framework as missing.
     */
    public abstract <T> void createRequest(IRequestEntity iRequestEntity, Map<String, String> params, IHttpDataCallback<T> callback) throws ClassNotFoundException;
}
