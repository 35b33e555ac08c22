/*
 * Writes request, response and error records for HTTP calls to the Android log as indented JSON.
 * Each record is tagged with the framework type, the entity tag and the thread. logRequestInfo
 * stores a start time for each entity; logResponse takes it out to compute the elapsed
 * milliseconds, and logError discards it. Each record is built as a JSONObject, pretty-printed by
 * HttpUtil.format, stripped of backslashes and passed to the static i, which does nothing when
 * openLog is false.
 */
package com.selmenex.annotation.http.util;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.requst.IHttpRequest;
import com.selmenex.annotation.network.config.MethodType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * openLog is static, so it switches output for every instance. startTimes maps each entity to its
 * request start time.
 */
public class HttpLog {

    public static boolean openLog = true;
    public final String freamworkType;
    /**
     * A HashMap keyed by the entity's equals and hashCode, so two equal entities share one slot;
     * it has no synchronization.
     */
    public final HashMap<IRequestEntity, Long> startTimes;
    public final Gson mGson;

    public HttpLog(String freamworkType) {
        mGson = new Gson();
        this.freamworkType = freamworkType;
        startTimes = new HashMap<>();
    }

    public void logRequestInfo(IRequestEntity entity, String requestUrl, Map<String, String> params) {
        try {
            // Stored before the record is built, so timing starts even if building the record
            // fails; a second request for the same entity overwrites the earlier start.
            startTimes.put(entity, System.currentTimeMillis());
            JSONObject log = new JSONObject();
            log.put("类型", "请求" + "  " + freamworkType + "/" + entity.tag() + " threadName:" + Thread.currentThread().getName());
            log.put("接口名称", entity.key());
            log.put("请求码", entity.code());
            log.put("配置URL", entity.url());
            log.put("完整URL", requestUrl);
            log.put("请求方式", getMethodTypeDesc(entity));
            // Params go through Gson and then JSONObject; null params become "null", which
            // JSONObject rejects, so the whole record is dropped and only a stack trace is
            // printed.
            log.put("请求参数", new JSONObject(mGson.toJson(params)));
            // The replace removes every backslash, so escaped slashes in URLs print plainly.
            HttpLog.i(IHttpRequest.class.getSimpleName() + "_request",
                    HttpUtil.format(log.toString()).replace("\\", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private String getMethodTypeDesc(IRequestEntity entity) {
        // Any type other than UPLOAD or POST is shown as "GET OR OTHER".
        return entity.requestType() == MethodType.UPLOAD ? "UPLOAD" : entity.requestType() == MethodType.POST ? "POST" : "GET OR OTHER";
    }

    public void logResponse(IRequestEntity entity, String requestUrl, String content) {
        try {
            // Needs logRequestInfo to have run for this entity. Otherwise the unboxing throws and
            // nothing is logged. The start time is taken out here, so no entry stays behind.
            long time = System.currentTimeMillis() - startTimes.remove(entity);
            JSONObject log = new JSONObject();
            log.put("类型", "响应" + "  " + freamworkType + "/" + entity.tag() + " threadName:" + Thread.currentThread().getName());
            log.put("响应耗时", time + "ms");
            log.put("接口名称", entity.key());
            log.put("请求码", entity.code());
            log.put("配置URL", entity.url());
            log.put("完整URL", requestUrl);
            log.put("请求方式", getMethodTypeDesc(entity));
            // JSON object text is logged as an object, any other body as its text.
            log.put("返回结果", content.trim().startsWith("{") ? new JSONObject(content) : content);
            HttpLog.i(IHttpRequest.class.getSimpleName() + "_response",
                    HttpUtil.format(log.toString()).replace("\\", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logError(IRequestEntity entity, String requestUrl, String error) {
        try {
            JSONObject log = new JSONObject();
            log.put("类型", "错误" + "  " + freamworkType + "/" + entity.tag() + " threadName:" + Thread.currentThread().getName());
            log.put("接口名称", entity.key());
            log.put("请求码", entity.code());
            log.put("配置URL", entity.url());
            log.put("完整URL", requestUrl);
            log.put("请求方式", getMethodTypeDesc(entity));
            log.put("错误信息", error);
            HttpLog.i(IHttpRequest.class.getSimpleName() + "_error",
                    HttpUtil.format(log.toString()).replace("\\", ""));
            // Removed only after the record has been logged; if an earlier step throws, the start
            // time stays in the map.
            startTimes.remove(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void i(String method, String info) {
        if (!openLog) return;
        Log.i(method, info + "  <Thread>:" + Thread.currentThread().getName());
    }

}
