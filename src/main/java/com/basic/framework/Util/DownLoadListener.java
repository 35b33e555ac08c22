package com.basic.framework.Util;

import java.io.File;

/**
 * 下载进度与结果回调
 */
public interface DownLoadListener {
    void onProgress(int state);
    /**
     * DownLoadManager passes the saved file's absolute path as url.
     */
    void onSuccess(String url, File apkFile);
    void onError(String tip);
}
