/*
 * Shows short toasts through the Application from FrameworkConfig, so callers need no Activity;
 * blank text, including whitespace only, is dropped, and showToast forwards to show.
 */
package com.basic.framework.Util;

import android.widget.Toast;

import com.basic.framework.config.FrameworkConfig;

/**
 * description : 全局 Toast，使用框架配置的 Application
 */
public class ToastUtil {

    public static void show(String msg) {
        // An empty message shows nothing.
        if (TextUtil.isEmptyOrNull(msg)) {
            return;
        }
        Toast.makeText(FrameworkConfig.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
