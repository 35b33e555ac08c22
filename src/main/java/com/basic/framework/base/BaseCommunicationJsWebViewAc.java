/*
 * Screen that shows a web page in a ProgressWebView and exposes JsInteration to page scripts under
 * the name android. The page URL comes from the intent extra under URL_EXTRA_KEY. onCreate sets
 * the ac_common_webview content, and its inflation runs initViews. initViews configures the view,
 * offsets it below the status bar, loads the URL and keeps followed links in the same view.
 */
package com.basic.framework.base;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.basic.framework.R;
import com.basic.framework.Util.ScreenUtil;
import com.basic.framework.Util.TextUtil;
import com.basic.framework.widget.custom.ProgressWebView;

/**
 * 黑板 (JS 和Android通信)
 */
public class BaseCommunicationJsWebViewAc extends BaseActivity {

    public ProgressWebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_common_webview);
        hideLayoutLoading();

    }

    @Override
    public void initViews() {
        webView = (ProgressWebView)findViewById(R.id.basic_framework_webView);
        //允许JS自动打开窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        //设置支持DomStorage
        webView.getSettings().setDomStorageEnabled(true);

        //设置与状态栏贴紧
        int top = ScreenUtil.getStatusBarHeight(getActivityContext());
        // The cast requires the web view's parent in ac_common_webview to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
        params.setMargins(0, top, 0, 0);
        webView.setLayoutParams(params);

        //读取要加载的url
        Bundle data = getIntent().getExtras();
        // Without extras or a URL the method returns here, so neither the link handler nor the JS
        // bridge is installed.
        if (data == null)
            return;
        url = data.getString(URL_EXTRA_KEY);
        if (TextUtil.isEmptyOrNull(url)) {
            return;
        }

        webView.loadUrl(url);

        //截取打开链接
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Loading in the same view and returning true keeps followed links inside this
                // screen.
                view.loadUrl(url);
                return true;
            }
        });

        //JS交互
        webView.addJavascriptInterface(new JsInteration(), "android");




    }

    /**
     * Page scripts can call the methods marked JavascriptInterface; both are empty here, and the
     * one with a return value gives null.
     */
    public class JsInteration {
        /**
         * 供js调用的方法
         */
        @JavascriptInterface
        public void jsCallNative(String result) {
        }

        /**
         * 供js调用的方法（有返回值）
         */
        @JavascriptInterface
        public String jsCallNativeRetunValue() {
            return null;
        }
    }


    /**
     * 从 intent 中获取的url
     */
    public String url;
    /**
     * Key under which callers put the URL in the intent extras.
     */
    public static String URL_EXTRA_KEY = "LOADURL";
}
