package com.selmenex.annotation.http.httpCallback;

/**
 * offset is a whole percentage from 0 to 100 across all file parts, delivered on the main thread.
 */
public interface IUploadCallback<T> extends IHttpDataCallback {
    /**
     * 上传多个文件时的进度显示
     * @param code code
     * @param offset 总进度百分比
     * @param done 是否完成
     */
    void progress(int code,long offset, boolean done);
}
