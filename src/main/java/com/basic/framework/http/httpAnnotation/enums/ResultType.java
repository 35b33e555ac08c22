/*
 * Enumerates three result shapes: OBJECT, LIST and STRING.
 */
package com.basic.framework.http.httpAnnotation.enums;

public enum ResultType {
    /**
     * 返回到类干
     */
    OBJECT,

    /**
     * 返回到类列表
     */
    LIST,

    /**
     * 返回到字符串
     */
    STRING
}
