/*
 * Sends requests with OkHttp. For each call, RequestHandler resolves the URL and parameters, and
 * the request is built so that it never answers from the cache. Headers come from the data
 * factory, and the request is enqueued on a new client that uses the entity's timeouts. A POST
 * body is the parameter map as JSON. An upload is a multipart form whose file parts stream in
 * chunks of uploadSingleSize bytes, reporting progress for each part and for the whole upload.
 * OkHttpCallback passes results and I/O failures back to RequestImp's handleResponse and
 * onFailure.
 */
package com.selmenex.annotation.http.requst;

import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.factory.IDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpCallback;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.upload.Multipart;
import com.selmenex.annotation.network.config.MethodType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONObject;

/**
 * @Describe okHttp 请求网络 实现类
 */

public class OkHttpRequestImp extends RequestImp {
    public static final int TIME_OUT = 60;
    /**
     * Media type of every POST body built by createRequest.
     */
    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");
    public static OkHttpClient okHttpClient;
    /**
     * Maximum bytes read from a file part per write step, and each step reports progress; a
     * 5000-byte file goes out as 2048, 2048 and 904 bytes, giving three reports.
     */
    public int uploadSingleSize = 2048;

    public OkHttpRequestImp(IDataFactory mIDataFactory, String freamworkType) {
        super(mIDataFactory, freamworkType);
    }

