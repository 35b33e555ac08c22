package com.selmenex.annotation.http;

import com.selmenex.annotation.http.HttpTestSupport.Item;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.upload.IMultipartBuild;
import com.selmenex.annotation.network.*;
import com.selmenex.annotation.network.config.HttpFreaworkType;
import com.selmenex.annotation.network.config.MethodType;
import com.selmenex.annotation.network.config.ResultType;
import com.selmenex.annotation.network.upload.Multipart;

import java.util.Map;

/** OkApi$$HttpInterface beside it is HttpAnnotationProcessor's output for this interface. */
@HttpInterface(type = HttpFreaworkType.OKHTTP)
public interface OkApi {
    @HttpRequest(key = "echo", url = "echo")
    void echo(@Field("name") String name, @MapParam Map<String, String> extra, @RequestCode int code, @Callback IHttpDataCallback<Item> callback);

    @HttpRequest(key = "list", url = "list", requestType = MethodType.GET, resultType = ResultType.LIST)
    void list(@Field("page") int page, @Callback IHttpDataCallback<Item> callback);

    @HttpRequest(key = "up", url = "up", requestType = MethodType.UPLOAD)
    void upload(@Field("note") String note, @Multipart IMultipartBuild parts, @Callback IUploadCallback<Item> callback);
}
