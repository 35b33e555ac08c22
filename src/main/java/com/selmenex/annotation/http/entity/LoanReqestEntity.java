/*
 * Adapts an HttpRequest annotation to IRequestEntity. Every getter reads the matching annotation
 * value on each call, except code, which holds the value from a RequestCode argument, and tag,
 * which is always "proxy". HttpModelFactory builds one for each proxied call and hands it to the
 * request object.
 */
package com.selmenex.annotation.http.entity;

import com.selmenex.annotation.network.HttpRequest;
import com.selmenex.annotation.network.config.MethodType;
import com.selmenex.annotation.network.config.ResultType;

/** 
 * 描述：封装HttpRequest注解中的请求信息
 */

public class LoanReqestEntity implements IRequestEntity {

	/**
	 * -1 when the call had no RequestCode argument.
	 */
	public int code=-1;
	public HttpRequest httpRequest;
	/**
	 * httpRequest is stored as given; if it is null, every getter except code and tag throws
	 * NullPointerException.
	 */
	public LoanReqestEntity(HttpRequest httpRequest,int code){
		this.httpRequest=httpRequest;
		this.code=code;
		
	}
	@Override
	public int code() {
		return code;
	}

	@Override
	public int connectTimeout() {
		
		return httpRequest.connectTimeout();
	}

	@Override
	public String contentType() {
		
		return httpRequest.contentType();
	}

	@Override
	public String dynamicURL() {
		
		return httpRequest.dynamicURL();
	}

	@Override
	public boolean isAddNormParam() {
		
		return httpRequest.isAddNormParam();
	}

	@Override
	public boolean isCheckSign() {
		
		return httpRequest.isCheckSign();
	}

	@Override
	public boolean isNeedCache() {
		
		return httpRequest.isNeedCache();
	}

	@Override
	public boolean isNeedGZIPBack() {
		
		return httpRequest.isNeedGZIPBack();
	}

	@Override
	public boolean isWithTime() {
		
		return httpRequest.isWithTime();
	}

	@Override
	public String key() {
	
		return httpRequest.key();
	}

	@Override
	public int readTimeout() {
	
		return httpRequest.readTimeout();
	}

	@Override
	public MethodType requestType() {
		
		return httpRequest.requestType();
	}

	@Override
	public ResultType resultType() {
	
		return httpRequest.resultType();
	}

	@Override
	public long softTimeToLive() {
		
		return httpRequest.softTimeToLive();
	}

	@Override
	public String tag() {
		
		// Marks entities from the proxy path; AnnotationRequestEntity defaults to "Annotation"
		// instead.
		return "proxy";
	}

	@Override
	public Class targetClass() {
		
		return httpRequest.targetClass();
	}

	@Override
	public long timeToLive() {
	
		return httpRequest.timeToLive();
	}

	@Override
	public String url() {
	
		return httpRequest.url();
	}

	@Override
	public int writeTimeout() {
	
		return httpRequest.writeTimeout();
	}

}
