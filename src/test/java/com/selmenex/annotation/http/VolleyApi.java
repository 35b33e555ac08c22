package com.selmenex.annotation.http;

import com.selmenex.annotation.http.HttpTestSupport.Item;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.network.Callback;
import com.selmenex.annotation.network.Field;
import com.selmenex.annotation.network.HttpInterface;
import com.selmenex.annotation.network.HttpRequest;

/** VolleyApi$$HttpInterface beside it is HttpAnnotationProcessor's output for this interface. */
@HttpInterface
public interface VolleyApi {
    @HttpRequest(key = "ask", url = "ask")
    void ask(@Field("q") String q, @Callback IHttpDataCallback<Item> callback);
}
