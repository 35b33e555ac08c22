/*
 * Declares a runtime-retained method annotation that carries a single HttpMethodType, which
 * reflection can read.
 */
package com.basic.framework.http.httpAnnotation.annotation;

import com.basic.framework.http.httpAnnotation.enums.HttpMethodType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 说明：REST服务 请求方式
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HttpMethod {
    /**
     * If the value is omitted, it is POST.
     */
    HttpMethodType value() default HttpMethodType.POST;
}
