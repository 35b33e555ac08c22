package com.basic.framework.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Description 包装完成的RequestBody,在写入数据时计算目前进度
 */

public class ProgressRequestBody extends RequestBody {

    /**
     * 实际请求体
     */
    public final RequestBody requestBody;

    /**
     * 进度回调接口
     */
    public final ProgressRequestListener progressListener;

    /**
     * 包装完成的BufferedSink
     */
    public BufferedSink bufferedSink;

    /**
     * 构造函数，赋值
     *
     * @param requestBody      待包装的请求体
     * @param progressListener 回调接口
     */
    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each write wraps the sink it is given, so a repeated write (a retry or redirect) reaches
        // the real request and counts its progress from zero.
        bufferedSink = Okio.buffer(wrapSink(sink));
        // Flushing pushes the last buffered bytes through the counting sink. Without it, the final
        // progress callback may not fire.
        requestBody.writeTo(bufferedSink);
        //刷新
        bufferedSink.flush();

    }

    public static ProgressRequestListener getListener(ProgressRequestBody progressRequestBody) {
        return progressRequestBody.progressListener;
    }

    /**
     * 包装
     *
     * @param sink Sink
     * @return 写入sink
     */
    public final Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            public long bytesWritten = 0L;
            public long totalLength = 0L;
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is read on the first write. An unknown length of -1 means done is
                // never reported as true.
                if (totalLength == 0) {
                    totalLength = contentLength();
                }
                bytesWritten += byteCount;
                // Example: a length of 10000 written as 8192 then 1808 gives (8192, 10000, false)
                // and then (10000, 10000, true).
                getListener(ProgressRequestBody.this)
                        .onProgress(bytesWritten, totalLength, bytesWritten == totalLength);
            }
        };
    }
}
