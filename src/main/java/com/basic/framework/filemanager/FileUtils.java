package com.basic.framework.filemanager;

import android.content.Context;

import java.io.File;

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

    /**
     * @param context 安卓context
     * @param dirName 目录名
     * @return 应用关联的目录，外部存储不可用时为内部文件目录下的同名目录
     */
    public static String getDirPath(Context context, String dirName) {
        String path = getExternalFilesPath(context, dirName);
        if (path.isEmpty() && context != null) {
            path = new File(context.getFilesDir(), dirName).getAbsolutePath();
        }
        return path;
    }
}
