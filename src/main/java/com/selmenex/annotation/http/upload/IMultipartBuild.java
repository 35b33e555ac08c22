/*
 * Collects upload parts through put overloads for files, byte arrays, streams and plain text
 * values, each with an optional file name and content type. list hands back what was collected for
 * the request to send.
 */
package com.selmenex.annotation.http.upload;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Upload parts collected in order; every put returns the build so calls can be chained.
 */
public interface IMultipartBuild {

    ArrayList<Multipart> list();

    IMultipartBuild put(String key, File file);

    IMultipartBuild put(String key, byte[] file);

    IMultipartBuild put(String key, String value);

    IMultipartBuild put(String key, InputStream in);

    IMultipartBuild put(String key, String fileName, File file);

    IMultipartBuild put(String key, String fileName, String contentType, File file);

    IMultipartBuild put(String key, String fileName, String contentType, byte[] file);

    /**
     * With three arguments the middle String means different things: a content type here for
     * bytes, but a file name for a File or an InputStream.
     */
    IMultipartBuild put(String key, String contentType, byte[] file);

    IMultipartBuild put(String key, String fileName, InputStream in);

    IMultipartBuild put(String key, String fileName, String contentType, InputStream in);

    IMultipartBuild put(Multipart multipart);
}
