/*
 * Turns an annotated request interface into a working object. createHttpModel first returns a
 * cached instance. Failing that, it tries a generated class named after the interface plus "$$"
 * and the HttpInterface simple name, built from the data factory alone or from the data factory
 * and a Context. Otherwise it returns a dynamic proxy. Proxy calls are posted to one background
 * Handler per factory, where handlerRequest reads the annotations and request sorts the arguments
 * and sends them through a Volley or OkHttp request object. The static helpers turn upload
 * arguments and loose parameters into string maps and file lists.
 */
package com.selmenex.annotation.http;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selmenex.annotation.http.entity.LoanReqestEntity;
import com.selmenex.annotation.http.factory.IDataFactory;
import com.selmenex.annotation.http.factory.IVolleyDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.requst.IHttpRequest;
import com.selmenex.annotation.http.requst.OkHttpRequestImp;
import com.selmenex.annotation.http.requst.VolleyReuqstImp;
import com.selmenex.annotation.http.upload.IMultipartBuild;
import com.selmenex.annotation.http.upload.Multipart;
import com.selmenex.annotation.network.Callback;
import com.selmenex.annotation.network.HttpInterface;
import com.selmenex.annotation.network.HttpRequest;
import com.selmenex.annotation.network.MapParam;
import com.selmenex.annotation.network.RequestCode;
import com.selmenex.annotation.network.config.HttpFreaworkType;
import com.selmenex.annotation.network.config.MethodType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 描述：网络请求工厂类，请在程序入口处创建 HttpModelFactory,创建的时候选择IDataFactory的实现即框架的请求方式
 */

public final class HttpModelFactory
{

	public final static String TAG = "HttpModelFactory_Log";
	
	
	/**
	 * 创建工厂类
	 */
	public static HttpModelFactory createFactory(IDataFactory iDataFactory){
		
       return new HttpModelFactory(iDataFactory);
		
	}
	
	/**
	 * Leaves iDataFactory null; createHttpModel and request hand it on as is to generated classes
	 * and request objects.
	 */
	public HttpModelFactory(){}
	
	public HttpModelFactory(IDataFactory dataFactory)
	{
		this();
		iDataFactory =dataFactory;
	}
	
	/**
	 * The request backend passed to every generated class and request object; the Volley path in
	 * request casts it to IVolleyDataFactory.
	 */
	public IDataFactory iDataFactory;
	
	
	/**
	 * Created on the first proxied model and then shared by every proxy from this factory, so
	 * their requests run one after another on the same thread.
	 */
	public Handler		  mRequstHandler;
	
	
	
	//该缓存只能保存一个工厂类创建的实例
    public static Map<String, Object> httpModelCache = new Hashtable<String, Object>();
    
