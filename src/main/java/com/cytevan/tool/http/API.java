/*
 * Declares the HTTP endpoints as annotated methods. Each @HttpRequest gives a key and URL and may
 * give a request method, each @Field maps an argument to a named parameter, and @Callback marks
 * the result callback. API$$HttpInterface implements these methods and copies each key, URL and
 * field name into its request descriptor and parameter map. Only bills sets a request method, GET,
 * and the implementation sends the others as POST.
 */
package com.cytevan.tool.http;

import com.cytevan.tool.entity.BaseResult;
import com.cytevan.tool.entity.RecordEntity;
import com.cytevan.tool.entity.SmsEntity;
import com.cytevan.tool.entity.UserEntity;
import com.selmenex.annotation.network.Callback;
import com.selmenex.annotation.network.Field;
import com.selmenex.annotation.network.HttpInterface;
import com.selmenex.annotation.network.HttpRequest;
import com.selmenex.annotation.network.config.HttpFreaworkType;
import com.selmenex.annotation.network.config.MethodType;

/**
 * Names OkHttp as the transport, matching the OkHttpRequestImp the implementation builds.
 */
@HttpInterface(type = HttpFreaworkType.OKHTTP)
public interface API {
    /**
        注册或登录
     **/
    @HttpRequest(key = "注册或登录",url = "https://auth.example/login/oauth/access_token")
    void accessToken(@Field("phone") String phone,
                     @Field("nonce") String nonce,
                     @Field("code") String code,
                     @Field("client_id") String client_id,
                     @Field("channel") String channel,
                     @Field("grant_type") String grant_type,
                     @Field("login_type") String login_type,
                     @Callback HttpDataCallbackImp<BaseResult<UserEntity>> callback);
    /**
        发送验证码
     **/
    @HttpRequest(key = "发送验证码",url = "https://auth.example/login/sms/app")
    void sms(@Field("phone") String phone,
             @Field("imgCaptcha") String imgCaptcha,
             @Field("appId") String appId,
             @Callback HttpDataCallbackImp<BaseResult<SmsEntity>> callback);

    /**
     添加账单记录
     */
    @HttpRequest(key = "添加账单记录",url = "gr-helper/bills")
    void billInfo(@Field("displayName") String displayName,
                   @Field("unpaidAmount") String unpaidAmount,
                   @Callback HttpDataCallbackImp<BaseResult<RecordEntity>> callback);

    /**
     *  查询账单列表
     */
    @HttpRequest(key = "查询账单列表",requestType = MethodType.GET,url = "gr-helper/bills")
    void bills(@Field("deviceType") String deviceType,@Callback HttpDataCallbackImp<BaseResult<RecordEntity>> callback);

}
