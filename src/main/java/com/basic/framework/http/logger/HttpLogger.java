/*
 * Gathers OkHttp logging-interceptor lines into one buffer and sends them to logcat as a single
 * entry when a response ends. Lines that look like JSON are pretty-printed through JsonUtil along
 * the way. Nothing is done while LoggerUtils.enabled is false.
 */
package com.basic.framework.http.logger;

import android.util.Log;

import com.basic.framework.Util.LoggerUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 这里的作用主要是为了在 okhttp 进行请求时的 json 数据进行格式化输出，达到美化日志的效果
 * <p>自定义 Logger 用于拼合每行的输出，在请求结束时一次性输出。</p>
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    public StringBuilder buffer = new StringBuilder();

    @Override
    public void log(String message) {
        if(LoggerUtils.enabled){
            try {
                // A "--> " line other than "--> END" starts a new request, so the previous
                // request's text is discarded.
                if (message.startsWith("--> ") && !message.startsWith("--> END")) {
                    buffer.setLength(0);
                }
                if ((message.startsWith("{") && message.endsWith("}")) || (message.startsWith("[") && message.endsWith("]"))) {
                    message = JsonUtil.format(JsonUtil.unescape(message));
                }
                buffer.append(message.concat("\n"));
                if (message.startsWith("<-- END HTTP")) {
                    Log.d("HttpRequest", buffer.toString());
                }
            } catch (Exception e) {
                Log.w("HttpRequest", "HttpLogger parse error, show the original message");
                Log.d("HttpRequest", message);
            }
        }
    }
}