    /**
     * 创建接口的实现：优先使用apt生成的类，找不到时使用动态代理
     */
	public <T> T createHttpModel(final Class<T> httpClass, final Context context)
	{
		
		
		try
		{
			//首先从缓存中获取
			 Object cacheObject = httpModelCache.get(httpClass.getCanonicalName());
	            if (cacheObject != null)
	            {
	                @SuppressWarnings("unchecked")
					T result = (T) cacheObject;
	                return result;
	            }
			
		}
		 catch (Exception e)
	        {
	           
	            e.printStackTrace();
	        }
		
		
		//下面寻找apt编译生成的、以IDataFactory构造的类
		try
		{
			
			
			// A missing class or constructor throws, the exception is printed, and control falls
			// through to the next attempt.
			Class<?> cls= Class.forName(httpClass.getCanonicalName() + "$$" + HttpInterface.class.getSimpleName());
			Constructor<?> c= cls.getConstructor(IDataFactory.class);
			c.setAccessible(true);

			Object object = c.newInstance(iDataFactory);
			httpModelCache.put(httpClass.getCanonicalName(), object);
 		    @SuppressWarnings("unchecked")
			T result=(T) object;

			return result;
			
		} catch (Exception e)
		{
			e.printStackTrace();
			
		}
		
		
		
		//下面寻找apt为Volley编译生成的类
		try
		{
			Class<?> cls=Class.forName(httpClass.getCanonicalName()+"$$"+HttpInterface.class.getSimpleName());
			// Same generated class, tried with the constructor that also takes a Context.
			Constructor<?> c=cls.getConstructor(IVolleyDataFactory.class,Context.class);
			c.setAccessible(true);

			Object object= c.newInstance(iDataFactory,context);
			//context如果是全局上下文则可以缓存起来
			if(context instanceof Application)
			{
				// Instances built with any other context are not cached and are rebuilt on every
				// call.
				httpModelCache.put(httpClass.getCanonicalName(), object);
			}
 		    @SuppressWarnings("unchecked")
			T result=(T)object;
			return result;
			
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		
		/*
		 * 如果apt生成的类都未找到，就在运行时通过动态代理处理请求
		 */
		
		if (this.mRequstHandler == null)
		{
			// Android's background thread priority, so request dispatch runs below
			// normal priority.
			HandlerThread handlerThread = new HandlerThread(HttpModelFactory.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
			// The thread must be started before getLooper, which waits for the thread's looper to
			// exist.
			handlerThread.start();
			this.mRequstHandler = new Handler(handlerThread.getLooper());
		}
		
		
		
		Object proxy=Proxy.newProxyInstance(httpClass.getClassLoader(), new Class<?>[]
		{ httpClass }, new InvocationHandler()
		{
			@Override
			public Object invoke(final Object proxy, final Method method, final Object[] args)
			{
				
				// Each call only posts work and returns null at once; results reach the caller
				// through the Callback argument, and an exception in the request is printed on the
				// handler thread.
				mRequstHandler.post(new Runnable()
				{

					@Override
					public void run()
					{
						try
						{
							handlerRequest(method, args, httpClass,context);
						} catch (Exception e)
						{
							e.printStackTrace();
						}

					}
				});

				return null;

			}

		});
		return (T) proxy;
	}
	
	
	/**
	 * 读取方法和接口上的注解后发起请求
	 */
	private <T> void handlerRequest(Method method, Object[] args, Class<T> httpClass,Context context)
	{
		// httpRequest carries this method's url and options; httpInterface, which may be null,
		// picks the backend in request.
		HttpRequest httpRequest=method.getAnnotation(HttpRequest.class);
		// Parameter annotations are indexed like the arguments, so annotations[i] describes
		// args[i].
		Annotation[][] annotations=method.getParameterAnnotations();
		HttpInterface httpInterface= httpClass.getAnnotation(HttpInterface.class);
		request(args,context,httpRequest,annotations,httpInterface);
		
		
	}
	
	
	/**
	 * Sorts the arguments by the annotations on their parameters, picks the backend, then sends
	 * either a normal request or an upload; nothing is sent unless some parameter carries
	 * Callback.
	 */
	private void request(Object[] args,Context context,HttpRequest httpRequest,Annotation[][] annotations,HttpInterface httpInterface){
		
		
		 Map<String, String> requstData =null;
		 IHttpDataCallback iHttpDataCallback=null;
		 int code=-1;
		 ArrayList<Multipart> files=null;
		// Parameters are read in order, so a MapParam argument replaces any map built so far:
		// Field values read before it are dropped, and those read after it are put into the passed
		// map.
		for(int i=0;i<annotations.length;i++){
			
			Annotation[] parameterAnnotations=annotations[i];
			for(int j=0;j<parameterAnnotations.length;j++){
				
				Annotation annotation=parameterAnnotations[j];
				Class<? extends Annotation> type=annotation.annotationType();
				
				try
				{
					if(type==MapParam.class){
						
						requstData=(Map<String, String>) args[i];
					}
					if(type== Callback.class){
						
						iHttpDataCallback=(IHttpDataCallback) args[i];
					}
					if(type==com.selmenex.annotation.network.Field.class){
						
						String key=((com.selmenex.annotation.network.Field)annotation).value();
						// String.valueOf turns a null argument into the text "null".
						String value= String.valueOf(args[i]);
						
						if(requstData==null){
							requstData=new TreeMap<String, String>();
						}
						requstData.put(key, value);
					}
					if(type==RequestCode.class){
						// A null Integer throws on unboxing; the exception is printed and code
						// stays -1.
						code=(Integer) args[i];
					}
					if(type== com.selmenex.annotation.network.upload.Multipart.class){
						// The map is made here if no field came first, so iterator's string parts reach the request.
						if(requstData==null){
							requstData=new TreeMap<String, String>();
						}
						files=iterator(args[i],requstData);
					}
					
					
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				
			}
			
		}
		IHttpRequest iHttpRequest=null;
		// A missing HttpInterface annotation defaults to Volley; a type other than VOLLEY or
		// OKHTTP leaves iHttpRequest null, and nothing is sent.
		if(httpInterface==null||httpInterface.type()==HttpFreaworkType.VOLLEY){
			iHttpRequest=new VolleyReuqstImp((IVolleyDataFactory) iDataFactory,"volley",context);
		}else if(httpInterface.type()==HttpFreaworkType.OKHTTP){
			
			iHttpRequest=new OkHttpRequestImp(iDataFactory,"okhttp3");
			
		}
		LoanReqestEntity requstEntity=new LoanReqestEntity(httpRequest,code);
		if(iHttpRequest!=null&& iHttpDataCallback!=null){
			// An upload casts the callback to IUploadCallback and sends the files gathered from
			// the Multipart parameter, which are null if there was none.
			if(httpRequest.requestType()!=MethodType.UPLOAD)
			{
				iHttpRequest.request(requstEntity, requstData, iHttpDataCallback);
			}else if(httpRequest.requestType()==MethodType.UPLOAD)
			{
				iHttpRequest.upload(requstEntity, files, requstData, (IUploadCallback)iHttpDataCallback);
			}
			
		}
		
	}

	/**
	 * 迭代，文件加入返回的列表，字符串参数加入requstData
	 */
	public static ArrayList<Multipart> iterator(Object object, Map<String, String> requstData)
	{

		// With a null map a local one is made, so string parts are then kept only here and the
		// caller never sees them.
		if(requstData==null){
			requstData=new TreeMap<String, String>();
		}
		ArrayList<Multipart> multiparts=new ArrayList<>();
		// Accepts an array, an IMultipartBuild's list, any Iterable or a single Multipart; other
		// objects give an empty list. Example: an array holding a file part and a part with body
		// "a" gives a one-element list and puts "a" under that part's key.
		if(object instanceof Multipart[]){
			
			for(Multipart multipart: (Multipart[])object){
				addParams(requstData, multiparts, multipart);
			}
			
		}
		if(object instanceof IMultipartBuild)
		{
			addIterableMultipart(((IMultipartBuild) object).list(), requstData, multiparts);
		}
		
		// Runs on every object, but adds nothing unless the object itself is Iterable.
		addIterableMultipart(object, requstData, multiparts);
		
		if(object instanceof Multipart){
			addParams(requstData, multiparts, (Multipart)object);
			
		}
		return multiparts;
	}

	/**
	 * 如果是Iterable则直接迭代添加
	 */
	public static void addIterableMultipart(Object object, Map<String, String> requstData, ArrayList<Multipart> multiparts)
	{
		if(object instanceof Iterable)
		{
			for(Object item:(Iterable) object){
				if(item instanceof Multipart){
					addParams(requstData, multiparts, (Multipart) item);
				}
			}
		}
	}

	/**
	 * Files go to the list; other parts are kept only when their body is a String, under the
	 * part's key, where a later equal key overwrites an earlier one. Any other body is dropped.
	 */
	public static void addParams(Map<String, String> requstData, ArrayList<Multipart> multiparts, Multipart multipart)
	{
		if(multipart.isFile()){
			multiparts.add(multipart);
		}else if(!multipart.isFile()&&multipart.getBody() instanceof String){
			requstData.put(multipart.getKey(), (String)multipart.getBody());
		}
	}

	/**
	 * 用来处理请求参数
	 */
	public static  Map<String, String> handlerParams(Object arg)
	{
        // Accepts a Map (returned as is, unchecked), a JSONObject or a JSON String; a parse error
        // or any other argument, null included, gives an empty TreeMap.
        try
        {
            if(arg instanceof Map){
                
               return (Map<String,String>)arg;
            }
            
            if(arg instanceof JSONObject){
           
            	Gson gson=new Gson();
            	// Read as String values, so {"n":1} yields the string "1", not the Double 1.0.
            	return gson.fromJson(arg.toString(), new TypeToken<TreeMap<String,String>>(){}.getType());
            	
            }
            if(arg instanceof String){
           
            	Gson gson=new Gson();
            	return gson.fromJson((String)arg, new TypeToken<TreeMap<String,String>>(){}.getType());
            }
            
        }
        catch (Exception e)
        {
        }
        
        return new TreeMap<String, String>();
    }

}
