package com.selmenex.annotation.http.entity;

import com.selmenex.annotation.network.config.MethodType;
import com.selmenex.annotation.network.config.ResultType;

/**
 * What a request implementation reads about one request: the @HttpRequest values and the caller's
 * request code. Timeouts are in seconds.
 */
public interface IRequestEntity {

	int code();

	int connectTimeout();

	String contentType();

	String dynamicURL();

	boolean isAddNormParam();

	boolean isCheckSign();

	boolean isNeedCache();

	boolean isNeedGZIPBack();

	boolean isWithTime();

	String key();

	int readTimeout();

	MethodType requestType();

	ResultType resultType();

	long softTimeToLive();

	String tag();

	Class targetClass();

	long timeToLive();

	String url();

	int writeTimeout();
}
