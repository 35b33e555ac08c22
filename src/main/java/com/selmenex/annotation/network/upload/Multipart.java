package com.selmenex.annotation.network.upload;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Upload parts: a Multipart, a Multipart[], an Iterable of Multipart or an IMultipartBuild.
 */
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Multipart {
}
