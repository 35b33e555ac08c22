/*
 * Wraps content already in memory as an upload part; createBytes returns the body field as it is,
 * with no reading or conversion, so every call gives the same array.
 */
package com.selmenex.annotation.http.upload;

/**
 * A file part whose content is already in memory.
 */
public class ByteArrayMultipart extends MultipartImp<byte[]> {

    public ByteArrayMultipart(String key, byte[] body) {
        super(key, body);
    }

    public ByteArrayMultipart(String key, String contentType, byte[] body) {
        super(key, contentType, body);
    }

    public ByteArrayMultipart(String key, String fileName, String contentType, byte[] body) {
        super(key, fileName, contentType, body);
    }

    @Override
    public byte[] createBytes() {
        return body;
    }
}
