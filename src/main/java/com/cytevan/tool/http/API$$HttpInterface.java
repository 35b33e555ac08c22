/*
 * Implements API by turning each call into a request descriptor and a parameter map and passing
 * both to one OkHttp request object built from the data factory. All five methods give the
 * descriptor the same timeout, cache, format and signing settings, and they differ only in key,
 * URL and HTTP method. Parameters go into a TreeMap, so handlerParams receives them sorted by name
 * whatever order they were put in. IDataFactoryImp defines how a relative URL such as the bill
 * path becomes a full one.
 */
package com.cytevan.tool.http;

import com.cytevan.tool.entity.BaseResult;
import com.cytevan.tool.entity.RecordEntity;
import com.cytevan.tool.entity.SmsEntity;
import com.cytevan.tool.entity.UserEntity;
import com.selmenex.annotation.http.HttpModelFactory;
import com.selmenex.annotation.http.entity.AnnotationRequestEntity;
import com.selmenex.annotation.http.factory.IDataFactory;
import com.selmenex.annotation.http.requst.IHttpRequest;
import com.selmenex.annotation.http.requst.OkHttpRequestImp;

import java.util.Map;
import java.util.TreeMap;

public class API$$HttpInterface implements API{
    /**
     * The factory given at construction; the same instance is handed to the request object.
     */
    public final IDataFactory iDataFactory;
    /**
     * Created once and shared by every call on this instance.
     */
    public final IHttpRequest iHttpRequest;
    public API$$HttpInterface(IDataFactory iDataFactory){
        this.iDataFactory=iDataFactory;
        this.iHttpRequest= new OkHttpRequestImp(iDataFactory,"okhttp3");
    }
    @Override
    public void accessToken(String phone, String nonce, String code, String client_id, String channel, String grant_type, String login_type, HttpDataCallbackImp<BaseResult<UserEntity>> callback){
        AnnotationRequestEntity iRequestEntity=new AnnotationRequestEntity();
        // Every setting is a string, for example 15 for each timeout and true or false for the
        // flags; the request object interprets them.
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
        // Labels this request with the same key text as the matching annotation in API.
        iRequestEntity.key = "注册或登录";
        iRequestEntity.isCheckSign = "true";
        iRequestEntity.freamworkType = "VOLLEY";
        iRequestEntity.resultType = "OBJECT";
        iRequestEntity.requestType = "POST";
        // Absolute URL, so IDataFactoryImp.getRequestUrl adds no API prefix and only passes it
        // through IPConfig.toServer.
        iRequestEntity.url = "https://auth.example/login/oauth/access_token";
        // Whatever the put order, the TreeMap yields channel, client_id, code, grant_type,
        // login_type, nonce, phone, since h sorts before l.
        Map<String, String> params= new TreeMap<>();
        // String.valueOf turns a null argument into the text null, so an absent value is still
        // sent as a parameter rather than left out.
        params.put("client_id",String.valueOf(client_id));
        params.put("channel",String.valueOf(channel));
        params.put("code",String.valueOf(code));
        params.put("grant_type",String.valueOf(grant_type));
        params.put("login_type",String.valueOf(login_type));
        params.put("nonce",String.valueOf(nonce));
        params.put("phone",String.valueOf(phone));
        // The sorted map goes through handlerParams and then to the shared request object,
        // together with the descriptor and the caller's callback.
        iHttpRequest.request(iRequestEntity, HttpModelFactory.handlerParams(params),callback);
    }
    @Override
    public void sms(String phone, String imgCaptcha, String appId, HttpDataCallbackImp<BaseResult<SmsEntity>> callback){
        AnnotationRequestEntity iRequestEntity=new AnnotationRequestEntity();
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
        iRequestEntity.key = "发送验证码";
        iRequestEntity.isCheckSign = "true";
        iRequestEntity.freamworkType = "VOLLEY";
        iRequestEntity.resultType = "OBJECT";
        iRequestEntity.requestType = "POST";
        // Absolute as well, so it also gets no API prefix.
        iRequestEntity.url = "https://auth.example/login/sms/app";
        // Sorted order here is appId, imgCaptcha, phone.
        Map<String, String> params= new TreeMap<>();
        params.put("appId",String.valueOf(appId));
        params.put("imgCaptcha",String.valueOf(imgCaptcha));
        params.put("phone",String.valueOf(phone));
        iHttpRequest.request(iRequestEntity, HttpModelFactory.handlerParams(params),callback);
    }

    @Override
    public void billInfo(String displayName, String unpaidAmount, HttpDataCallbackImp<BaseResult<RecordEntity>> callback) {
        AnnotationRequestEntity iRequestEntity=new AnnotationRequestEntity();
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
        iRequestEntity.key = "添加账单记录";
        iRequestEntity.isCheckSign = "true";
        iRequestEntity.freamworkType = "VOLLEY";
        iRequestEntity.resultType = "OBJECT";
        iRequestEntity.requestType = "POST";
        // Relative path; IDataFactoryImp.getRequestUrl prefixes it with the API base before
        // IPConfig.toServer.
        iRequestEntity.url = "gr-helper/bills";
        // Sorted order: displayName, then unpaidAmount.
        Map<String, String> params= new TreeMap<>();
        params.put("displayName",String.valueOf(displayName));
        params.put("unpaidAmount",String.valueOf(unpaidAmount));
        iHttpRequest.request(iRequestEntity, HttpModelFactory.handlerParams(params),callback);
    }
    /**
     * Sends the same POST to the same path and fields as billInfo, with only the key changed; it
     * is not declared in API, so it can only be called through this class.
     */
    public void addBills(String displayName, String unpaidAmount, HttpDataCallbackImp<BaseResult<RecordEntity>> callback){
        AnnotationRequestEntity iRequestEntity=new AnnotationRequestEntity();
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
        iRequestEntity.key = "添加记录";
        iRequestEntity.isCheckSign = "true";
        iRequestEntity.freamworkType = "VOLLEY";
        iRequestEntity.resultType = "OBJECT";
        iRequestEntity.requestType = "POST";
        iRequestEntity.url = "gr-helper/bills";
        Map<String, String> params= new TreeMap<>();
        params.put("displayName",String.valueOf(displayName));
        params.put("unpaidAmount",String.valueOf(unpaidAmount));
        iHttpRequest.request(iRequestEntity, HttpModelFactory.handlerParams(params),callback);
    }

    @Override
    public void bills(String deviceType, HttpDataCallbackImp<BaseResult<RecordEntity>> callback) {
        AnnotationRequestEntity iRequestEntity=new AnnotationRequestEntity();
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
        iRequestEntity.key = "查询账单列表";
        iRequestEntity.isCheckSign = "true";
        iRequestEntity.freamworkType = "VOLLEY";
        iRequestEntity.resultType = "OBJECT";
        // The only GET among these methods; the rest use POST.
        iRequestEntity.requestType = "GET";
        // Same path as billInfo and addBills; only the method differs.
        iRequestEntity.url = "gr-helper/bills";
        Map<String, String> params= new TreeMap<>();
        // deviceType is the single parameter, so the map holds one entry.
        params.put("deviceType",String.valueOf(deviceType));
        iHttpRequest.request(iRequestEntity, HttpModelFactory.handlerParams(params),callback);
    }
}
