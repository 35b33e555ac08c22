/*
 * Generic response envelope: status code, message and a payload of type T.
 */
package com.cytevan.tool.entity;

public class BaseResult<T> {
    public String code;
    public String message;
    public T result;
}
