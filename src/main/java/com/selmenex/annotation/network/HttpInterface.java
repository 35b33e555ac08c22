/*
 * Marks a type for code generation; GenerateType reads type() to pick the Volley or OkHttp request
 * implementation, defaulting to Volley.
 */
package com.selmenex.annotation.network;

import com.selmenex.annotation.network.config.HttpFreaworkType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpInterface {
    HttpFreaworkType type() default HttpFreaworkType.VOLLEY;
}
