/*
 * Extends WebView with a thin horizontal progress bar across its top edge, driven by an inner
 * WebChromeClient set during construction. initWebView enables JavaScript and DOM storage, turns
 * off password saving and built-in zoom, and allows mixed content in compatibility mode on
 * Lollipop and later. The inner client hides the bar at 100 percent and passes received titles on
 * to the external chrome client. Calling setWebChromeClient on this view directly replaces the
 * inner client, and progress updates stop.
 */
package com.basic.framework.widget.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.basic.framework.Util.ScreenUtil;

/**
 * WebView with ProgressBar
 */
@SuppressLint("SetJavaScriptEnabled")
public class ProgressWebView extends WebView {
    public ProgressBar  progressBar;
    public WebViewClient externalWebViewClient;
    public android.webkit.WebChromeClient externalWebChromeClient;
    public Context context;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // context must be assigned before initWebView, which uses it to build the progress bar.
        this.context = context;
        initWebView();
    }

    public ProgressWebView(Context context) {
        super(context);
        this.context = context;
        initWebView();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setExternalWebChromeClient(android.webkit.WebChromeClient externalWebChromeClient) {
        this.externalWebChromeClient = externalWebChromeClient;
    }


    public void setExternalWebViewClient(WebViewClient externalWebViewClient) {
        this.externalWebViewClient = externalWebViewClient;
    }


    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any other value shows it again if hidden and sets its
            // progress, so a new page load brings it back.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE)
                    progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Of the external chrome client, only onReceivedTitle is called from this inner
            // client.
            if(externalWebChromeClient!=null){
                externalWebChromeClient.onReceivedTitle(view,title);
            }
        }

    }

    public final void initWebView() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setSavePassword(false);
        getSettings().setDomStorageEnabled(true);
       getSettings().setBuiltInZoomControls(false);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView extends AbsoluteLayout, so the bar takes absolute params: full width, 1 dp high,
        // placed at x 0, y 0.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(getContext(), 1.0F), 0, 0));
        addView(progressBar);

        setWebChromeClient(new WebChromeClient());


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop the default mode blocks mixed content; compatibility mode lets some
            // insecure subresources load on secure pages.
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


    }
}
