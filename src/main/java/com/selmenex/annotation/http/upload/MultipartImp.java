/*
 * Base for upload parts: it holds a key, an optional file name, an optional content type and a
 * typed body, and fills in defaults where these are missing. Content length comes from
 * createBytes, which subclasses supply, and is computed again on every call. The content type
 * falls back to empty for String bodies and to octet-stream otherwise. The file name falls back to
 * a timestamped name for JPEG or PNG types.
 */
package com.selmenex.annotation.http.upload;

import android.text.TextUtils;

import java.util.Date;

public abstract class MultipartImp<T> implements Multipart<T>{

    public final String key;
    public final String fileName;
    public final String contentType;
    public final T body;
    public long contentLenght;

    public MultipartImp(String key,String fileName,String contentType,T body){
        this.key=key;
        this.fileName=fileName;
        this.contentType=contentType;
        this.body=body;
    }
    public MultipartImp(String key,T body){
        this.key=key;
        this.body=body;
        this.fileName=null;
        this.contentType=null;
    }
    public MultipartImp(String key,String contentType,T body){
        this.key=key;
        this.contentType=contentType;
        this.body=body;
        this.fileName=null;
    }

    @Override
    public boolean isFile() {
        // Every part reports as a file unless a subclass overrides this.
        return true;
    }

    @Override
    public void progress(long progress, boolean done) {
    }

    @Override
    public T getBody() {
        return body;
    }

    @Override
    public long getContentLength() {
        byte []b = createBytes();
        // A null result from createBytes counts as length 0.
        return b==null?0:b.length;
    }

    @Override
    public String getContentType() {
        // TextUtils.isEmpty treats null and "" alike, so an empty type also falls through to the
        // defaults.
        if(!TextUtils.isEmpty(contentType))return contentType;
        if(body instanceof String){
            return "";
        }
        return "application/octet-stream";
    }

    @Override
    public String getFileName() {
        if(fileName!=null)return fileName ;
        // Checks the raw field, not getContentType, so a type of "image/png" with no name gives
        // "<millis>_temp.png", and each call can give a new name.
        if("image/jpeg".equals(contentType))return new Date().getTime()+"_temp.jpg";
        if("image/png".equals(contentType))return new Date().getTime()+"_temp.png";
        return "nofilename";
    }

    @Override
    public String getKey() {
        return key;
    }
    public byte[] bytes;
}
