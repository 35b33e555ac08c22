package com.selmenex.annotation.http.factory;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.selmenex.annotation.http.entity.IRequestEntity;

import java.util.Map;

/**
 * An IDataFactory that also shapes Volley requests. A null (or empty) result keeps Volley's own
 * behaviour.
 */
public interface IVolleyDataFactory extends IDataFactory {

    byte[] getBody(Request<?> request, Map<String, String> params, String paramsEncoding, IRequestEntity iRequestEntity);

    String getCacheKey(Request<?> request, IRequestEntity iRequestEntity, Map<String, String> params);

    Response<String> parseNetworkResponse(NetworkResponse response, IRequestEntity iRequestEntity);
}
