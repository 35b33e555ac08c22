/*
 * Wraps a ResponseBody so each read through source() reports to a ProgressResponseListener: the
 * bytes read so far, the declared length and whether the end was reached. Length and content type
 * come unchanged from the wrapped body.
 */
package com.basic.framework.http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Description 包含进度回调的响应体
 */

public class ProgressResponseBody extends ResponseBody {

    /**
     * 实际的响应体
     */
    public final ResponseBody responseBody;
    /**
     * 进度回调的监听
     */
    public final ProgressResponseListener listener;


    /**
     * 包装完成的BufferedSource，只创建一次
     */
    public BufferedSource bufferedSource;

    /**
     * 构造函数，赋值
     *
     * @param responseBody 待包装的响应体
     * @param listener     回调包装
     */
    public ProgressResponseBody(ResponseBody responseBody, ProgressResponseListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    /**
     * 获取responseBody
     *
     * @param progressResponseBody progress
     * @return responseBody
     */
    public static ResponseBody getResponseBody(ProgressResponseBody progressResponseBody) {
        return progressResponseBody.responseBody;
    }

    /**
     * 获取listener
     *
     * @param progressResponseBody progress
     * @return listener
     */
    public static ProgressResponseListener getListener(ProgressResponseBody progressResponseBody) {
        return progressResponseBody.listener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }


    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built once and reused, so every caller shares one wrapped source and one running total.
        // A new wrapper on each call would restart the count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return this.bufferedSource;
    }

    /**
     * 包装Source
     *
     * @param source 待包装的Source
     * @return 包装过后
     */
    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            public long totalRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // read returns -1 at the end of the stream. That adds nothing to the total but
                // marks the read as done.
                long read = super.read(sink, byteCount);
                //读取成功总字节数
                totalRead += read != -1 ? read : 0;
                // Example: a 1000-byte body read as 600 then 400 bytes reports (600, 1000, false),
                // then (1000, 1000, false), then (1000, 1000, true) on the -1 read. The length is
                // -1 when the server gave none.
                getListener(ProgressResponseBody.this).onProgress(totalRead,
                        getResponseBody(ProgressResponseBody.this).contentLength(),
                        read == -1);
                return read;
            }
        };
    }
}
