package com.selmenex.annotation.http.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * A file part read from disk; without a file name the file's own name is sent.
 */
public class FileMultipart extends MultipartImp<File> {

    public FileMultipart(String key, File body) {
        super(key, body.getName(), null, body);
    }

    public FileMultipart(String key, String fileName, File body) {
        super(key, fileName, null, body);
    }

    public FileMultipart(String key, String fileName, String contentType, File body) {
        super(key, fileName, contentType, body);
    }

    @Override
    public byte[] createBytes() {
        try {
            return StreamMultipart.readAll(new FileInputStream(body));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
