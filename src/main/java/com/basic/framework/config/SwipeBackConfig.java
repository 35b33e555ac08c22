/*
 * Turns on edge swipe-to-close for an activity through SwipeBackHelper, except for activities in
 * FrameworkConfig's activity class array. setupSwipeBack goes in onCreate, and the activity
 * forwards onPostCreate and onDestroy in its own lifecycle order.
 */
package com.basic.framework.config;

import android.app.Activity;

import com.jude.swipbackhelper.SwipeBackHelper;

/**
 * Description 手势滑动关闭
 */

public class SwipeBackConfig {
    /**
     * 不进行手势滑动的class
     * 白名单机制，这些activity之外的class都可以手势返回
     */
    public static Class[] excludedActivities = new Class[0];

    static {
        // Runs once, on first use of this class, and copies the array reference held at that
        // moment. FrameworkConfig.init must come first, and a later init does not change this
        // list.
        excludedActivities = FrameworkConfig.getActivityClasses();
    }

    /**
     * 初始化手势滑动返回
     *
     * @param activity activity
     */
    public static void setupSwipeBack(final Activity activity, final float edge) {
        // Registers the page before getCurrentPage looks it up.
        SwipeBackHelper.onCreate(activity);
        SwipeBackHelper
                .getCurrentPage(activity)
                .setSwipeBackEnable(canSwipeBack(activity))
                .setSwipeEdgePercent(edge)
                .setSwipeSensitivity(0.5f)
                .setSwipeRelateEnable(true)
                .setSwipeRelateOffset(500)
                .setDisallowInterceptTouchEvent(false);
    }

    /**
     * 在activity的onPostCreate方法中添加
     *
     * @param activity activity
     */
    public static void onPostCreate(Activity activity) {
        SwipeBackHelper.onPostCreate(activity);
    }

    /**
     * 在activity的onDestroy中调用
     *
     * @param activity 释放当前activity
     */
    public static void onDestroy(Activity activity) {
        SwipeBackHelper.onDestroy(activity);
    }

    /**
     * @param activity activity
     * @return 不在排除列表中时返回true
     */
    public static boolean canSwipeBack(Activity activity) {
        boolean result = true;
        // Matches by fully qualified class name, so a subclass of a listed activity can still
        // swipe, and an empty list lets every activity swipe.
        for (Class excludedActivity : excludedActivities) {
            if (excludedActivity.getName().equals(activity.getClass().getName())) {
                result = false;
                break;
            }
        }
        return result;
    }
}
