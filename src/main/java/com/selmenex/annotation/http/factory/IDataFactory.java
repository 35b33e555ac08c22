/*
 * Supplies the request code with each request's URL, signed parameters and headers, plus response
 * interceptors, and turns a response body into one object or a list of a given Type.
 */
package com.selmenex.annotation.http.factory;

import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.intercept.IHttpIntercept;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public interface IDataFactory {

    String getRequestUrl(IRequestEntity iRequestEntity);

    <T> T createObject(String content, Type type);

    Map<String, String> siginParams(Map<String, String> map, IRequestEntity iRequestEntity);

    Map<String, String> createHead(IRequestEntity iRequestEntity);

    List<IHttpIntercept> getIntercept();

    <T> List<T> createList(String content, Type type);
}
