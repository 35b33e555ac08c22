/*
 * Robolectric tests that build the framework's base activities and fragment on TestApp and check
 * what a user sees. They cover the title bar, counted progress, data binding, double-back exit,
 * the safe-exit broadcast, lazy fragment loading with its presenter, and the JavaScript web
 * screen. TestApp supplies the title bar settings the screens read, and it records exitApp instead
 * of ending the process. Screen is also used by HttpHelpersTest to watch the progress dialog
 * during real requests.
 */
package com.basic.framework.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.basic.framework.R;
import com.basic.framework.config.TitleBarConfig;
import com.basic.framework.databinding.LayoutPasswordItemBinding;
import com.basic.framework.mvp2.AbsPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Config installs TestApp, which is why the back-key test can cast BasicApplication.getInstance()
 * to TestApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseScreensTest.TestApp.class)
public class BaseScreensTest {

    /** The framework's App; exitApp (a broadcast, then System.exit) is only recorded here. */
    public static class TestApp extends App {
        /**
         * Set by exitApp; the double-back test reads it to see that a second back asked the app to
         * exit.
         */
        public boolean exited;

        @Override
        public void exitApp() {
            exited = true;
        }

        @Override
        public TitleBarConfig getTitleBarConfig() {
            // The color and height given here are what the first test finds on the title view and
            // toolbar, so the screen takes its title bar from the application.
            return new TitleBarConfig().setTitleColor(R.color.basic_framework_accent).setTitleBarHeight(90);
        }
    }

    public static class Screen extends BaseActivity {
        public View content;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The test later reaches the title view and toolbar through screen.layout, and this
            // content through onContentInflated.
            setContentView(R.layout.defult_fragment);
        }

        @Override
        public void initViews() {
            setTitleText("标题");
        }

        @Override
        public void onContentInflated(View layout) {
            // Kept so the first test can check that the inflated content is shown.
            content = layout;
        }
    }

    public static class BoundScreen extends BaseDataBindingActivity<LayoutPasswordItemBinding> {
        public LayoutPasswordItemBinding bound;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout must hold a view with id point; the binding test compares that view with
            // the binding's field.
            setContentView(R.layout.layout_password_item);
        }

        @Override
        public void onBinding(LayoutPasswordItemBinding binding) {
            bound = binding;
        }
    }

    /**
     * No code of its own; the fragment test reads its view field to see it bound and then cleared.
     */
    public static class Presenter extends AbsPresenter<Page> {
    }

    public static class Page extends BaseViewFragment<Presenter> {
        public int loads;

        @Override
        public Presenter getPresenter() {
            // The fragment test checks that the presenter kept by the page is bound back to the
            // page.
            return new Presenter();
        }

        @Override
        public void initData() {
        }

        @Override
        public int getLayoutResId() {
            return 0;
        }

        @Override
        public void initViews(View layout, Bundle savedInstanceState) {
        }

        @Override
        public void loadData() {
            // Counts calls so the fragment test can prove loading happens once.
            loads++;
        }
    }

    @Test
    public void screenShowsTitleContentAndProgressWhileRequestsRun() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertEquals("标题", screen.layout.titleView.getText().toString());
        assertEquals(screen.getResources().getColor(R.color.basic_framework_accent), screen.layout.titleView.getCurrentTextColor());
        assertEquals(90, screen.layout.toolbar.getLayoutParams().height);
        assertTrue(screen.content.isShown());

        // Two onAttach calls stand for two running requests; the dialog stays up after one
        // onDetach and closes on the second, so attach and detach must be paired.
        screen.onAttach();
        screen.onAttach();
        assertTrue(screen.progressDialog.isShowing());
        screen.onDetach();
        assertTrue("shown until the last request ends", screen.progressDialog.isShowing());
        screen.onDetach();
        assertFalse(screen.progressDialog.isShowing());
    }

    @Test
    public void bindingScreenHandsOnTheBindingOfItsContent() {
        BoundScreen screen = Robolectric.buildActivity(BoundScreen.class).setup().get();
        // assertSame shows that the binding handed to onBinding wraps the views actually set as
        // content.
        assertSame(screen.findViewById(R.id.point), screen.bound.point);
    }

    @Test
    public void secondBackWithinTheIntervalExitsFirstOnlyWarns() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only shows the quit toast and keeps the screen open.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(screen.getString(R.string.basic_framework_mainactivity_quit_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // Sent right away, so it falls within the interval: the screen finishes and exitApp runs,
        // which TestApp records.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue("the finish_activity event closes the screen", screen.isFinishing());
        assertTrue(((TestApp) BasicApplication.getInstance()).exited);
    }

    @Test
    public void safeExitBroadcastClosesTheScreen() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // A broadcast of another action must not close the screen; the main looper is idled so the
        // receiver runs before each check.
        screen.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        screen.sendBroadcast(new Intent("com.selmenex.intent.action.safeExit"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fragmentLoadsOnceWhenVisibleAndKeepsItsPresenterWhileAlive() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Page page = new Page();
        // Marked invisible before it is added, so creating the fragment alone must not call
        // loadData.
        page.setUserVisibleHint(false);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertSame(page, page.presenter.view);
        assertEquals("not loaded while invisible", 0, page.loads);

        // Shown, hidden, then shown again: loadData still runs only once.
        page.setUserVisibleHint(true);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);

        Presenter presenter = page.presenter;
        // After destroy the presenter's view is null, so the presenter holds no reference to the
        // dead fragment.
        controller.pause().stop().destroy();
        assertNull(presenter.view);
    }

    @Test
    public void webScreenLoadsItsUrlAndOffersTheAndroidBridge() {
        // The page URL comes from the URL_EXTRA_KEY extra of the starting intent.
        Intent intent = new Intent().putExtra(BaseCommunicationJsWebViewAc.URL_EXTRA_KEY, "http://127.0.0.1/page");
        BaseCommunicationJsWebViewAc screen = Robolectric.buildActivity(BaseCommunicationJsWebViewAc.class, intent).setup().get();
        ShadowWebView web = shadowOf(screen.webView);
        assertEquals("http://127.0.0.1/page", web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("android") instanceof BaseCommunicationJsWebViewAc.JsInteration);
        // Returning true means the WebView itself loads the link, seen as the new last loaded URL.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(screen.webView, "http://127.0.0.1/next"));
        assertEquals("http://127.0.0.1/next", web.getLastLoadedUrl());

        // Below 100 the bar is visible and shows the value; at 100 it is hidden.
        web.getWebChromeClient().onProgressChanged(screen.webView, 40);
        assertEquals(View.VISIBLE, screen.webView.progressBar.getVisibility());
        assertEquals(40, screen.webView.progressBar.getProgress());
        web.getWebChromeClient().onProgressChanged(screen.webView, 100);
        assertEquals(View.GONE, screen.webView.progressBar.getVisibility());

        // Without the extra, nothing is loaded.
        BaseCommunicationJsWebViewAc empty = Robolectric.buildActivity(BaseCommunicationJsWebViewAc.class).setup().get();
        assertNull(shadowOf(empty.webView).getLastLoadedUrl());
    }
}
