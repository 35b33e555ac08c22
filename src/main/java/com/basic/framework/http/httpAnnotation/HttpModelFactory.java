/*
 * Turns calls on annotated interfaces into OkHttp requests and sends their outcome back to the
 * main thread. create builds one cached proxy per interface. The proxy's handler collects the
 * arguments and calls request or requestUpload on the dispatch thread. Those methods build the URL
 * from the annotation's host and path, fill {placeholder} path segments, turn the parameters into
 * a JSON body, a query string or multipart parts, and pass the call to OKHttpUtils. handleResponse
 * or handleFailure parse the outcome on the delivering thread and post every view and callback
 * notification through mainHandler, which the first create call sets up.
 */
package com.basic.framework.http.httpAnnotation;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.basic.framework.Util.LoggerUtils;
import com.basic.framework.config.FrameworkConfig;
import com.basic.framework.http.ICreateDataCallback;
import com.basic.framework.http.OKHttpUtils;
import com.basic.framework.http.ProgressRequestListener;
import com.basic.framework.http.httpAnnotation.annotation.HttpMethod;
import com.basic.framework.http.httpAnnotation.annotation.HttpRequstParam;
import com.basic.framework.http.httpAnnotation.annotation.Replace;
import com.basic.framework.http.httpAnnotation.enums.HttpMethodType;
import com.basic.framework.http.httpAnnotation.enums.ResultType;
import com.basic.framework.mvp.view.BaseView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 映射代理
 */

public class HttpModelFactory {
    public static final String LOG_TAG = "HttpModelFactory";

    static class ReplaceParam {
        public Replace replace;
        public String[] values;

        public ReplaceParam(Replace replace, String[] values) {
            this.replace = replace;
            this.values = values;
        }
    }

    /**
     * Both handlers stay null until the first create call, so anything that posts to them relies
     * on create having run first.
     */
    public static Handler dispatchHandler;
    public static Handler mainHandler;

    /**
     * Holds one proxy per interface class; it is read and written only inside the synchronized
     * create.
     */
    public static Map<Class, Object> objectCache = new HashMap<>();

    /**
     * Accepts Bitmap, File, List or Map; a bare byte[] is rejected here, although addPart can
     * handle byte[] items inside a List.
     */
    public static boolean isUploadable(Object object) {
        return isUploadType(object);
    }

