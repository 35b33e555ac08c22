/*
 * Wraps a generated IHttpCompat, found by reflection under the name in COMPAT_CONSTANT, and
 * forwards getData and upload to it. httpCompat builds the wrapper from a Volley data factory and
 * a Context, keeping one per Application context in a static map; a failure is printed and gives
 * null. The forwarding methods turn any exception into false, and getData logs when no request
 * matched.
 */
package com.selmenex.annotation.http.compat;

import android.app.Application;
import android.content.Context;

import com.selmenex.annotation.http.factory.IVolleyDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.upload.IMultipartBuild;
import com.selmenex.annotation.http.util.HttpLog;

import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.Map;

/** 
 * 描述：委托给apt生成的 HttpModelFactoryCompat$$HttpInterface 发起请求
 */

public class HttpModelFactoryCompat implements IHttpCompat {

	public final static String COMPAT_CONSTANT = "HttpModelFactoryCompat$$HttpInterface";
	
	public IHttpCompat iHttpCompat;
	
	/**
	 * Only Application contexts are stored, each with its wrapper.
	 */
	public static Map<Context, IHttpCompat> cache=new Hashtable<>();
	
	
    public static IHttpCompat httpCompat(IVolleyDataFactory dataFactory,Context context){
    	
    	HttpModelFactoryCompat httpModelFactoryCompat=null;
    	try {
    		
    		if(context instanceof Application){
    			//全局上下文缓存起来
    			IHttpCompat temp=cache.get(context);
    			if(temp!=null){
    				return temp;
    			}
    		}
    		
    		// Class.forName looks the name up exactly as given, with no package in front.
    		Class<?> cls= Class.forName(COMPAT_CONSTANT);
			Constructor<?> c= cls.getConstructor(IVolleyDataFactory.class,Context.class);
			c.setAccessible(true);
			
			IHttpCompat httpCompat=(IHttpCompat) c.newInstance(dataFactory,context);
			httpModelFactoryCompat=new HttpModelFactoryCompat();
			httpModelFactoryCompat.iHttpCompat=httpCompat;
			
			if(context instanceof Application){
    			//全局上下文缓存起来
    			cache.put(context,httpModelFactoryCompat);
    		}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    	// Null when the class or constructor is missing or construction fails.
    	return httpModelFactoryCompat;
    }
    
    
    private void log(boolean result,String constantVar){
    	if(!result){
    		HttpLog.i(HttpModelFactoryCompat.class.getSimpleName(), "未找到名为 "+constantVar+" 的接口请检查配置");
    	}
    }

	/**
	 * A false result from the delegate means no request matched constantVar and is logged; a null
	 * delegate, as after the no-argument constructor, throws and gives false.
	 */
	@Override
	public boolean getData(int requestCode, String constantVar, Map<String, String> requstParam,
			IHttpDataCallback iHttpDataCallback) {
		try {
			
			boolean result=iHttpCompat.getData(requestCode, constantVar, requstParam, iHttpDataCallback);
			log(result,constantVar);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean upload(int requestCode, String constantVar, IMultipartBuild multipart,
			IUploadCallback iUploadCallback) {
		try
		{
			// Unlike getData, a false result here is not logged.
			return iHttpCompat.upload(requestCode, constantVar, multipart, iUploadCallback);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	
}
