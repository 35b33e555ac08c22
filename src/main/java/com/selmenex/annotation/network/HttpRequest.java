package com.selmenex.annotation.network;

import com.selmenex.annotation.network.config.HttpFreaworkType;
import com.selmenex.annotation.network.config.MethodType;
import com.selmenex.annotation.network.config.ResultType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One request of an @HttpInterface. Timeouts are in seconds. Read at runtime by the dynamic proxy
 * (LoanReqestEntity) and copied member by member into the generated AnnotationRequestEntity.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequest {
    String url();

    MethodType requestType() default MethodType.POST;

    ResultType resultType() default ResultType.OBJECT;

    HttpFreaworkType freamworkType() default HttpFreaworkType.VOLLEY;

    boolean isCheckSign() default true;

    String key();

    boolean isNeedGZIPBack() default true;

    long timeToLive() default 20;

    boolean isWithTime() default true;

    boolean isNeedCache() default false;

    boolean isAddNormParam() default true;

    String dynamicURL() default "";

    String contentType() default "json";

    long softTimeToLive() default 10;

    Class targetClass() default Object.class;

    int connectTimeout() default 15;

    int writeTimeout() default 15;

    int readTimeout() default 15;
}
