/*
 * Application base that keeps a static instance and starts FrameworkConfig from the subclass's
 * config hooks. Lifecycle callbacks track live activities: activityCount rises on each create and
 * falls on each destroy, and isAppInForeground reads it. currentActivity follows the last resumed
 * screen. exitApp sends a broadcast and ends the process shortly afterwards.
 */
package com.basic.framework.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.basic.framework.Util.LoggerUtils;
import com.basic.framework.Util.permission.CheckPermissionHelp;
import com.basic.framework.config.FrameworkConfig;
import com.basic.framework.config.TitleBarConfig;

public abstract class BasicApplication extends Application {

    /**
     * Set in onCreate; getInstance and getContext return null before then.
     */
    public static BasicApplication instance;
    public Activity currentActivity;
    public int activityCount;
    public CheckPermissionHelp.IMissPremissionResult permissionResult;

    /**
     * 获取 Application 单例
     */
    public static BasicApplication getInstance() {
        return instance;
    }

    /**
     * 获取 Application 作为全局 context
     */
    public static Context getContext() {
        return instance;
    }

    public CheckPermissionHelp.IMissPremissionResult getPermissionResult() {
        return permissionResult;
    }

    public boolean isAppInForeground() {
        // True while at most one activity is alive, e.g. 1 with a single screen and false at 2;
        // visibility is not checked.
        return activityCount <= 1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before FrameworkConfig.init, so code run during init can already use
        // getInstance.
        instance = this;
        String configKey = getConfigKey();
        FrameworkConfig.init(this, getConfigClasses(), configKey, getTitleBarConfig());
        this.permissionResult = createPermissionResult();


        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LoggerUtils.logIfNotEmpty(getClass().getCanonicalName(), "onActivityCreated:" + activity.getClass().getCanonicalName());
                // Paired with the decrement on destroy, so the count equals created activities not
                // yet destroyed.
                activityCount++;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityCount--;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }
        });
    }

    public void exitApp() {
        //发送应用程序退出消息
        Intent selfIntent = new Intent(getPackageName());
        // The broadcast's action is the package name.
        sendBroadcast(selfIntent);
        //延迟退出进程
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 500);
    }

    public abstract Class[] getConfigClasses();

    public abstract TitleBarConfig getTitleBarConfig();

    public abstract String getConfigKey();

    /**
     * The default gives no callback, so getPermissionResult returns null unless a subclass
     * overrides this.
     */
    public CheckPermissionHelp.IMissPremissionResult createPermissionResult() {
        return null;
    }
}
