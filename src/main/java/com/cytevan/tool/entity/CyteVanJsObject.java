/*
 * Bridge object whose @JavascriptInterface methods a WebView page can call. They return the stored
 * user's access token and the app version code and name, and they close the hosting activity on
 * success or on certain error codes. Other calls open the main screen or, when the token has
 * expired, the code-sending screen.
 */
package com.cytevan.tool.entity;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.basic.framework.Util.AppUtils;
import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BasicApplication;
import com.cytevan.tool.MainActivity;
import com.cytevan.tool.SendCodeAcitivity;
import com.cytevan.tool.util.UserManager;

/**
 * 供JS访问的Java对象
 */
public class CyteVanJsObject {

    /**
     * Activity that finish and the navigation calls act on; set once by the constructor.
     */
    public Activity activity;

    public CyteVanJsObject(Activity activity) {
        this.activity = activity;
    }


    @JavascriptInterface
    public String getloanorderno() {
        return "";
    }

    @JavascriptInterface
    public void success() {
        //交单成功关闭当前页面
        activity.finish();
    }

    @JavascriptInterface
    public String getrepayorderno() {
        return "";
    }

    @JavascriptInterface
    public String getaccesstoken() {
        //获取token
        UserEntity entity=UserManager.getUser();
        // With no stored user the page gets an empty string instead of null.
        return entity == null ? "" : entity.access_token;
    }

    @JavascriptInterface
    public String getuid() {
        return "";
    }

    @JavascriptInterface
    public void tomainloanpage() {
        //返回首页
        MainActivity.open(activity);
    }

    @JavascriptInterface
    public void error(String msg, String code) {

        // The toast shows for every code; only "error" and "tokenoverdue" also finish the
        // activity, and "tokenoverdue" then opens the code-sending screen from that same activity.
        if ("error".equals(code)) {//关闭页面
            activity.finish();
        } else if ("tokenoverdue".equals(code)) {//token过期重新登录
            activity.finish();
            SendCodeAcitivity.start(activity);
        }
        ToastUtil.showToast(msg);
    }

    @JavascriptInterface
    public String getappversioncode() {
        return AppUtils.getVersionCode(BasicApplication.getInstance());
    }

    @JavascriptInterface
    public String getappversionname() {

        return AppUtils.getVersionName(BasicApplication.getInstance());
    }
}
