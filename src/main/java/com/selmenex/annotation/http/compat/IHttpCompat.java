package com.selmenex.annotation.http.compat;

import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.upload.IMultipartBuild;

import java.util.Map;

/**
 * Requests named by their @HttpRequest key. Each returns false when no request has that key.
 */
public interface IHttpCompat {

	boolean getData(int requestCode, String key, Map<String, String> params, IHttpDataCallback iHttpDataCallback);

	boolean upload(int requestCode, String key, IMultipartBuild multipart, IUploadCallback iUploadCallback);
}
