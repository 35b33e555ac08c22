/*
 * Supplies the app side of the HTTP library for the tests. Factory routes every request to a
 * MockWebServer, parses JSON with Gson, signs params and adds a header. Rec is a callback that
 * records each event with its request code, marks events off the main thread, and lets a test wait
 * for an event by idling the main looper.
 */
package com.selmenex.annotation.http;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.factory.IVolleyDataFactory;
import com.selmenex.annotation.http.httpCallback.IResponse;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.intercept.IHttpIntercept;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.mockwebserver.MockWebServer;

/** The app's side of the library for the tests: a data factory, a recording callback. */
class HttpTestSupport {

    public static class Item {
        public String name;
    }

    /** Sends every request to the test's server, signs with sign=ok, sends X-Token: t. */
    static class Factory implements IVolleyDataFactory {
        final MockWebServer server;
        final Gson gson = new Gson();
        /**
         * Null unless a test sets it; getIntercept returns it as it is.
         */
        List<IHttpIntercept> intercepts;

        Factory(MockWebServer server) {
            this.server = server;
        }

        public String getRequestUrl(IRequestEntity e) {
            // Keeps only the last path segment of the entity's url and resolves it on the server:
            // "echo" has no slash, so lastIndexOf gives -1 and the whole text is used, while a url
            // ending in "/bills" becomes the server's /bills.
            return server.url("/" + e.url().substring(e.url().lastIndexOf('/') + 1)).toString();
        }

        public <T> T createObject(String content, Type type) {
            return gson.fromJson(content, type);
        }

        public Map<String, String> siginParams(Map<String, String> map, IRequestEntity e) {
            // Copies into a TreeMap, leaving the caller's map as it is and putting the params in
            // key order, then adds sign=ok.
            Map<String, String> signed = new TreeMap<>(map);
            signed.put("sign", "ok");
            return signed;
        }

        public Map<String, String> createHead(IRequestEntity e) {
            return Collections.singletonMap("X-Token", "t");
        }

        public List<IHttpIntercept> getIntercept() {
            return intercepts;
        }

        public <T> List<T> createList(String content, Type type) {
            // Builds the List-of-type type, so Gson yields a list of the element type rather than
            // of maps.
            return gson.fromJson(content, TypeToken.getParameterized(List.class, type).getType());
        }

        public byte[] getBody(Request<?> request, Map<String, String> params, String encoding, IRequestEntity e) {
            return null;
        }

        public String getCacheKey(Request<?> request, IRequestEntity e, Map<String, String> params) {
            return null;
        }

        public Response<String> parseNetworkResponse(NetworkResponse response, IRequestEntity e) {
            return null;
        }
    }

    /** Records each callback as "name:code"; a callback off the main thread is recorded as such. */
    static class Rec<T> implements IUploadCallback<T> {
        /**
         * Synchronized because callbacks may arrive on worker threads while the test thread reads
         * the list.
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        IResponse<T> response;
        /**
         * Starts at -1 so a missing progress report is visible; each report keeps the maximum
         * offset, and done stays true once seen.
         */
        long progress = -1;
        boolean progressDone;

        void add(String event) {
            // Events from another thread gain " off main", so an order assertion also checks the
            // thread.
            events.add(Looper.myLooper() == Looper.getMainLooper() ? event : event + " off main");
        }

        public void onResponse(int code, IResponse iResponse) {
            response = iResponse;
            add("response:" + code);
        }

        public void requestStart(int code) {
            add("start:" + code);
        }

        public void requestEnd(int code) {
            add("end:" + code);
        }

        public void onFailure(int code, String error) {
            add("failure:" + code);
        }

        public void progress(int code, long offset, boolean done) {
            progress = Math.max(progress, offset);
            progressDone |= done;
        }

        /** Idles the main looper until an event starting with last arrives (10 s at most). */
        Rec<T> await(String last) throws InterruptedException {
            // Matches last anywhere in the list's text, so "end" matches "end:7"; it polls up to
            // 1000 times at 10 ms, about 10 seconds, and on timeout returns quietly, leaving the
            // test's assertions to fail.
            for (int i = 0; i < 1000 && !String.valueOf(events).contains(last); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // A final idle runs callbacks posted just before the match.
            shadowOf(Looper.getMainLooper()).idle();
            return this;
        }
    }
}
