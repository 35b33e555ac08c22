/*
 * Declares a marker annotation with no elements, kept at runtime and allowed only on fields and
 * methods.
 */
package com.basic.framework.http.httpAnnotation.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD,ElementType.METHOD})
public @interface ClassModel {
}
