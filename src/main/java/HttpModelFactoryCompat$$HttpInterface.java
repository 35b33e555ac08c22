/*
 * Turns a string key into a fully configured request and hands it to okHttpRequestImp. getData
 * matches the key against five fixed strings, fills a new AnnotationRequestEntity with that
 * route's settings plus the caller's code, and sends it along with the caller's parameter map and
 * callback. A true result means a request was handed off; false means the key matched no route.
 * Both request objects are built once in the constructor from the same data factory and kept in
 * public fields for the object's lifetime. Uploads are not routed here, so upload always reports
 * false.
 */
import android.content.Context;

import com.selmenex.annotation.http.compat.IHttpCompat;
import com.selmenex.annotation.http.entity.AnnotationRequestEntity;
import com.selmenex.annotation.http.factory.IVolleyDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.requst.IHttpRequest;
import com.selmenex.annotation.http.requst.OkHttpRequestImp;
import com.selmenex.annotation.http.requst.VolleyReuqstImp;
import com.selmenex.annotation.http.upload.IMultipartBuild;

import java.util.Map;

/**
 * Implements IHttpCompat, so callers reach these routes only through getData and upload; the whole
 * route table lives in getData's if-chain.
 */
public class HttpModelFactoryCompat$$HttpInterface implements IHttpCompat {
    /**
     * Receives every request that getData dispatches, whichever route matched.
     */
    public IHttpRequest okHttpRequestImp;
    /**
     * Built alongside okHttpRequestImp but, unlike it, also given the Android Context.
     */
    public IHttpRequest volleyRequestImp;

    /**
     * Both request objects share the same IVolleyDataFactory and each get a fixed label string,
     * "okhttp3" or "volley"; mContext goes only to the second.
     */
    public HttpModelFactoryCompat$$HttpInterface(IVolleyDataFactory mIVolleyFactory, Context mContext) {
        this.okHttpRequestImp = new OkHttpRequestImp( mIVolleyFactory, "okhttp3");
        this.volleyRequestImp = new VolleyReuqstImp( mIVolleyFactory, "volley", mContext);
    }

