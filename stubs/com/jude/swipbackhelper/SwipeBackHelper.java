/*
 * Stand-in for com.jude.swipbackhelper.SwipeBackHelper (the swipe-back library is not served by
 * Maven Central). It holds only the members SwipeBackConfig calls: one page per activity, created
 * in onCreate, configured through getCurrentPage and dropped in onDestroy. It keeps the settings;
 * it draws no swipe gesture.
 */
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackHelper {

    public static final List<SwipeBackPage> pages = new ArrayList<>();

    public static void onCreate(Activity activity) {
        if (findPage(activity) == null) {
            pages.add(new SwipeBackPage(activity));
        }
    }

    public static void onPostCreate(Activity activity) {
        // The page must exist by now; the stand-in has no view to attach.
        getCurrentPage(activity);
    }

    public static void onDestroy(Activity activity) {
        pages.remove(findPage(activity));
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = findPage(activity);
        if (page == null) {
            throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        }
        return page;
    }

    private static SwipeBackPage findPage(Activity activity) {
        for (SwipeBackPage page : pages) {
            if (page.activity == activity) {
                return page;
            }
        }
        return null;
    }

    /**
     * 一个 activity 的滑动返回设置
     */
    public static class SwipeBackPage {
        public final Activity activity;
        public boolean enable = true;
        public float edgePercent;
        public float sensitivity;
        public boolean relateEnable;
        public int relateOffset;
        public boolean disallowInterceptTouchEvent;

        SwipeBackPage(Activity activity) {
            this.activity = activity;
        }

        public SwipeBackPage setSwipeBackEnable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public SwipeBackPage setSwipeEdgePercent(float edgePercent) {
            this.edgePercent = edgePercent;
            return this;
        }

        public SwipeBackPage setSwipeSensitivity(float sensitivity) {
            this.sensitivity = sensitivity;
            return this;
        }

        public SwipeBackPage setSwipeRelateEnable(boolean relateEnable) {
            this.relateEnable = relateEnable;
            return this;
        }

        public SwipeBackPage setSwipeRelateOffset(int relateOffset) {
            this.relateOffset = relateOffset;
            return this;
        }

        public SwipeBackPage setDisallowInterceptTouchEvent(boolean disallow) {
            this.disallowInterceptTouchEvent = disallow;
            return this;
        }
    }
}