    /**
     * Replaces the builder's headers with the factory's map; a null map, or one Headers.of
     * rejects, is logged and the builder is returned unchanged.
     */
    private Request.Builder addHead(IRequestEntity iRequestEntity, Request.Builder builder) {
        try {
            Map<String, String> headMap = mIDataFactory.createHead(iRequestEntity);
            if (headMap != null) {
                builder = builder.headers(Headers.of(headMap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    /**
     * FORCE_NETWORK makes OkHttp skip any cached response and always go to the server.
     */
    private Request.Builder getBuilder(String url) {
        return new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK);
    }

    /**
     * Turns a Map, a JSONObject or JSON text into a JSON string; any other type, null, or text
     * that fails to parse as a JSON object yields an empty string.
     */
    private String getRequestBody(Object o) {
        try {
            if (o instanceof Map) {
                return new JSONObject((Map<?, ?>) o).toString();
            } else if (o instanceof JSONObject) {
                return o.toString();
            } else if (o instanceof String) {
                return new JSONObject((String) o).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public <T> void createRequest(IRequestEntity iRequestEntity, Map<String, String> params, IHttpDataCallback<T> iHttpDataCallback) {
        // invoke() must run before the getters: it signs the parameters and builds the final URL,
        // with GET parameters already in the query.
        RequestHandler handler = new RequestHandler(iRequestEntity, params).invoke();
        String finalUrl = handler.getUrl();
        Map<String, String> finalParams = handler.getParams();
        Request.Builder builder = getBuilder(finalUrl);
        // Only POST gets a JSON body; for other method types no method is set, so the builder
        // keeps its default.
        if (iRequestEntity.requestType() == MethodType.POST) {
            RequestBody formBody = RequestBody.create(JSON, getRequestBody(finalParams));
            if (formBody != null) {
                builder = builder.post(formBody);
            }
        }
        Request request = addHead(iRequestEntity, builder).build();
        // A new client is built for every request so each one can use its own entity's timeouts.
        OkHttpClient client = getOkHttpClient(iRequestEntity);
        // OkHttp calls back on its own thread, so handleResponse runs the parsing directly there
        // rather than posting it.
        client.newCall(request).enqueue(new OkHttpCallback(iRequestEntity, finalUrl, iHttpDataCallback));
    }

    /**
     * Timeouts are read from the entity in seconds; OkHttp treats a value of zero as no timeout.
     */
    public OkHttpClient getOkHttpClient(IRequestEntity iRequestEntity) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(iRequestEntity.connectTimeout(), TimeUnit.SECONDS)
                .writeTimeout(iRequestEntity.writeTimeout(), TimeUnit.SECONDS)
                .readTimeout(iRequestEntity.readTimeout(), TimeUnit.SECONDS);
        return builder.build();
    }

    @Override
    public <T> void upload(final IRequestEntity iRequestEntity, final ArrayList<Multipart> multiparts, Map<String, String> params, final IUploadCallback<T> callback) {
        RequestHandler handler = new RequestHandler(iRequestEntity, params).invoke();
        String url = handler.getUrl();
        Map<String, String> requestParams = handler.getParams();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Signed text parameters go in first as plain form fields, ahead of the multipart entries.
        if (requestParams != null) {
            for (String key : requestParams.keySet()) {
                builder.addFormDataPart(key, requestParams.get(key));
            }
        }
        if (multiparts != null) {
            // Sum of the file parts' declared lengths, the denominator for overall progress.
            final long uploadCount=getByteCount(multiparts);
            int index = 0;
            // One slot per multipart, indexed by list position; slots for non-file parts stay 0
            // and add nothing to the total.
            final long[] writeArray = new long[multiparts.size()];
            for (final Multipart multipart : multiparts) {
                if (multipart.isFile()) {
                    // Fixed copy of this part's slot index for the listener, since index keeps
                    // changing.
                    final int arrayIndex=index;
                    final MediaType myMediaType = MediaType.parse(multipart.getContentType());
                    byte[] bytes = multipart.createBytes();
                    // A part that cannot be read, such as a missing file, fails the upload here,
                    // not with a NullPointerException on OkHttp's thread.
                    if (bytes == null) {
                        onFailure(iRequestEntity, url, "multipart " + multipart.getKey() + " could not be read", callback);
                        return;
                    }
                    // Called after each chunk is written, with the part's length and the bytes
                    // still left.
                    RequestBody fileBody = getRequestBody(myMediaType, bytes,new ProgressListener() {
                        @Override
                        public void onProgress(final long total,final Long remaining,final boolean done) {
                            // Holding the lock on writeArray keeps this part's slot update and the
                            // summing pass together, so the total is never read mid-update.
                            synchronized (writeArray){
                                try{
                                    // Per-part percentage, floored: with total 5000 and remaining
                                    // 2952, offset is 2048 and percent is 40.
                                    final long offset = total - remaining;
                                    final long percent = (offset * 100)/total;
                                    writeArray[arrayIndex]=offset;
                                    long totalPercent=0;
                                    for(long written : writeArray){
                                        totalPercent += written;
                                    }
                                    // Overall percentage over all parts: files of 5000 and 3000
                                    // bytes give uploadCount 8000, and with only the first
                                    // finished the result is 62; uploadDone turns true at 100.
                                    totalPercent = (totalPercent * 100)/uploadCount;
                                    final boolean uploadDone=totalPercent >= 100;
                                    // Progress is reported straight away on the main thread and
                                    // otherwise posted to it; in the posted form, each listener
                                    // call has its own try, so one that throws does not stop the
                                    // other.
                                    if(checkThread()){
                                        multipart.progress(percent, done);
                                        if (callback != null) {
                                            callback.progress(iRequestEntity.code(), totalPercent, uploadDone);
                                        }
                                    }else{
                                        // Copy of totalPercent that the posted Runnable can
                                        // capture.
                                        final long finalPercent = totalPercent;
                                        mUiHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    multipart.progress(percent, done);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                if (callback != null) {
                                                    try {
                                                        callback.progress(iRequestEntity.code(), finalPercent, uploadDone);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    // The part header carries the form field name from the multipart key and the
                    // file name.
                    builder.addPart(Headers.of(
                            "Content-Disposition",
                            "form-data; name=\"" + multipart.getKey() + "\"; filename=\"" + multipart.getFileName() + "\""),
                            fileBody);
                } else {
                    // A non-file part is sent only if its body is a String; any other body is left
                    // out of the form.
                    if (multipart.getBody() instanceof String) {//为字符串时用添加字符串的方式
                        builder.addFormDataPart(multipart.getKey(), (String) multipart.getBody());
                    }
                }
                // index advances for every part, file or not, so slots line up with list
                // positions.
                index++;
            }
        }
        MultipartBody multipartBody = builder.build();
        // Uploads always go as POST with the factory's headers.
        Request.Builder requestBuilder = addHead(iRequestEntity, getBuilder(url)).post(multipartBody);
        OkHttpClient client = getOkHttpClient(iRequestEntity);
        client.newCall(requestBuilder.build()).enqueue(new OkHttpCallback(iRequestEntity, url, callback));
    }
    /**
     * Request body that streams a byte array in chunks and reports progress after each one;
     * contentLength is the array length.
     */
    private RequestBody getRequestBody( final MediaType contentType,final byte[] file,final ProgressListener listener){
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return file.length;
            }

            @Override
            public void writeTo(BufferedSink sink) {
                ByteArrayInputStream in = new ByteArrayInputStream(file);
                try {
                    Source source = Okio.source(in);
                    Buffer buf = new Buffer();
                    Long remaining = contentLength();
                    while (true) {
                        // Moves up to uploadSingleSize bytes into buf; readCount is how many were
                        // actually moved.
                        long readCount = source.read(buf, uploadSingleSize);
                        // -1 marks the end of the array, so the loop ends once every byte has been
                        // written.
                        if (readCount == -1L) {
                            return;
                        }
                        sink.write(buf, readCount);
                        remaining = remaining - readCount;
                        // done becomes true on the chunk that brings remaining to zero.
                        listener.onProgress(contentLength(), remaining, remaining <= 0L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    try {
                        in.close();
                    } catch (Exception e) {
                    }
                }
            }
        };
    }



    /**
     * Bridges OkHttp's callback to RequestImp, keeping the entity, resolved URL and callback for
     * the request.
     */
    class OkHttpCallback implements Callback {
        public final IRequestEntity iRequestEntity;
        public final String finalUrl;
        public final IHttpCallback callback;

        public OkHttpCallback(IRequestEntity iRequestEntity, String finalUrl, IHttpCallback callback) {
            this.iRequestEntity = iRequestEntity;
            this.finalUrl = finalUrl;
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // The IOException's message is passed as the error text; anything thrown while
            // reporting is printed and dropped.
            try { OkHttpRequestImp.this.onFailure(iRequestEntity, finalUrl, e.getMessage(), callback);
            } catch (Exception e1) {e1.printStackTrace();
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Reads the whole body as a string on OkHttp's thread before handing it to the shared
            // parsing path.
            handleResponse(iRequestEntity, finalUrl, callback, response.body().string());
        }
    }
}