    /**
     * 创建注解接口的代理，每个接口只创建一次；首次调用时建立分发线程和主线程 Handler
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T create(Class<T> httpInterface) {
        // Lazily starts one background HandlerThread that all proxies share; requests are queued
        // on it one after another.
        if (dispatchHandler == null) {
            HandlerThread dispatchThread = new HandlerThread(LOG_TAG);
            dispatchThread.start();
            dispatchHandler = new Handler(dispatchThread.getLooper());
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // A repeated create for the same interface returns the cached proxy, so every caller
        // shares one RequestInvocationHandler path.
        Object proxy = objectCache.get(httpInterface);
        if (proxy == null) {
            proxy = Proxy.newProxyInstance(httpInterface.getClassLoader(), new Class[]{httpInterface}, new RequestInvocationHandler());
            objectCache.put(httpInterface, proxy);
        }
        return (T) proxy;
    }

    public static Handler getDispatchHandler() {
        return dispatchHandler;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }


    public static void request(BaseView view, Object params, ReplaceParam replaceParam, HttpMethod httpMethod, HttpRequstParam requestParam, ICreateDataCallback callback) {

        String url = buildUrl(requestParam);
        // Every method other than GET, including the value passed here by request, is sent as
        // POST.
        boolean isGet = httpMethod.value() == HttpMethodType.GET;

        // The JSON body is built for every method; for GET it is thrown away and the same
        // parameters go into the query string instead.
        String jsonString = HttpModelFactory.toJsonString(params);
        String query = "";
        if (isGet) {
            // A Map {page=1} gives "?page=1"; null params make appendQuery fail inside its catch
            // and return "", so no "?" is added.
            query = appendQuery("", params);
            jsonString = "";
        } else {
            LoggerUtils.logWithThread(LOG_TAG, requestParam.alias() + "  Request_params:" + jsonString);
        }

        // This runs after the body and query are built, so keys used as path segments still appear
        // in them; the query is added after the path is rebuilt.
        final String requestUrl = replacePathParams(url, replaceParam, params) + query;

        LoggerUtils.logWithThread(LOG_TAG, requestParam.alias() + "  Request_url:" + requestUrl);

        // Extra headers come from callback.getParams(); when it returns null no extra headers are
        // sent.
        OKHttpUtils.requestJson(
                requestUrl,
                requestParam.CacheType(),
                isGet ? OKHttpUtils.NetworkMethod.GET : OKHttpUtils.NetworkMethod.POST,
                jsonString,
                callback.getParams() != null ? Headers.of(callback.getParams()) : null,
                callback.tag(),
                new com.basic.framework.http.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handleFailure(view, e, callback, requestParam);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        handleResponse(view, response, requestUrl, callback, requestParam);
                    }
                }
        );
    }


    public static void requestUpload(BaseView view, ReplaceParam replaceParam, Object params, Object imgParams, HttpRequstParam requestParam, ICreateDataCallback callback) {
        doUpload(view, replaceParam, params, imgParams, requestParam, callback);
    }

    /**
     * 文件上传
     */
    public static void doUpload(BaseView view, ReplaceParam replaceParam, Object params, Object imgParams, HttpRequstParam requestParam, ICreateDataCallback callback) {
        // Without an upload payload the method returns before any request, so neither hideView nor
        // any callback follows the showView that the invoker already posted.
        if (imgParams == null) return;
        String baseUrl = buildUrl(requestParam);

        // The multipart form holds the file parts first, then one text part per Map entry of
        // params; JSONObject or String params add no form fields and are only consulted for path
        // placeholders.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        buildMultipartBody(imgParams, builder);

        if (params instanceof Map) {
            Map mapParams = (Map) params;
            for (Object key : mapParams.keySet()) {
                // Each value is sent as its toString(), so {count=3} becomes the form field count
                // with the value "3".
                String value = mapParams.get(key).toString();
                builder.addFormDataPart(key.toString(), value);
            }
        }

        MultipartBody requestBody = builder.build();

        // Runs after the form parts are built, so a Map key consumed by a path placeholder is
        // still sent as a form field.
        final String url = replacePathParams(baseUrl, replaceParam, params);

        LoggerUtils.logWithThread(LOG_TAG, requestParam.alias() + "  Request_url:" + url);

        OKHttpUtils.upload(url, requestBody, callback.getParams() != null ? Headers.of(callback.getParams()) : null, callback.tag(),
                new com.basic.framework.http.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handleFailure(view, e, callback, requestParam);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        handleResponse(view, response, url, callback, requestParam);
                    }
                }, new ProgressRequestListener() {
                    @Override
                    public void onProgress(final long bytesWritten, final long contentLength, boolean done) {
                        if (callback != null) {
                            // Progress arrives on the upload's writing thread and is posted to the
                            // main thread before it reaches the callback.
                            getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.setLoadingState(calcPercent(bytesWritten, contentLength), done);
                                }
                            });
                        }
                    }

                    // Integer percentage: 512 of 2048 bytes gives 25; a contentLength of 0 throws
                    // ArithmeticException, which is caught and yields 0.
                    private int calcPercent(long bytesWritten, long contentLength) {
                        try {
                            return (int) (bytesWritten * 100 / contentLength);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }
                });
    }

    public static MultipartBody buildMultipartBody(Object imgParams, MultipartBody.Builder builder) {
        // Each String key becomes the form field name for its value; entries whose key is not a
        // String are skipped.
        if (imgParams instanceof Map) {
            Map mapParams = (Map) imgParams;
            for (Object key : mapParams.keySet()) {
                if (key instanceof String) {
                    addPart((String) key, mapParams.get(key), builder);
                }
            }
        } else {
            // A non-Map payload gets an empty key, which the add*Part methods turn into the field
            // name "file".
            addPart("", imgParams, builder);
        }

        return builder.build();
    }

    public static boolean isUploadType(Object imgParams) {
        if (imgParams instanceof Bitmap) {
            return true;
        }
        if (imgParams instanceof File) {
            return true;
        }
        if (imgParams instanceof List) {
            return true;
        }
        if (imgParams instanceof Map) {
            return true;
        }
        return false;
    }

    /**
     * 分割结果数据，处理成对象并且回调给用户
     */
    public static void handleResponse(BaseView view, Response response, String url, ICreateDataCallback callback, HttpRequstParam requestParam) throws IOException {
        // 用 mainHandler 通知 view
        hideView(view);
        // The body is read fully into a String here; an OkHttp response body can only be consumed
        // once, so every later step works on this copy.
        final String body = response.body().string();
        LoggerUtils.logWithThread(LOG_TAG, requestParam.alias() + "  Response url:" + url + "  code:" + response.code() + "  返回结果:" + body);
        // With no callback, the view is still hidden and the response logged, but nothing is
        // parsed.
        if (callback == null) return;
        try {
            // 请求出错
            if (response.code() != 200) {
                handleError(url, callback, requestParam);
                return;
            }
            // 分析包装对象
            Type superClass = callback.getClass().getGenericSuperclass();
            Type[] type = ((ParameterizedType) superClass).getActualTypeArguments();
            // When checkResult returns true, the response is treated as handled, and neither
            // setUrl nor a typed result is delivered.
            if (callback.checkResult(body)) {
                return;
            }
            // Posted before the typed result, so on the main thread setUrl(body) always runs
            // before onObjectLoaded or onListLoaded.
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.setUrl(body);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if (type == null || type.length == 0) return;
            ResultType resultType = requestParam.resultType();
            if (resultType == ResultType.OBJECT) {
                // Parsing runs on the thread that delivered the response; only the finished object
                // is posted to the main thread.
                final Object result = callback.createObject(body, type[0]);
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onObjectLoaded(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (resultType == ResultType.LIST) {
                List result = callback.parseList(body, type[0]);
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onListLoaded(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (resultType == ResultType.STRING) {
                // STRING skips parsing and passes the raw body text to onObjectLoaded.
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onObjectLoaded(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 数据解析出错
            try {
                // A parse failure in createObject or parseList, or a failed cast, ends here, so
                // the callback sees the same notification as a non-200 status.
                handleError(url, callback, requestParam);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Network-level failures pass the exception's message to callback.setCacheKey on the main
     * thread, after the view's onDetach has been posted.
     */
    public static void handleFailure(final BaseView view, final IOException e, final ICreateDataCallback callback, HttpRequstParam requestParam) {
        LoggerUtils.logWithThread(LOG_TAG, requestParam.alias() + " IOException:" + e.getMessage());
        hideView(view);
        if (callback != null) {
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.setCacheKey(e.getMessage());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * The callback must not be null here; handleResponse only calls this after its null check. The
     * value passed to setCacheKey is the callback's own getUrl().
     */
    public static void handleError(final String url, final ICreateDataCallback callback, HttpRequstParam requestParam) {
        LoggerUtils.logWithThread(LOG_TAG, requestParam.alias() + " " + url + callback.getUrl());
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.setCacheKey(callback.getUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Bitmap, File and byte[] each add one part; a List adds one part per supported item, all
     * under the same key, and skips items of any other type.
     */
    public static void addPart(String key, Object value, MultipartBody.Builder builder) {
        if (value instanceof Bitmap) {
            addBitmapPart(key, (Bitmap) value, builder);
        } else if (value instanceof File) {
            addFilePart(key, (File) value, builder);
        } else if (value instanceof byte[]) {
            addBytePart(key, (byte[]) value, builder);
        } else if (value instanceof List) {
            for (int i = 0; i < ((List) value).size(); i++) {
                Object item = ((List) value).get(i);
                if (item instanceof Bitmap) {
                    addBitmapPart(key, (Bitmap) item, builder);
                } else if (item instanceof File) {
                    addFilePart(key, (File) item, builder);
                } else if (item instanceof byte[]) {
                    addBytePart(key, (byte[]) item, builder);
                }
            }
        }
    }

    public static void addFilePart(String key, File file, MultipartBody.Builder builder) {
        // Every file part is labelled text/x-markdown, whatever its real content.
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
        String ext = "";
        try {
            // Takes the text after the last dot: "photo.png" gives ".png"; a name with no dot,
            // such as "README", gives ".README" because lastIndexOf returns -1.
            ext = file.getName();
            ext = "." + ext.substring(ext.lastIndexOf(".") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, file);
        // The server sees a generated name, "android_file_" plus the current millis plus the
        // extension; the original file name is not sent.
        builder.addFormDataPart(TextUtils.isEmpty(key) ? "file" : key, "android_file_" + System.currentTimeMillis() + ext, requestBody);
    }

    public static void addBitmapPart(String key, Bitmap bm, MultipartBody.Builder builder) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), baos.toByteArray());
        builder.addFormDataPart(TextUtils.isEmpty(key) ? "file" : key, "android_img_" + System.currentTimeMillis() + " .jpg", requestBody);
    }

    public static void addBytePart(String key, byte[] bytes, MultipartBody.Builder builder) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), bytes);
        builder.addFormDataPart(TextUtils.isEmpty(key) ? "file" : key, "android_img_" + System.currentTimeMillis() + " .jpg", requestBody);
    }


    @NonNull
    public static String buildUrl(HttpRequstParam requestParam) {
        // An empty host in the annotation falls back to FrameworkConfig.getAppKey(), which is then
        // used as the host.
        String h = requestParam.host();
        String host = TextUtils.isEmpty(h) ? FrameworkConfig.getAppKey() : h;
        // Host and path are joined without a separator, so one of them must supply the slash.
        return host + requestParam.urlPath();
    }

    /**
     * 参数中包含{进行替换
     */
    public static String replacePathParams(String url, ReplaceParam replaceParam, Object params) {
        try {
            // URLs without "{" are returned unchanged.
            if (url != null && url.indexOf("{") >= 0) {
                String[] segments = url.split("/");
                for (int i = 0; i < segments.length; i++) {
                    String item = segments[i].trim();
                    if (item.startsWith("{")) {
                        String key = item.replace("{", "").replace("}", "");
                        // When a @Replace argument is present it is the only source; Map, JSON and
                        // String params are not consulted.
                        if (replaceParam != null) {
                            replaceFromParam(replaceParam, segments, i, key);
                        } else {
                            // A Map without the key leaves the segment unfilled; a non-Map value
                            // falls through to the String and JSONObject branches.
                            if (params instanceof Map && ((Map) params).containsKey(key.trim())) {
                                replaceFromMap((Map) params, segments, i, key);
                            } else if (params instanceof String) {
                                replaceFromJson((String) params, segments, i, key);
                            } else if (params instanceof JSONObject) {
                                String jsonString = params.toString();
                                replaceFromJson(jsonString, segments, i, key);
                            }
                        }
                    }
                }
                StringBuffer path = new StringBuffer();
                for (int p = 0; p < segments.length; p++) {
                    if (!segments[p].startsWith("{")) {
                        path.append(segments[p]);
                        path.append("/");
                    }
                }
                // split drops trailing empty strings, so a URL ending in "/" keeps the trailing
                // slash and any other URL loses the extra slash appended in the loop.
                return url.endsWith("/") ? path.toString() : path.substring(0, path.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Works on a freshly parsed JSONObject, so removing the matched key affects only this copy and
     * not the caller's parameters.
     */
    public static void replaceFromJson(String jsonString, String[] segments, int i, String key) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String name = it.next();
            if (name.trim().equals(key.trim())) {
                segments[i] = json.optString(name);
                it.remove();
            }
        }
    }

    public static void replaceFromMap(Map params, String[] segments, int i, String key) {
        try {
            // Removes the key from the caller's Map, but only after the value is read; a
            // non-String value throws first, so the segment stays as a placeholder and is later
            // dropped.
            segments[i] = (String) params.get(key.trim());
            params.remove(key.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void replaceFromParam(ReplaceParam replaceParam, String[] segments, int i, String key) {
        // Scans every key, so if the same key appears twice the later value wins; a values array
        // shorter than keys throws inside the loop and only that index is skipped.
        String[] keys = replaceParam.replace.keys();
        for (int j = 0; j < keys.length; j++) {
            try {
                if (keys[j].trim().equals(key.trim())) {
                    segments[i] = replaceParam.values[j].trim();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 多参数拼接url
     */
    public static String appendQuery(String url, Object params) {
        try {
            Map gsonMap = null;
            if (params instanceof JSONObject) {
                // Values are read as their JSON text, so {"page":1} gives "?page=1". A Map
                // passed directly keeps its values' own toString().
                gsonMap = new Gson().fromJson(params.toString(), new TypeToken<HashMap<String, String>>() {}.getType());
            }
            if (params instanceof Map) {
                gsonMap = (Map) params;
            }
            if (params instanceof String) {
                gsonMap = new Gson().fromJson(new JSONObject((String) params).toString(), new TypeToken<HashMap<String, String>>() {}.getType());
            }

            // With null or other unsupported params gsonMap stays null; the resulting exception is
            // caught and the URL is returned without a query.
            Set keySet = gsonMap.keySet();
            int count = 0;
            String query = "?";
            Iterator<String> it = keySet.iterator();
            while (it.hasNext()) {
                if (count != 0) {
                    query += "&";
                }
                String key = it.next();
                // Only values are URL-encoded, and keys are added as they are: {q="a b"} gives
                // "?q=a+b". The order of pairs follows the Map's own iteration order.
                query += (key + "=" + URLEncoder.encode(String.valueOf(gsonMap.get(key)), "UTF-8"));
                count++;
            }
            return url + query;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * A Map or JSONObject is turned into its JSON text, and a String is parsed and written out
     * again, which checks that it is valid JSON; invalid JSON or any other type gives "".
     */
    public static String toJsonString(Object params) {
        try {
            if (params instanceof Map) {
                JSONObject jsonObject = new JSONObject((Map) params);
                return jsonObject.toString();
            }
            if (params instanceof JSONObject) {
                return params.toString();
            }
            if (params instanceof String) {
                JSONObject jsonObject = new JSONObject((String) params);
                return jsonObject.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Posts view.onAttach to the main looper; a null view does nothing.
     */
    public static void showViewOnMain(final BaseView view) {
        if (view != null) {
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    view.onAttach();
                }
            });
        }
    }

    /**
     * Posts view.onDetach through the same main handler, which runs tasks in the order they were
     * posted, so an onAttach posted earlier runs first.
     */
    public static void hideView(final BaseView view) {
        if (view != null) {
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    view.onDetach();
                }
            });
        }
    }

    public static void showView(final BaseView view) {
        // 主线程更新ui
        showViewOnMain(view);
    }
}
