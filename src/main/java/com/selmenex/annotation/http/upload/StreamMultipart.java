/*
 * Turns an InputStream into upload bytes: createBytes reads it through readAll on the first call
 * and keeps the result in the inherited bytes field. readAll is also how FileMultipart reads a
 * file.
 */
package com.selmenex.annotation.http.upload;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file part read from a stream. The stream is read to its end once, then closed; its bytes are
 * kept for the later calls.
 */
public class StreamMultipart extends MultipartImp<InputStream> {

    public StreamMultipart(String key, InputStream body) {
        super(key, body);
    }

    public StreamMultipart(String key, String fileName, InputStream body) {
        super(key, fileName, null, body);
    }

    public StreamMultipart(String key, String fileName, String contentType, InputStream body) {
        super(key, fileName, contentType, body);
    }

    @Override
    public byte[] createBytes() {
        // If reading throws, bytes stays null and null is returned; a later call reads again from
        // the stream that readAll has already closed.
        if (bytes == null) {
            try {
                bytes = readAll(body);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    /**
     * Copies in 4096-byte chunks until read returns -1. The finally block closes the stream even
     * when read throws, and the exception still reaches the caller.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
