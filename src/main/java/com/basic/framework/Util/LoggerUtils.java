/*
 * Writes info-level log lines with the current thread's name appended, only while the static
 * enabled flag is true; logIfNotEmpty also skips null or empty messages.
 */
package com.basic.framework.Util;

import android.text.TextUtils;
import android.util.Log;

public class LoggerUtils {
    public static boolean enabled = true;

    public static void logWithThread(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg + " <currentThread>:" + Thread.currentThread().getName());
        }
    }

    public static void logIfNotEmpty(String tag, String msg) {
        if (enabled && !TextUtils.isEmpty(msg)) {
            Log.i(tag, msg + " <currentThread>:" + Thread.currentThread().getName());
        }
    }
}
