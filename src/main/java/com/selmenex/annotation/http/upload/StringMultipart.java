/*
 * A text field part: isFile answers false, and createBytes encodes the value as UTF-8, giving null
 * when the value is null.
 */
package com.selmenex.annotation.http.upload;

import java.nio.charset.Charset;

/**
 * A plain form field, not a file.
 */
public class StringMultipart extends MultipartImp<String> {

    public StringMultipart(String key, String value) {
        super(key, value);
    }

    @Override
    public boolean isFile() {
        return false;
    }

    @Override
    public byte[] createBytes() {
        return body == null ? null : body.getBytes(Charset.forName("UTF-8"));
    }
}
