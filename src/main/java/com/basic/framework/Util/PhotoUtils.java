/*
 * Holds a photo cache directory path, built once from the application's external cache directory.
 */
package com.basic.framework.Util;

import com.basic.framework.config.FrameworkConfig;

/**
 * 照片处理工具类
 */
public class PhotoUtils {

    public static String cacheDir = FrameworkConfig.getApplication().getExternalCacheDir() + "/photo_cache/";


    public interface OnAccomplishCallBack{
    }

}
