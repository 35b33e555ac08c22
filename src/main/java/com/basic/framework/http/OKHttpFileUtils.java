package com.basic.framework.http;

/**
 * Description 上传下载
 */

public class OKHttpFileUtils {
}
