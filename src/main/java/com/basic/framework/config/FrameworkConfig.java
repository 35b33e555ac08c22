package com.basic.framework.config;

import android.app.Application;

/**
 * Description 框架配置类
 * 用户配置全局信息，比如activity class 列表,标题栏样式
 * @see TitleBarConfig
 */

public class FrameworkConfig {
    /**
     * application
     */
    public static Application application;
    /**
     * activity class 列表
     * 保存在static属性中注意内存泄漏
     */
    public static Class[] activityClasses = new Class[0];
    /**
     * 标题栏配置管理类
     */
    public static TitleBarConfig titleBarConfig;
    /**
     * app秘钥
     */
    public static String appKey;

    /**
     * 获取Application，未初始化时抛出异常
     *
     * @return application
     */
    public static Application getApplication() {
        // Throws instead of returning null, so a call made before init fails right here with a
        // clear message.
        if (application == null) {
            throw new NullPointerException("application未初始化");
        } else {
            return application;
        }
    }

    /**
     * 初始化配置信息
     *
     * @param application     application
     * @param activityClasses activity class 列表
     */
    public static void init(Application application, Class[] activityClasses, String appKey) {
        // Each call replaces all three values. Nothing checks for null, and a null activityClasses
        // would break the loop in SwipeBackConfig.canSwipeBack.
        FrameworkConfig.application = application;
        FrameworkConfig.activityClasses = activityClasses;
        FrameworkConfig.appKey = appKey;
    }

    /**
     * 获取activity class 列表
     *
     * @return activity class 列表
     */
    public static Class[] getActivityClasses() {
        return activityClasses;
    }

    /**
     * 获取标题栏配置
     *
     * @return 标题栏配置
     */
    public static TitleBarConfig getTitleBarConfig() {
        return titleBarConfig;
    }

    /**
     * 获取app秘钥
     *
     * @return app秘钥
     */
    public static String getAppKey() {
        return FrameworkConfig.appKey;
    }

    /**
     * 初始化配置信息
     *
     * @param application     application
     * @param activityClasses activity class 列表
     */
    public static void init(Application application, Class[] activityClasses, String appKey, TitleBarConfig titleBarConfig) {
        // The three-argument init leaves titleBarConfig untouched, so getTitleBarConfig returns
        // null unless this overload ran or the field was set directly.
        init(application, activityClasses, appKey);
        FrameworkConfig.titleBarConfig = titleBarConfig;
    }

}
