/*
 * Describes one part of a multipart upload: its form key, name, type, length, body, bytes and a
 * progress callback.
 */
package com.selmenex.annotation.http.upload;

public interface Multipart<T> {

    //是否是文件[看实现类]
    boolean isFile();

    //获取进度返回
    void progress(long progress,boolean done);

    String getFileName();

    String getContentType();

    long getContentLength();

    T getBody();

    String getKey();

    byte[] createBytes();

}
