/*
 * Implements OkApi as a generated class would. Each method fills a new AnnotationRequestEntity
 * with fixed settings, all as strings, plus its key, url and, where given, the request code. It
 * then collects its arguments into a param map and hands both to the OkHttpRequestImp built over
 * the factory. Plain calls go through request() after HttpModelFactory.handlerParams, and the
 * upload goes through upload() with a multipart list.
 */
package com.selmenex.annotation.http;

import com.selmenex.annotation.http.entity.AnnotationRequestEntity;
import com.selmenex.annotation.http.factory.IDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.requst.IHttpRequest;
import com.selmenex.annotation.http.requst.OkHttpRequestImp;
import com.selmenex.annotation.http.upload.IMultipartBuild;
import com.selmenex.annotation.http.upload.Multipart;
import java.lang.String;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * HttpModelFactory returns this class for OkApi, as the test's instanceof check shows; its only
 * state is the request sender and the factory passed in.
 */
class OkApi$$HttpInterface implements OkApi {
  private final IHttpRequest iHttpRequest;

  private final IDataFactory iDataFactory;

  public OkApi$$HttpInterface(IDataFactory iDataFactory) {
    this.iDataFactory = iDataFactory;
    // The sender is created once here and shared by every call on this instance.
    iHttpRequest = new OkHttpRequestImp(iDataFactory,"okhttp3");
  }

  public void echo(String name, Map<String, String> extra, int code,
      IHttpDataCallback<HttpTestSupport.Item> callback) {
    AnnotationRequestEntity iRequestEntity = new AnnotationRequestEntity();
    iRequestEntity.readTimeout = "15";
    iRequestEntity.writeTimeout = "15";
    iRequestEntity.connectTimeout = "15";
    iRequestEntity.targetClass = "java.lang.Object";
    iRequestEntity.softTimeToLive = "10";
    iRequestEntity.contentType = "json";
    iRequestEntity.dynamicURL = "";
    iRequestEntity.isAddNormParam = "true";
    iRequestEntity.isNeedCache = "false";
    iRequestEntity.isWithTime = "true";
    iRequestEntity.timeToLive = "20";
    iRequestEntity.isNeedGZIPBack = "true";
    iRequestEntity.isCheckSign = "true";
    iRequestEntity.freamworkType = "VOLLEY";
    iRequestEntity.resultType = "OBJECT";
    iRequestEntity.requestType = "POST";
    iRequestEntity.key = "echo";
    iRequestEntity.url = "echo";
    // Only the code varies between calls, and it comes back with every callback.
    iRequestEntity.code = code;
    // Writes into the caller's map, so extra must be mutable; a TreeMap also keeps the keys
    // sorted.
    extra.put("name",String.valueOf(name));
    iHttpRequest.request(iRequestEntity,HttpModelFactory.handlerParams(extra),callback);
  }

  public void list(int page, IHttpDataCallback<HttpTestSupport.Item> callback) {
    AnnotationRequestEntity iRequestEntity = new AnnotationRequestEntity();
    iRequestEntity.readTimeout = "15";
    iRequestEntity.writeTimeout = "15";
    iRequestEntity.connectTimeout = "15";
    iRequestEntity.targetClass = "java.lang.Object";
    iRequestEntity.softTimeToLive = "10";
    iRequestEntity.contentType = "json";
    iRequestEntity.dynamicURL = "";
    iRequestEntity.isAddNormParam = "true";
    iRequestEntity.isNeedCache = "false";
    iRequestEntity.isWithTime = "true";
    iRequestEntity.timeToLive = "20";
    iRequestEntity.isNeedGZIPBack = "true";
    iRequestEntity.isCheckSign = "true";
    iRequestEntity.freamworkType = "VOLLEY";
    iRequestEntity.resultType = "LIST";
    iRequestEntity.requestType = "GET";
    iRequestEntity.key = "list";
    iRequestEntity.url = "list";
    // A new TreeMap per call holds the params, so no state passes between calls.
    Map<String, String> param$$ = new TreeMap<>();
    param$$.put("page",String.valueOf(page));
    iHttpRequest.request(iRequestEntity,HttpModelFactory.handlerParams(param$$),callback);
  }

  public void upload(String note, IMultipartBuild parts,
      IUploadCallback<HttpTestSupport.Item> callback) {
    AnnotationRequestEntity iRequestEntity = new AnnotationRequestEntity();
    iRequestEntity.readTimeout = "15";
    iRequestEntity.writeTimeout = "15";
    iRequestEntity.connectTimeout = "15";
    iRequestEntity.targetClass = "java.lang.Object";
    iRequestEntity.softTimeToLive = "10";
    iRequestEntity.contentType = "json";
    iRequestEntity.dynamicURL = "";
    iRequestEntity.isAddNormParam = "true";
    iRequestEntity.isNeedCache = "false";
    iRequestEntity.isWithTime = "true";
    iRequestEntity.timeToLive = "20";
    iRequestEntity.isNeedGZIPBack = "true";
    iRequestEntity.isCheckSign = "true";
    iRequestEntity.freamworkType = "VOLLEY";
    iRequestEntity.resultType = "OBJECT";
    iRequestEntity.requestType = "UPLOAD";
    iRequestEntity.key = "up";
    iRequestEntity.url = "up";
    Map<String, String> param$$ = new TreeMap<>();
    param$$.put("note",String.valueOf(note));
    ArrayList<Multipart> multiParamName$$ = new ArrayList<>();
    // HttpModelFactory.iterator reads the builder's parts, given the field map, and its results
    // are copied into a fresh list.
    multiParamName$$.addAll(HttpModelFactory.iterator(parts,param$$));
    // upload() takes the parts and the fields separately, with an IUploadCallback that also
    // receives progress.
    iHttpRequest.upload(iRequestEntity,multiParamName$$,param$$,callback);
  }
}
