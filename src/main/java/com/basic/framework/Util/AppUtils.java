/*
 * Reads this app's version name and version code for the Context's package and returns each as a
 * string, with an empty string when the lookup fails.
 */
package com.basic.framework.Util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * description : 获取软件相关信息
 */

public class AppUtils {



    /**
     * 获取版本名
     */
    public static String getVersionName(Context context){
        String versionName = "";
        try {
            // 获取当前App版本名
            versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
            // A null or empty version name becomes an empty string, the same value returned when
            // any exception is caught.
            if (TextUtils.isEmpty(versionName)) return "";
        } catch (Exception e){
           e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 获取版本号
     */
    public static String getVersionCode(Context context){
        String versionCode = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            // 获取当前App版本号
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            // The integer code becomes its decimal text, e.g. 12 gives "12"; only
            // NameNotFoundException is caught, leaving "" in that case.
            versionCode = packageInfo.versionCode+"";

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
