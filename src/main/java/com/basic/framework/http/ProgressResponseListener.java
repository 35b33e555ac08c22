package com.basic.framework.http;

/**
 * Description 进度响应回调
 */

public interface ProgressResponseListener {
    /**
     * 进度回调
     * @param bytesRead 已经读取字节数
     * @param totalLength 响应体长度
     * @param done 是否读取完成
     */
    void onProgress(long bytesRead, long totalLength, boolean done);
}
