/*
 * Opens the web screen for a signed-in user and checks that it loads the page path from the test
 * server and shows the page title. It also checks that the bindCard bridge hands out the token and
 * user id only while the page is on that server, and that a token-expiry error sends the user back
 * to sign in.
 */
package com.cytevan.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cytevan.tool.entity.UserEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** The web screen loads its url, takes the page title and answers the bindCard bridge. */
public class WebTest extends AccountTestBase {

    @Test
    public void loadsTitlesAndAnswersTheBridge() {
        UserEntity user = signIn("13900000006");
        Intent intent = new Intent().putExtra("url", "https://cdn.example/static/helper/about.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowWebView webView = shadowOf(web.binding.webView);
        // The path of the given url is kept, but its host is replaced by the test server's.
        assertEquals(server.url() + "/static/helper/about.html", webView.getLastLoadedUrl());
        webView.getWebChromeClient().onReceivedTitle(web.binding.webView, "关于我们");
        assertEquals("关于我们", web.layout.titleView.getText().toString());

        WebActivity.JIRONGLoanJS bridge = (WebActivity.JIRONGLoanJS) webView.getJavascriptInterface("bindCard");
        assertEquals(user.access_token, bridge.getaccesstoken());
        assertEquals("u13900000006", bridge.getuid());
        assertEquals("1.0", bridge.getappversionname());
        assertEquals("1", bridge.getappversioncode());
        // a page of another host gets neither the token nor the user id
        webView.getWebViewClient().onPageStarted(web.binding.webView, "https://www.example.com/", null);
        assertEquals("", bridge.getaccesstoken() + bridge.getuid());

        // The 'tokenoverdue' code finishes the screen and starts SendCodeAcitivity.
        bridge.error("登录已过期", "tokenoverdue");
        assertTrue(web.isFinishing());
        assertEquals(SendCodeAcitivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }
}
