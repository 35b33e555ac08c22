package com.selmenex.annotation.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.selmenex.annotation.http.HttpTestSupport.Factory;
import com.selmenex.annotation.http.HttpTestSupport.Item;
import com.selmenex.annotation.http.HttpTestSupport.Rec;
import com.selmenex.annotation.http.compat.HttpModelFactoryCompat;
import com.selmenex.annotation.http.compat.IHttpCompat;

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
public class VolleyClientTest {

    private final MockWebServer server = new MockWebServer();
    private Factory factory;

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        factory = new Factory(server);
        HttpModelFactory.httpModelCache.clear();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** H3: a VOLLEY interface's generated class sends through VolleyReuqstImp and the IVolleyDataFactory. */
    @Test
    public void volleyInterfaceSendsAndParses() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"answer\"}"));
        VolleyApi api = HttpModelFactory.createFactory(factory).createHttpModel(VolleyApi.class, RuntimeEnvironment.getApplication());
        assertTrue(api instanceof VolleyApi$$HttpInterface);
        Rec<Item> rec = new Rec<Item>() {};
        api.ask("why", rec);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST /ask HTTP/1.1", request.getRequestLine());
        assertEquals("t", request.getHeader("X-Token"));
        assertEquals("q=why&sign=ok&", request.getBody().readUtf8());
        rec.await("response");
        assertEquals(Arrays.asList("start:-1", "end:-1", "response:-1"), rec.events);
        assertEquals("answer", rec.response.getObject().name);
    }

    /** The compat dispatcher sends a request by its key; an unknown key sends nothing. */
    @Test
    public void compatSendsKnownKeyOnly() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        IHttpCompat compat = HttpModelFactoryCompat.httpCompat(factory, RuntimeEnvironment.getApplication());
        Rec<Item> rec = new Rec<Item>() {};

        assertFalse(compat.getData(9, "no such key", new TreeMap<String, String>(), rec));
        assertTrue(compat.getData(9, "查询账单列表", new TreeMap<>(Collections.singletonMap("deviceType", "1")), rec));
        assertEquals("GET /bills?deviceType=1&sign=ok HTTP/1.1", server.takeRequest().getRequestLine());
        rec.await("response");
        assertEquals(Arrays.asList("start:9", "end:9", "response:9"), rec.events);
        assertEquals(1, server.getRequestCount());
    }
}
