package com.selmenex.annotation.http;

import android.content.Context;
import com.selmenex.annotation.http.entity.AnnotationRequestEntity;
import com.selmenex.annotation.http.factory.IVolleyDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.requst.IHttpRequest;
import com.selmenex.annotation.http.requst.VolleyReuqstImp;
import java.lang.String;
import java.util.Map;
import java.util.TreeMap;

class VolleyApi$$HttpInterface implements VolleyApi {
  private final IHttpRequest iHttpRequest;

  private final IVolleyDataFactory iDataFactory;

  private final Context context;

  public VolleyApi$$HttpInterface(IVolleyDataFactory iDataFactory, Context context) {
    this.iDataFactory = iDataFactory;
    this.context = context;
    iHttpRequest = new VolleyReuqstImp(iDataFactory,"volley",context);
  }

  public void ask(String q, IHttpDataCallback<HttpTestSupport.Item> callback) {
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
    iRequestEntity.key = "ask";
    iRequestEntity.url = "ask";
    Map<String, String> param$$ = new TreeMap<>();
    param$$.put("q",String.valueOf(q));
    iHttpRequest.request(iRequestEntity,HttpModelFactory.handlerParams(param$$),callback);
  }
}
