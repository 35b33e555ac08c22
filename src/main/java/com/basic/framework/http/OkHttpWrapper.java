package com.basic.framework.http;

/**
 * Description 重新封装okhttp
 */

public class OkHttpWrapper {
}
