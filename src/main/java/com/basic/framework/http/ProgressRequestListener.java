package com.basic.framework.http;

/**
 * Description 上传/下载监听回调接口
 */

public interface ProgressRequestListener {

    /**
     *
     * @param bytesWritten 已写入字节
     * @param contentLength 文件总长度
     * @param done 是否写入完成
     */
    void onProgress(long bytesWritten, long contentLength, boolean done);
}
