package com.basic.framework.Util;

import java.io.File;

/**
 * 下载进度与结果回调
 */
public interface DownLoadListener {
    void onProgress(int progress);
    /**
     * DownLoadManager passes the saved file's absolute path.
     */
    void onSuccess(String path, File apkFile);
    void onError(String tip);
}