    /**
     * Matches key with equals against each route string in turn, so a null key matches nothing and
     * returns false without sending anything. On a match it builds a fresh entity for this call,
     * copies in code, calls request on okHttpRequestImp with mParam and callback passed on
     * untouched, and returns true once request returns.
     */
    @Override
    public boolean getData(int code, String key, Map mParam, IHttpDataCallback callback) {
        // Never changes from false; it is the result only for keys that match no route.
        boolean get = false;
        if ("发送验证码".equals(key)) {
            // Every route sets the same timeout, cache, sign, gzip, result and tag values as
            // strings; the branches differ only in key, requestType and url, so a change to a
            // shared setting must be repeated in all five.
            AnnotationRequestEntity annotationRequestEntity = new AnnotationRequestEntity();
            annotationRequestEntity.readTimeout = "15";
            annotationRequestEntity.writeTimeout = "15";
            annotationRequestEntity.connectTimeout = "15";
            annotationRequestEntity.targetClass = "java.lang.Object";
            annotationRequestEntity.softTimeToLive = "10";
            annotationRequestEntity.contentType = "json";
            annotationRequestEntity.dynamicURL = "";
            annotationRequestEntity.isAddNormParam = "true";
            annotationRequestEntity.isNeedCache = "false";
            annotationRequestEntity.isWithTime = "true";
            annotationRequestEntity.timeToLive = "20";
            annotationRequestEntity.isNeedGZIPBack = "true";
            annotationRequestEntity.key = "发送验证码";
            annotationRequestEntity.isCheckSign = "true";
            annotationRequestEntity.freamworkType = "VOLLEY";
            annotationRequestEntity.resultType = "OBJECT";
            annotationRequestEntity.requestType = "POST";
            annotationRequestEntity.url = "https://app-api.example/login/sms/app";
            annotationRequestEntity.tag = "compat";
            // code is the only value from the caller stored in the entity; mParam and callback go
            // to request separately.
            annotationRequestEntity.code = code;
            okHttpRequestImp.request(annotationRequestEntity, mParam, callback);
            return true;
        } else if ("注册或登录".equals(key)) {
            AnnotationRequestEntity annotationRequestEntity2 = new AnnotationRequestEntity();
            annotationRequestEntity2.readTimeout = "15";
            annotationRequestEntity2.writeTimeout = "15";
            annotationRequestEntity2.connectTimeout = "15";
            annotationRequestEntity2.targetClass = "java.lang.Object";
            annotationRequestEntity2.softTimeToLive = "10";
            annotationRequestEntity2.contentType = "json";
            annotationRequestEntity2.dynamicURL = "";
            annotationRequestEntity2.isAddNormParam = "true";
            annotationRequestEntity2.isNeedCache = "false";
            annotationRequestEntity2.isWithTime = "true";
            annotationRequestEntity2.timeToLive = "20";
            annotationRequestEntity2.isNeedGZIPBack = "true";
            annotationRequestEntity2.key = "注册或登录";
            annotationRequestEntity2.isCheckSign = "true";
            annotationRequestEntity2.freamworkType = "VOLLEY";
            annotationRequestEntity2.resultType = "OBJECT";
            annotationRequestEntity2.requestType = "POST";
            annotationRequestEntity2.url = "https://app-api.example/login/oauth/access_token";
            annotationRequestEntity2.tag = "compat";
            annotationRequestEntity2.code = code;
            okHttpRequestImp.request(annotationRequestEntity2, mParam, callback);
            return true;
        } else if ("添加账单记录".equals(key)) {
            AnnotationRequestEntity annotationRequestEntity3 = new AnnotationRequestEntity();
            annotationRequestEntity3.readTimeout = "15";
            annotationRequestEntity3.writeTimeout = "15";
            annotationRequestEntity3.connectTimeout = "15";
            annotationRequestEntity3.targetClass = "java.lang.Object";
            annotationRequestEntity3.softTimeToLive = "10";
            annotationRequestEntity3.contentType = "json";
            annotationRequestEntity3.dynamicURL = "";
            annotationRequestEntity3.isAddNormParam = "true";
            annotationRequestEntity3.isNeedCache = "false";
            annotationRequestEntity3.isWithTime = "true";
            annotationRequestEntity3.timeToLive = "20";
            annotationRequestEntity3.isNeedGZIPBack = "true";
            annotationRequestEntity3.key = "添加账单记录";
            annotationRequestEntity3.isCheckSign = "true";
            annotationRequestEntity3.freamworkType = "VOLLEY";
            annotationRequestEntity3.resultType = "OBJECT";
            annotationRequestEntity3.requestType = "POST";
            // Unlike the first two routes, this one carries only a path rather than a full URL,
            // and it shares that path with the next two routes.
            annotationRequestEntity3.url = "gr-helper/bills";
            annotationRequestEntity3.tag = "compat";
            annotationRequestEntity3.code = code;
            okHttpRequestImp.request(annotationRequestEntity3, mParam, callback);
            return true;
        } else if ("查询账单列表".equals(key)) {
            AnnotationRequestEntity annotationRequestEntity4 = new AnnotationRequestEntity();
            annotationRequestEntity4.readTimeout = "15";
            annotationRequestEntity4.writeTimeout = "15";
            annotationRequestEntity4.connectTimeout = "15";
            annotationRequestEntity4.targetClass = "java.lang.Object";
            annotationRequestEntity4.softTimeToLive = "10";
            annotationRequestEntity4.contentType = "json";
            annotationRequestEntity4.dynamicURL = "";
            annotationRequestEntity4.isAddNormParam = "true";
            annotationRequestEntity4.isNeedCache = "false";
            annotationRequestEntity4.isWithTime = "true";
            annotationRequestEntity4.timeToLive = "20";
            annotationRequestEntity4.isNeedGZIPBack = "true";
            annotationRequestEntity4.key = "查询账单列表";
            annotationRequestEntity4.isCheckSign = "true";
            annotationRequestEntity4.freamworkType = "VOLLEY";
            annotationRequestEntity4.resultType = "OBJECT";
            // The only GET route: it uses the same path as the two POST routes around it, so the
            // request method alone separates it from them.
            annotationRequestEntity4.requestType = "GET";
            annotationRequestEntity4.url = "gr-helper/bills";
            annotationRequestEntity4.tag = "compat";
            annotationRequestEntity4.code = code;
            okHttpRequestImp.request(annotationRequestEntity4, mParam, callback);
            return true;
        } else if (!"添加记录".equals(key)) {
            return get;
        } else {
            AnnotationRequestEntity annotationRequestEntity5 = new AnnotationRequestEntity();
            annotationRequestEntity5.readTimeout = "15";
            annotationRequestEntity5.writeTimeout = "15";
            annotationRequestEntity5.connectTimeout = "15";
            annotationRequestEntity5.targetClass = "java.lang.Object";
            annotationRequestEntity5.softTimeToLive = "10";
            annotationRequestEntity5.contentType = "json";
            annotationRequestEntity5.dynamicURL = "";
            annotationRequestEntity5.isAddNormParam = "true";
            annotationRequestEntity5.isNeedCache = "false";
            annotationRequestEntity5.isWithTime = "true";
            annotationRequestEntity5.timeToLive = "20";
            annotationRequestEntity5.isNeedGZIPBack = "true";
            annotationRequestEntity5.key = "添加记录";
            annotationRequestEntity5.isCheckSign = "true";
            annotationRequestEntity5.freamworkType = "VOLLEY";
            annotationRequestEntity5.resultType = "OBJECT";
            annotationRequestEntity5.requestType = "POST";
            annotationRequestEntity5.url = "gr-helper/bills";
            annotationRequestEntity5.tag = "compat";
            annotationRequestEntity5.code = code;
            okHttpRequestImp.request(annotationRequestEntity5, mParam, callback);
            return true;
        }
    }

    /**
     * Always returns false without touching code, tag, the builder or callback, so no multipart
     * upload is sent through this class.
     */
    @Override
    public boolean upload(int code, String tag, IMultipartBuild mIMultipartBuild, IUploadCallback callback) {
        return false;
    }
}
