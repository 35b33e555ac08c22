/*
 * Receives every call made on a proxy from HttpModelFactory.create and turns it into an HTTP
 * request on the dispatch thread. invoke only posts a Runnable and returns null at once, so
 * results reach the caller only through the callback argument. The Runnable sorts the arguments by
 * their parameter annotation into body parameters, view, callback, upload payload and path values.
 * It then checks the callback, shows the view and calls HttpModelFactory.request for GET and POST
 * or requestUpload for UPLOAD.
 */
package com.basic.framework.http.httpAnnotation;

import com.basic.framework.http.ICreateDataCallback;
import com.basic.framework.http.httpAnnotation.annotation.HttpMethod;
import com.basic.framework.http.httpAnnotation.annotation.HttpRequstParam;
import com.basic.framework.http.httpAnnotation.annotation.Param;
import com.basic.framework.http.httpAnnotation.annotation.Replace;
import com.basic.framework.http.httpAnnotation.annotation.ResponseCallback;
import com.basic.framework.http.httpAnnotation.annotation.UploadParam;
import com.basic.framework.mvp.view.BaseView;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * 字段映射注解的方法调用器
 */

public final class RequestInvocationHandler implements InvocationHandler {

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) {
        try {
            // 交给分发 Handler 处理请求
            HttpModelFactory.getDispatchHandler().post(new Runnable() {
                @Override
                public void run() {
                    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                    HttpMethod httpMethod = method.getAnnotation(HttpMethod.class);
                    HttpRequstParam requestParam = method.getAnnotation(HttpRequstParam.class);

                    Object params = null;
                    Object imgParams = null;
                    BaseView view = null;
                    ICreateDataCallback callback = null;
                    HttpModelFactory.ReplaceParam replaceParam = null;

                    for (int i = 0; i < parameterAnnotations.length; i++) {
                        // Null arguments are skipped, so their slots keep their defaults; when a
                        // type matches several times, the last argument wins.
                        if (args[i] == null) continue;
                        Annotation[] annotations = parameterAnnotations[i];
                        for (Annotation annotation : annotations) {
                            Class annotationType = annotation.annotationType();
                            if (annotationType == Param.class) {
                                if (args[i] instanceof Map || args[i] instanceof JSONObject || args[i] instanceof String) {
                                    params = args[i];
                                }
                                // @Param takes both kinds of argument: a Map, JSONObject or String
                                // becomes the request parameters, and a BaseView becomes the view
                                // that is shown and hidden.
                                if (args[i] instanceof BaseView) {
                                    view = (BaseView) args[i];
                                }
                            } else if (annotationType == ResponseCallback.class) {
                                if (args[i] instanceof ICreateDataCallback) {
                                    callback = (ICreateDataCallback) args[i];
                                }
                            } else if (annotationType == UploadParam.class) {
                                // Payloads that isUploadable rejects, such as a bare byte[], are
                                // silently ignored.
                                if (HttpModelFactory.isUploadable(args[i])) {
                                    imgParams = args[i];
                                }
                            } else if (annotationType == Replace.class) {
                                try {
                                    // The @Replace argument must be a String[]; any other type
                                    // makes the cast fail, and replaceParam stays null, so path
                                    // values then come from params.
                                    replaceParam = new HttpModelFactory.ReplaceParam((Replace) annotation, (String[]) args[i]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // 回调参数必须是 ICreateDataCallback
                    if (callback instanceof ICreateDataCallback == false)
                        throw new RuntimeException("回调参数不是 com.basic.framework.http.ICreateDataCallback 类型");
                    // This throw and the callback check above it happen inside the posted
                    // Runnable, so the try around post never catches them.
                    if (params != null && !(params instanceof Map) && !(params instanceof JSONObject) && !(params instanceof String)) {
                        throw new RuntimeException("参数仅支持Map,JSONObject,String三种格式");
                    }
                    // Without @HttpRequstParam or @HttpMethod nothing is sent and the view is never
                    // shown.
                    if (requestParam == null || httpMethod == null) return;

                    // 在主线程通知 view
                    HttpModelFactory.showView(view);

                    // GET and POST share request, which reads the method itself from httpMethod.
                    switch (httpMethod.value()) {
                        case GET:
                        case POST:
                            HttpModelFactory.request(view, params, replaceParam, httpMethod, requestParam, callback);
                            break;
                        case UPLOAD:
                            HttpModelFactory.requestUpload(view, replaceParam, params, imgParams, requestParam, callback);
                            break;
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Because null is returned for every call, an interface method with a primitive return
        // type would make the proxy throw NullPointerException.
        return null;
    }
}
