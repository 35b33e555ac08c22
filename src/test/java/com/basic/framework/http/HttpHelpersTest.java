/*
 * Robolectric tests that run the framework's HTTP helpers against a local MockWebServer. Interface
 * methods made into requests by HttpModelFactory are checked for method, path, headers, body,
 * query, errors and upload retry. OKHttpUtils.request and DownLoadManager are also called
 * directly. setUp points FrameworkConfig.appKey at the server, so every relative path resolves
 * there. Results come back on other threads or through the main looper, so each test waits with
 * await.
 */
package com.basic.framework.http;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.basic.framework.Util.DownLoadListener;
import com.basic.framework.Util.DownLoadManager;
import com.basic.framework.base.App;
import com.basic.framework.base.BaseScreensTest;
import com.basic.framework.config.FrameworkConfig;
import com.basic.framework.http.httpAnnotation.HttpModelFactory;
import com.basic.framework.http.httpAnnotation.annotation.HttpMethod;
import com.basic.framework.http.httpAnnotation.annotation.HttpRequstParam;
import com.basic.framework.http.httpAnnotation.annotation.Param;
import com.basic.framework.http.httpAnnotation.annotation.ResponseCallback;
import com.basic.framework.http.httpAnnotation.annotation.UploadParam;
import com.basic.framework.http.httpAnnotation.enums.HttpMethodType;
import com.basic.framework.http.httpAnnotation.enums.ResultType;
import com.basic.framework.mvp.view.BaseView;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HttpHelpersTest {

    /**
     * Gson fills only name from the response JSON for callbacks typed with User.
     */
    public static class User {
        public String name;
    }

    public interface Api {
        @HttpMethod
        @HttpRequstParam(urlPath = "user/{id}")
        void user(@Param Map<String, Object> params, @Param BaseView view, @ResponseCallback ICreateDataCallback<User> callback);

        @HttpRequstParam(urlPath = "user/{id}")
        void untyped(@Param BaseView view, @ResponseCallback ICreateDataCallback<User> callback);

        @HttpMethod(HttpMethodType.GET)
        @HttpRequstParam(urlPath = "item/{id}", resultType = ResultType.STRING)
        void item(@Param String params, @ResponseCallback ICreateDataCallback<String> callback);

        @HttpMethod(HttpMethodType.GET)
        @HttpRequstParam(urlPath = "list", resultType = ResultType.STRING)
        void list(@Param Map<String, Object> params, @ResponseCallback ICreateDataCallback<String> callback);

        @HttpMethod(HttpMethodType.UPLOAD)
        @HttpRequstParam(urlPath = "upload")
        void upload(@Param Map<String, Object> params, @UploadParam File file, @ResponseCallback ICreateDataCallback<User> callback);
    }

    /** A callback that keeps what reaches it; subclassed with a type argument as the factory needs. */
    public abstract static class Result<T> implements ICreateDataCallback<T> {
        /**
         * volatile because callbacks write these fields on another thread while await polls them
         * on the test thread.
         */
        public volatile Object loaded;
        public volatile String error;
        /**
         * Stays -1 until setLoadingState reports a type with state true; the upload test expects
         * 100 here.
         */
        public volatile int percent = -1;

        public boolean checkResult(String result) { return false; }
        /**
         * Parses with the Type the factory passes in, so a Result<User> subclass yields a User.
         */
        public T createObject(String result, Type type) { return new Gson().fromJson(result, type); }
        public List<T> parseList(String result, Type type) { return null; }
        /**
         * On a failed request this value reaches setCacheKey; the error test expects "failed"
         * there.
         */
        public String getUrl() { return "failed"; }
        public void setUrl(String url) { }
        /**
         * Sent as request headers: the POST test finds Authorization set to token-1.
         */
        public Map<String, String> getParams() { return Collections.singletonMap("Authorization", "token-1"); }
        public Object tag() { return null; }
        public void setCacheKey(String cacheKey) { error = cacheKey; }
        public void onObjectLoaded(T obj) { loaded = obj; }
        public void onListLoaded(List<T> list) { loaded = list; }
        public void setLoadingState(int type, boolean state) { if (state) percent = type; }
    }

    private final MockWebServer server = new MockWebServer();
    private Api api;

    @Before
    public void setUp() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        FrameworkConfig.appKey = "http://127.0.0.1:" + server.getPort() + "/";
        // Reset before create so no handler from an earlier test carries over.
        HttpModelFactory.dispatchHandler = null;
        api = HttpModelFactory.create(Api.class);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /**
     * Polls for up to 10 seconds and idles the main looper each round, because Robolectric holds
     * tasks posted to the main thread until it is idled.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void annotatedPostReplacesThePathSendsJsonAndShowsProgressMeanwhile() throws Exception {
        BaseScreensTest.Screen screen = Robolectric.buildActivity(BaseScreensTest.Screen.class).setup().get();
        // Delays the headers by 300 ms so the progress dialog can be seen while the request is in
        // flight.
        server.enqueue(new MockResponse().setBody("{\"name\":\"Li\"}").setHeadersDelay(300, TimeUnit.MILLISECONDS));
        Map<String, Object> params = new HashMap<>();
        // id fills {id} in the path, while name goes into the JSON body.
        params.put("id", "7");
        params.put("name", "a");
        Result<User> result = new Result<User>() { };
        api.untyped(screen, result);
        api.user(params, screen, result);

        // The dialog shows while the request runs and is gone once the result is loaded.
        await(() -> screen.progressDialog.isShowing());
        await(() -> result.loaded != null);
        assertEquals("Li", ((User) result.loaded).name);
        assertFalse(screen.progressDialog.isShowing());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/user/7", request.getPath());
        assertEquals("token-1", request.getHeader("Authorization"));
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        assertTrue(request.getBody().readUtf8().contains("\"name\":\"a\""));
    }

    @Test
    public void annotatedGetSendsTheQueryAndHandsOnTheRawBody() throws Exception {
        server.enqueue(new MockResponse().setBody("plain"));
        Result<String> result = new Result<String>() { };
        // GET sends the map as the query page=2, and a STRING result hands the body on unparsed.
        api.list(Collections.singletonMap("page", 2), result);
        await(() -> result.loaded != null);
        assertEquals("plain", result.loaded);
        assertEquals("/list?page=2", server.takeRequest().getPath());

        server.enqueue(new MockResponse().setBody("item"));
        Result<String> item = new Result<String>() { };
        // Parameters given as JSON text: id fills the path and stays in the query, and & in a
        // value becomes %26. The expected path fixes the order q, id, n.
        api.item("{\"id\":\"7\",\"n\":1,\"q\":\"a&b\"}", item);
        await(() -> item.loaded != null);
        assertEquals("/item/7?q=a%26b&id=7&n=1", server.takeRequest().getPath());
    }

    @Test
    public void serverErrorFallsBackToTheEmptyCacheAndReportsTheFailure() throws Exception {
        // A 500 leads to setCacheKey with getUrl's value and no loaded result.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"name\":\"x\"}"));
        Result<String> result = new Result<String>() { };
        api.list(Collections.singletonMap("page", 1), result);
        await(() -> result.error != null);
        assertEquals("failed", result.error);
        assertNull(result.loaded);
        // Only one request reached the server, so a 500 is not retried.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void annotatedUploadSendsFileAndFieldsWithProgress() throws Exception {
        File file = File.createTempFile("photo", ".txt");
        Files.write(file.toPath(), "file-bytes".getBytes());
        // A 408 first and then a success: the upload is sent again, so the second recorded request
        // carries the parts.
        server.enqueue(new MockResponse().setResponseCode(408));
        server.enqueue(new MockResponse().setBody("{\"name\":\"up\"}"));
        Map<String, Object> params = new HashMap<>();
        params.put("desc", "d");
        Result<User> result = new Result<User>() { };
        api.upload(params, file, result);
        await(() -> result.loaded != null);
        assertEquals(100, result.percent);
        server.takeRequest();
        String body = server.takeRequest().getBody().readUtf8(); // the upload sent again after the 408
        // The file part is named file and gets a generated file name starting with android_file_,
        // not the temp file's own name.
        assertTrue(body.contains("name=\"file\"; filename=\"android_file_"));
        assertTrue(body.contains("file-bytes"));
        assertTrue(body.contains("name=\"desc\""));
    }

    @Test
    public void cachedElseNetworkAsksTheNetworkWhenNothingIsCached() throws Exception {
        server.enqueue(new MockResponse().setBody("net"));
        final String[] got = new String[2];
        // CACHED_ELSE_NETWORK with nothing cached still asks the server once, and onStart runs
        // before the response arrives.
        OKHttpUtils.request(FrameworkConfig.appKey + "c", OKHttpUtils.CacheType.CACHED_ELSE_NETWORK, OKHttpUtils.NetworkMethod.GET,
                null, null, null, new Callback() {
                    @Override
                    public void onStart() {
                        got[0] = "started";
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        got[1] = "failure";
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        got[1] = response.code() + " " + response.body().string();
                    }
                });
        await(() -> got[1] != null);
        assertEquals("started", got[0]);
        assertEquals("200 net", got[1]);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void downloadSavesTheFileWithProgressAndReportsAMissingOne() throws Exception {
        StringBuilder content = new StringBuilder();
        // 500 times 10 characters gives a 5000-byte body, which is compared with the saved file.
        for (int i = 0; i < 500; i++) {
            content.append("0123456789");
        }
        server.enqueue(new MockResponse().setBody(content.toString()));
        // The second manager gets this 404 and must report the failure tip through onError. Both
        // managers share got, so got[2] is set only by the failed download.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("gone"));
        final Object[] got = new Object[3];
        DownLoadListener listener = new DownLoadListener() {
            public void onProgress(int progress) { got[0] = progress; }
            public void onSuccess(String path, File apkFile) { got[1] = apkFile; }
            public void onError(String tip) { got[2] = tip; }
        };
        DownLoadManager manager = new DownLoadManager();
        manager.url = FrameworkConfig.appKey + "app.apk";
        manager.listener = listener;
        manager.start();
        await(() -> got[1] != null);
        assertEquals(100, got[0]);
        assertEquals(content.toString(), new String(Files.readAllBytes(((File) got[1]).toPath())));

        DownLoadManager missing = new DownLoadManager();
        missing.url = FrameworkConfig.appKey + "none.apk";
        missing.listener = listener;
        missing.start();
        await(() -> got[2] != null);
        assertEquals("获取文件信息失败", got[2]);
    }
}
