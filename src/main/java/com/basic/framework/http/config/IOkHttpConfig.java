package com.basic.framework.http.config;

/**
 * okHTTP 配置项
 */
public  interface IOkHttpConfig {
}
