/*
 * Declares a runtime method annotation that bundles a result type, three strings and an
 * OKHttpUtils cache mode. Every element has a default, so any of them can be omitted.
 */
package com.basic.framework.http.httpAnnotation.annotation;

import com.basic.framework.http.OKHttpUtils;
import com.basic.framework.http.httpAnnotation.enums.ResultType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 说明：REST服务 请求别名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HttpRequstParam {
    /**
     * Defaults to OBJECT; the three string elements default to empty.
     */
    ResultType resultType() default ResultType.OBJECT;
    String alias() default "";
    String host() default "";
    String urlPath() default "";
    /**
     * Defaults to NETWORK_ELSE_CACHED.
     */
    OKHttpUtils.CacheType CacheType() default OKHttpUtils.CacheType.NETWORK_ELSE_CACHED;
}
