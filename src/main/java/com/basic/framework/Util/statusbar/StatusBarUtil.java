/*
 * Switches the status bar between dark and light icons by toggling one system UI visibility flag
 * on the Activity's decor view.
 */
package com.basic.framework.Util.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * description : 状态栏字体颜色
 */
public class StatusBarUtil {

    /**
     * @param dark true 时状态栏用深色文字图标（浅色背景），false 时恢复浅色文字图标；6.0 以下不支持
     */
    public static void setStatusBarMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Reading the current flags first leaves every other bit, such as layout or fullscreen
        // flags, as it was.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
