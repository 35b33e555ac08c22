/*
 * HTTP request kinds; the generators handle UPLOAD apart from the rest.
 */
package com.selmenex.annotation.network.config;

public enum MethodType {
    GET, POST,UPLOAD,DELETE
}
