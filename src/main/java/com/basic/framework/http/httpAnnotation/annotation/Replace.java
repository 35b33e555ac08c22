/*
 * Declares a runtime annotation for method parameters that carries an array of string keys.
 */
package com.basic.framework.http.httpAnnotation.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 说明：REST服务 请求 动态 URL中 相同部分替换
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Replace {
    /**
     * There is no default, so every use must supply keys.
     */
    String[] keys();
}
