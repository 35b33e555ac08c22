package com.basic.framework.filemanager;

import android.content.Context;

/**
 * Description 文件管理
 */

public class FileUtils {

    /**
     * @param context 安卓context
     * @param type    类型
     * @return 应用关联的目录
     */
    public static String getExternalFilesPath(Context context, String type) {
        if (context == null) {
            return "";
        }
        // getExternalFilesDir returns null when shared storage is unavailable. Callers then get an
        // empty string, as with a null context.
        if (context.getExternalFilesDir(type) != null) {
            return context.getExternalFilesDir(type).getAbsolutePath();
        }
        return "";
    }
}
