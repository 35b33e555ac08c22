/*
 * Collects upload parts through chained put calls, each wrapping a key and its body in a part
 * object, adding it to one list and returning the same builder. Parts keep insertion order, and
 * repeated keys are added as separate entries. Callers read the result either as the live list or
 * as a newly allocated array.
 */
package com.selmenex.annotation.http.upload;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class MultipartBuildImp implements IMultipartBuild {

    /**
     * Each call gives a new, empty builder, so builders share no parts.
     */
    public static MultipartBuildImp build(){
        return new MultipartBuildImp();
    }


    // 准备上传的文件
    public ArrayList<Multipart> multiparts = new ArrayList<>();

    /**
     * Returns the backing list itself, not a copy, so changes made through it show up in later
     * toArray calls.
     */
    public ArrayList<Multipart> list(){
        return multiparts;
    }

    public IMultipartBuild put(String key,File file){
        multiparts.add(new FileMultipart(key,file));
        return this;
    }
    public IMultipartBuild put(String key,byte[] file){
        multiparts.add(new ByteArrayMultipart(key,file));return this;
    }
    public IMultipartBuild put(String key,String value){
        multiparts.add(new StringMultipart(key,value));return this;
    }
    public IMultipartBuild put(String key, InputStream in){
        multiparts.add(new StreamMultipart(key,in));return this;
    }
    public Multipart[] toArray(){
        // The array is sized to the list and keeps its order; later puts do not change an array
        // already returned.
        return multiparts.toArray(new Multipart[multiparts.size()]);
    }
    public IMultipartBuild put(String key, String fileName, File file){
        multiparts.add(new FileMultipart(key,fileName,file));return this;
    }
    public IMultipartBuild put(String key, String fileName, String contentType,File file){
        multiparts.add(new FileMultipart(key,fileName,contentType,file));return this;
    }
    public IMultipartBuild put(String key, String fileName, String contentType,byte[] file){
        multiparts.add(new ByteArrayMultipart(key,fileName,contentType,file));return this;
    }
    /**
     * Here the middle string is passed on as a content type, while the String plus InputStream
     * overload below passes it on as a file name.
     */
    public IMultipartBuild put(String key, String contentType,byte[] file){
        multiparts.add(new ByteArrayMultipart(key,contentType,file));return this;
    }
    public IMultipartBuild put(String key, String fileName, InputStream in){
        multiparts.add(new StreamMultipart(key,fileName,in));return this;
    }
    public IMultipartBuild put(String key, String fileName, String contentType, InputStream in){
        multiparts.add(new StreamMultipart(key,fileName,contentType,in));return this;
    }
    /**
     * Adds the given part as it is, with no checks; ArrayList also stores a null part.
     */
    public IMultipartBuild put(Multipart multipart){
        multiparts.add(multipart);return this;
    }

}
