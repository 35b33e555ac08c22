/*
 * Shows a web page in a WebView and bridges it to the app. onBinding reads the "url" extra, passes
 * it through IPConfig.toServer and loads it, and exposes JIRONGLoanJS to page script as bindCard.
 * The WebViewClient records each started page in pageUrl. ownPage compares that URL's host with
 * the app's h5 and agreement hosts, so the token and uid getters answer only on those pages.
 * Weixin pay and tel: links leave the WebView for other apps, and Back walks the web history
 * before closing the screen.
 */
package com.cytevan.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.basic.framework.Util.AppUtils;
import com.basic.framework.Util.ToastUtil;
import com.basic.framework.Util.UrlUtil;
import com.cytevan.tool.constant.IPConfig;
import com.cytevan.tool.databinding.ActivityWebBinding;
import com.cytevan.tool.entity.UserEntity;
import com.cytevan.tool.util.CyteVanTextUtil;
import com.cytevan.tool.util.UserManager;
import com.google.gson.Gson;

import java.util.HashMap;

public class WebActivity extends CyteVanBaseActivity<ActivityWebBinding> {
    /** The page now shown; the bridge hands the user's token and id only to the app's own pages. */
    private volatile String pageUrl;

    private boolean ownPage() {
        // String.valueOf turns a null pageUrl into the text "null", which parses with no host, so
        // ownPage is false until a URL is set. Both expected hosts also go through toServer, so
        // with the server property set they become the replacement server's host.
        String host = Uri.parse(String.valueOf(pageUrl)).getHost();
        return host != null && (host.equals(Uri.parse(IPConfig.toServer(IPConfig.h5Url)).getHost())
                || host.equals(Uri.parse(IPConfig.toServer(CyteVanTextUtil.AGREEMENT_URL)).getHost()));
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView's history first; the activity itself closes only when no
        // earlier page is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    public void onEvent(String tag) {
        "onLogin".equals(tag);
    }

    @Override
    public void onBinding(final ActivityWebBinding v) {
        String url = getIntent().getStringExtra("url");
        // start() puts only "url", so screens opened through it keep their title bar and take the
        // title from the page.
        final boolean hideTitle = getIntent().getBooleanExtra("hideTitle", false);

        if (hideTitle) {
            hideLayoutLoading();
        }

        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
        v.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        v.webView.getSettings().setUseWideViewPort(true);
        v.webView.getSettings().setLoadWithOverviewMode(true);
        v.webView.getSettings().setJavaScriptEnabled(true);

        v.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        v.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        v.webView.getSettings().setAllowFileAccess(true);
        v.webView.getSettings().setAllowContentAccess(true);
        v.webView.getSettings().setDomStorageEnabled(true);

        v.webView.getSettings().setDefaultTextEncodingName("UTF-8");

        // Page script reaches the JIRONGLoanJS methods as window.bindCard; only methods marked
        // @JavascriptInterface are visible to it.
        v.webView.addJavascriptInterface(new JIRONGLoanJS(), "bindCard");


        // pageUrl is set before the first load, so a bridge call made before onPageStarted fires
        // already sees the starting URL.
        pageUrl = IPConfig.toServer(url);
        v.webView.loadUrl(pageUrl);

        v.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Updating on each page start keeps ownPage judging the page now loading, not the
                // one first requested, after links or redirects move elsewhere.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView not to load the URL itself; the link is handed
                // to another app instead.
                if (url.startsWith("weixin://wap/pay")) {
                    // hand WeChat pay links over to the WeChat app
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);

                    return true;
                } else if (url.startsWith("tel:")) {
                    // ACTION_DIAL opens the dialer with the number filled in, without placing the
                    // call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

        });

        v.webView.setExternalWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // With hideTitle set, page titles are dropped and the screen title is left as it
                // is.
                if (!hideTitle) {
                    setTitleText(title);
                }
            }
        });
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Static route table read by JSObject.navigateTo, mapping a route string to the activity class
     * to open; it is shared by every WebActivity.
     */
    public static HashMap<String, Class<? extends Activity>> activityRoutes = new HashMap<String, Class<? extends Activity>>();


    class MessageType {
        public String type;
    }

    /**
     * Its activity and gson fields must be set before script calls either method, since both
     * methods dereference them.
     */
    class JSObject {
        public WebActivity activity;
        public Gson gson;

        @JavascriptInterface
        public void navigateTo(String route) {
            Class<? extends Activity> klass = activityRoutes.get(route);
            Intent activityIntent = new Intent(activity, klass);
            for (String name : UrlUtil.parseParams(route).keySet()) {
            }
            activity.startActivity(activityIntent);
        }

        @JavascriptInterface
        public void getMessage(String json) {
            "userInfo".equals(gson.fromJson(json, MessageType.class).type);
        }
    }

    /**
     * Any page the WebView shows may call these methods; only the token and uid getters check
     * ownPage.
     */
    public class JIRONGLoanJS {
        @JavascriptInterface
        public void tomainloanpage() {

            MainActivity.open(WebActivity.this);
        }

        @JavascriptInterface
        public String getaccesstoken() {

            UserEntity user = UserManager.getUser();

            // Answers "" both when nobody is logged in and when the page's host is not one of the
            // app's, so script cannot tell the two cases apart.
            return user != null && ownPage() ? user.access_token : "";
        }

        @JavascriptInterface
        public String getuid() {
            UserEntity user = UserManager.getUser();

            return user != null && ownPage() ? user.uid : "";
        }


        @JavascriptInterface
        public String getappversionname() {
            return AppUtils.getVersionName(WebActivity.this);
        }

        @JavascriptInterface
        public String getappversioncode() {
            return AppUtils.getVersionCode(WebActivity.this);
        }

        @JavascriptInterface
        public void success() {
            finish();
        }

        @JavascriptInterface
        public void error(String msg, String errorCode) {
            // An errorCode of "error" just closes the screen, "tokenoverdue" closes it and opens
            // the SMS login screen, and any other code leaves it open. The message is shown as a
            // toast in every case.
            if ("error".equals(errorCode)) {
                finish();
            } else if ("tokenoverdue".equals(errorCode)) {
                finish();

                SendCodeAcitivity.start(WebActivity.this);
            }

            ToastUtil.showToast(msg);
        }

        @JavascriptInterface
        public String getloanorderno() {
            // Both order-number getters return "" every time.
            return "";
        }

        @JavascriptInterface
        public String getrepayorderno() {

            return "";
        }
    }
}
