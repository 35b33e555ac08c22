/*
 * Enumerates three request kinds: POST, GET and UPLOAD.
 */
package com.basic.framework.http.httpAnnotation.enums;

public enum HttpMethodType {
    /**
     * post
     */
    POST,

    /**
     * get
     */
    GET,

    /**
     * upload
     */
    UPLOAD

}
