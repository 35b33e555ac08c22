/*
 * Tests the annotation HTTP library end to end against a local MockWebServer. Models come from
 * HttpModelFactory with a per-test Factory that points every url at the server, signs params and
 * adds a header. Each test enqueues a response and calls one interface method, then reads the
 * recorded request and waits on a Rec for callbacks whose order and codes it asserts. OkApi and
 * VolleyApi get their generated classes, while ProxyApi and ProxyUploadApi go through a dynamic
 * proxy.
 */
package com.selmenex.annotation.http;

import static org.junit.Assert.*;

import android.app.Application;

import com.selmenex.annotation.http.HttpTestSupport.Factory;
import com.selmenex.annotation.http.HttpTestSupport.Item;
import com.selmenex.annotation.http.HttpTestSupport.Rec;
import com.selmenex.annotation.http.compat.HttpModelFactoryCompat;
import com.selmenex.annotation.http.compat.IHttpCompat;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.intercept.IHttpIntercept;
import com.selmenex.annotation.http.upload.IMultipartBuild;
import com.selmenex.annotation.http.upload.MultipartBuildImp;
import com.selmenex.annotation.network.*;
import com.selmenex.annotation.network.config.HttpFreaworkType;
import com.selmenex.annotation.network.config.MethodType;
import com.selmenex.annotation.network.config.ResultType;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientsTest {

    /** No class is generated for this one: HttpModelFactory answers it with its dynamic proxy. */
    @HttpInterface(type = HttpFreaworkType.OKHTTP)
    public interface ProxyApi {
        /**
         * The STRING result type hands the body text over as the response object without parsing
         * it.
         */
        @HttpRequest(key = "proxy", url = "proxy", resultType = ResultType.STRING)
        void call(@Field("id") int id, @RequestCode int code, @Callback IHttpDataCallback<String> callback);
    }

    /** A Volley upload through the proxy: parts before a field, and a field alone. */
    @HttpInterface
    public interface ProxyUploadApi {
        @HttpRequest(key = "up", url = "up", requestType = MethodType.UPLOAD)
        void upload(@com.selmenex.annotation.network.upload.Multipart IMultipartBuild parts, @Field("note") String note, @Callback IUploadCallback<Item> callback);

        @HttpRequest(key = "up", url = "up", requestType = MethodType.UPLOAD)
        void note(@Field("note") String note, @Callback IUploadCallback<Item> callback);
    }

    private final MockWebServer server = new MockWebServer();
    private Factory factory;

    @Before
    public void setUp() throws Exception {
        // Binds to loopback on a free port, so each test gets a fresh server and address.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // A new Factory per test, so intercepts set by one test do not carry into the next.
        factory = new Factory(server);
        // Clears the models cached by HttpModelFactory, since a model built in an earlier test
        // could hold that test's factory and server.
        HttpModelFactory.httpModelCache.clear();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private <T> T model(Class<T> api) {
        return HttpModelFactory.createFactory(factory).createHttpModel(api, RuntimeEnvironment.getApplication());
    }

    /** The generated class sends URL, signed params and headers; callbacks come on the main thread. */
    @Test
    public void generatedClassPostsAndParsesObject() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"back\"}"));
        OkApi api = model(OkApi.class);
        assertTrue(api instanceof OkApi$$HttpInterface);
        // The empty braces make an anonymous subclass, which keeps Item as its superclass's type
        // argument, where reflection can read it.
        Rec<Item> rec = new Rec<Item>() {};
        api.echo("neo", new TreeMap<>(Collections.singletonMap("x", "1")), 7, rec);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST /echo HTTP/1.1", request.getRequestLine());
        assertEquals("t", request.getHeader("X-Token"));
        // The signed params are a TreeMap, so the JSON keys come out sorted; the name argument was
        // added to the caller's map.
        assertEquals("{\"name\":\"neo\",\"sign\":\"ok\",\"x\":\"1\"}", request.getBody().readUtf8());
        rec.await("response");
        // requestEnd arrives before onResponse, and every callback ran on the main thread, because
        // none is marked off main.
        assertEquals(Arrays.asList("start:7", "end:7", "response:7"), rec.events);
        assertEquals("back", rec.response.getObject().name);
        // a @MapParam given as JSON text keeps its values as text
        assertEquals("{n=1, ok=true}", HttpModelFactory.handlerParams("{\"n\":1,\"ok\":true}").toString());
    }

    @Test
    public void getListIsParsedAsList() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"name\":\"a\"},{\"name\":\"b\"}]"));
        Rec<Item> rec = new Rec<Item>() {};
        model(OkApi.class).list(2, rec);

        // A GET puts the params, sign included, into the query string in key order.
        assertEquals("/list?page=2&sign=ok", server.takeRequest().getPath());
        rec.await("response");
        assertEquals(2, rec.response.getList().size());
        assertEquals("b", rec.response.getList().get(1).name);
        // A LIST result fills getList and leaves getObject null.
        assertNull(rec.response.getObject());
    }

    @Test
    public void interceptorClaimingResponseStopsOnResponse() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"x\"}"));
        final String[] seen = new String[1];
        // Returning true claims the response: the interceptor sees the request key and the raw
        // body, and onResponse is not called.
        factory.intercepts = Collections.<IHttpIntercept>singletonList((result, entity, callback) -> {
            seen[0] = entity.key() + " " + result;
            return true;
        });
        Rec<Item> rec = new Rec<Item>() {};
        model(OkApi.class).echo("n", new TreeMap<String, String>(), 1, rec);

        rec.await("end");
        // Waits longer and idles again, so a late onResponse would show up in events.
        Thread.sleep(200);
        rec.await("end");
        assertEquals("echo {\"name\":\"x\"}", seen[0]);
        assertEquals(Arrays.asList("start:1", "end:1"), rec.events);
    }

    @Test
    public void failedRequestReachesOnFailure() throws Exception {
        // Shutting the server down first makes the connection fail.
        server.shutdown();
        Rec<Item> rec = new Rec<Item>() {};
        model(OkApi.class).echo("n", new TreeMap<String, String>(), 3, rec);

        rec.await("end");
        // onFailure falls between start and end, and no response is set.
        assertEquals(Arrays.asList("start:3", "failure:3", "end:3"), rec.events);
        assertNull(rec.response);
    }

    /** Without a generated class the proxy reads the annotations and sends the request. */
    @Test
    public void proxyFallbackSendsAnnotatedRequest() throws Exception {
        server.enqueue(new MockResponse().setBody("plain text"));
        ProxyApi api = model(ProxyApi.class);
        // ProxyApi has no generated class, so the model is a java.lang.reflect.Proxy.
        assertTrue(java.lang.reflect.Proxy.isProxyClass(api.getClass()));
        Rec<String> rec = new Rec<String>() {};
        api.call(42, 5, rec);

        RecordedRequest request = server.takeRequest();
        assertEquals("/proxy", request.getPath());
        // The int id is sent as the string "42"; the @RequestCode argument 5 is not sent, but each
        // callback reports it.
        assertEquals("{\"id\":\"42\",\"sign\":\"ok\"}", request.getBody().readUtf8());
        rec.await("response");
        assertEquals(Arrays.asList("start:5", "end:5", "response:5"), rec.events);
        assertEquals("plain text", rec.response.getObject());
    }

    /** Parts and fields arrive as multipart form data and the progress reaches 100. */
    @Test
    public void multipartUploadReportsProgress() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"stored\"}"));
        // A 5000-byte file part; the Rec keeps the largest progress offset seen, which must reach
        // 100 with done set.
        byte[] file = new byte[5000];
        Arrays.fill(file, (byte) 'z');
        Rec<Item> rec = new Rec<Item>() {};
        model(OkApi.class).upload("memo", MultipartBuildImp.build()
                .put("file", "a.bin", "application/octet-stream", file).put("word", "hi"), rec);

        String body = server.takeRequest().getBody().readUtf8();
        // Each part sent here carries a Content-Length header: 4 for memo, 2 for hi.
        assertTrue(body.contains("name=\"note\"\r\nContent-Length: 4\r\n\r\nmemo"));
        assertTrue(body.contains("name=\"word\"\r\nContent-Length: 2\r\n\r\nhi"));
        assertTrue(body.contains("name=\"file\"; filename=\"a.bin\""));
        assertTrue(body.contains(new String(file, "UTF-8")));
        rec.await("response");
        assertEquals(100, rec.progress);
        assertTrue(rec.progressDone);
        assertEquals("stored", rec.response.getObject().name);
    }

    /** A VOLLEY interface's generated class sends through VolleyReuqstImp and the IVolleyDataFactory. */
    @Test
    public void volleyInterfaceSendsAndParses() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"answer\"}"));
        VolleyApi api = model(VolleyApi.class);
        assertTrue(api instanceof VolleyApi$$HttpInterface);
        Rec<Item> rec = new Rec<Item>() {};
        api.ask("why", rec);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST /ask HTTP/1.1", request.getRequestLine());
        assertEquals("t", request.getHeader("X-Token"));
        // The form body ends with a trailing &, and the callbacks report code -1.
        assertEquals("q=why&sign=ok&", request.getBody().readUtf8());
        assertEquals("application/x-www-form-urlencoded; charset=UTF-8", request.getHeader("Content-Type"));
        rec.await("response");
        assertEquals(Arrays.asList("start:-1", "end:-1", "response:-1"), rec.events);
        assertEquals("answer", rec.response.getObject().name);
    }

    /** A Volley upload sends string parts given before a field and a field without parts; an unreadable file fails. */
    @Test
    public void volleyProxyUploadSendsFieldsOrFails() throws Exception {
        // One queued response for each upload call.
        for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setBody("{}"));
        ProxyUploadApi api = model(ProxyUploadApi.class);
        api.upload(MultipartBuildImp.build().put("word", "hi"), "memo", new Rec<Item>() {});
        String body = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getBody().readUtf8();
        // These parts carry no Content-Length header, unlike those in the multipart upload test
        // above.
        assertTrue(body, body.contains("name=\"word\"\r\n\r\nhi") && body.contains("name=\"note\"\r\n\r\nmemo"));
        api.note("memo", new Rec<Item>() {});
        assertTrue(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getBody().readUtf8().contains("name=\"note\"\r\n\r\nmemo"));

        Rec<Item> rec = new Rec<Item>() {};
        // A file that cannot be read reports failure and end without start.
        api.upload(MultipartBuildImp.build().put("file", new File("no such file")), "memo", rec);
        rec.await("end");
        assertEquals(Arrays.asList("failure:-1", "end:-1"), rec.events);
    }

    /** The compat dispatcher sends a request by its key; an unknown key sends nothing. */
    @Test
    public void compatSendsKnownKeyOnly() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        IHttpCompat compat = HttpModelFactoryCompat.httpCompat(factory, RuntimeEnvironment.getApplication());
        Rec<Item> rec = new Rec<Item>() {};

        // An unknown key returns false and sends nothing, which the request count at the end
        // confirms.
        assertFalse(compat.getData(9, "no such key", new TreeMap<String, String>(), rec));
        assertTrue(compat.getData(9, "查询账单列表", new TreeMap<>(Collections.singletonMap("deviceType", "1")), rec));
        // The key resolves to a GET on /bills with the given params plus sign.
        assertEquals("GET /bills?deviceType=1&sign=ok HTTP/1.1", server.takeRequest().getRequestLine());
        rec.await("response");
        assertEquals(Arrays.asList("start:9", "end:9", "response:9"), rec.events);
        assertEquals(1, server.getRequestCount());
    }
}
