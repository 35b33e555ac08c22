/*
 * Holds every request option as a String field and converts it on demand to the type
 * IRequestEntity asks for, so each getter parses its field on every call. Number getters throw
 * NumberFormatException when their field is null or not a number. Boolean getters give true only
 * for "true" in any letter case. requestType and resultType match exact upper-case names and fall
 * back to POST and OBJECT.
 */
package com.selmenex.annotation.http.entity;

import com.selmenex.annotation.network.config.MethodType;
import com.selmenex.annotation.network.config.ResultType;

public class AnnotationRequestEntity implements IRequestEntity {

	public String url;
	public String resultType;
	public String timeToLive;
	public String softTimeToLive;
	public String contentType;
	public String targetClass;
	public String isNeedCache;
	public String isCheckSign;
	public String isAddNormParam;
	public String isNeedGZIPBack;
	public String tag = "Annotation";
	public String key;
    public String dynamicURL;
    public String requestType;
    public String connectTimeout;
    public String readTimeout;
    public String writeTimeout;
	public String isWithTime;
	public String freamworkType;
	/**
	 * -1 stands for no request code, the same default LoanReqestEntity uses.
	 */
	public int code=-1;
	
	
	@Override
	public int code() {
		return code;
	}

	@Override
	public int connectTimeout() {
		// Example: "15000" gives 15000, while " 15000" with a space throws.
		return Integer.valueOf(connectTimeout);
	}

	@Override
	public String contentType() {
		return this.contentType;
	}

	@Override
	public String dynamicURL() {
		return this.dynamicURL;
	}

	@Override
	public boolean isAddNormParam() {
		// Boolean.valueOf gives false for null, "yes" or "1".
		return Boolean.valueOf(isAddNormParam);
	}

	@Override
	public boolean isCheckSign() {
		return Boolean.valueOf(isCheckSign);
	}

	@Override
	public boolean isNeedCache() {
		return Boolean.valueOf(isNeedCache);
	}

	@Override
	public boolean isNeedGZIPBack() {
		return Boolean.valueOf(isNeedGZIPBack);
	}

	@Override
	public boolean isWithTime() {
		return Boolean.valueOf(isWithTime);
	}

	@Override
	public String key() {
		return this.key;
	}

	@Override
	public int readTimeout() {
		return Integer.valueOf(readTimeout);
	}

	@Override
	public MethodType requestType() {
		
		// Letter case matters: "get" falls through to POST.
		if("UPLOAD".equals(requestType)){
			return MethodType.UPLOAD;
		}else if("GET".equals(requestType)){
			return MethodType.GET;
		}
		return MethodType.POST;
	}

	@Override
	public ResultType resultType() {
		
		if("LIST".equals(resultType)){
			return ResultType.LIST;
		}else if("OBJECT".equals(resultType)){
			return ResultType.OBJECT;
		}else if("STRING".equals(resultType)){
			return ResultType.STRING;
		}
		// Anything else, null included, gives OBJECT.
		return ResultType.OBJECT;
	}

	@Override
	public long softTimeToLive() {
		return Long.valueOf(softTimeToLive);
	}

	/**
	 * 标签
	 */
	@Override
	public String tag() {
		return tag;
	}

	@Override
	public Class targetClass() {
		try
		{
			
			// A name that cannot be found gives null after the stack trace is printed.
			return Class.forName(targetClass);
		} catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public long timeToLive() {
		return Long.valueOf(timeToLive);
	}

	@Override
	public String url() {
		return url;
	}


	@Override
	public int writeTimeout() {
		return Integer.valueOf(writeTimeout);
	}



	

}
