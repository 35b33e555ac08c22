/*
 * Sends HTTP requests through Volley for RequestImp. createRequest and upload each resolve the
 * method, URL and params through RequestHandler, wrap them in a request subclass with success and
 * error listeners, set a retry policy and enqueue it on this instance's single queue.
 * BaseStringRequest lets the shared data factory supply the body, cache key, headers and parsed
 * response, and falls back to Volley's defaults when the factory gives nothing.
 * UploadStringRequest writes its own multipart/form-data body, while UploadByteArrayOutputStream
 * copies file bytes in 2048-byte chunks and reports per-file and overall progress.
 */
package com.selmenex.annotation.http.requst;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.factory.IVolleyDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.upload.Multipart;
import com.selmenex.annotation.http.util.HttpLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

/**
 * @Description: 用Volley做网路库 实现的类
 */
public class VolleyReuqstImp extends RequestImp {

    /**
     * table of characters that can be used for the multipart boundary
     */
    public static final char[] MULTIPART_CHARS =
            "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * Encodes the text-part values and the file-part Content-Disposition line in upload bodies;
     * the other multipart header lines use the platform default charset. BaseStringRequest's
     * fallback body uses Volley's getParamsEncoding(), not this field.
     */
    public String paramsEncoding = "utf-8";

    public VolleyReuqstImp(IVolleyDataFactory iVolleyDataFactory, String freamworkType, Context context) {
        super(iVolleyDataFactory,freamworkType);
        // The queue is built once per instance, and every request from createRequest and upload is
        // added to it.
        mQueue = Volley.newRequestQueue(context);
    }

    public final RequestQueue mQueue;


    @Override
    public <T> void createRequest(IRequestEntity iRequestEntity,Map<String, String> params, final IHttpDataCallback<T> iHttpDataCallback) {
        // RequestHandler turns the entity and caller params into the final method type, URL and
        // params, so both request paths send the same resolved values.
        RequestHandler handler= new RequestHandler(iRequestEntity,params).invoke();

        final int type=handler.getType();
        final String url = handler.getUrl();
        final Map<String, String> finalParams =handler.getParams();

        BaseStringRequest baseStringRequest=new BaseStringRequest(type, url,new SccusessListener(iRequestEntity,url, iHttpDataCallback)
                ,new ErrorListener(iRequestEntity,url, iHttpDataCallback),finalParams,iRequestEntity);
        // The timeout is in milliseconds with one retry and backoff 1.0; with connectTimeout 10
        // the first attempt waits 10000 ms, and Volley adds timeout times backoff, so the retry
        // waits 20000 ms.
        baseStringRequest.setRetryPolicy(new DefaultRetryPolicy(iRequestEntity.connectTimeout()*1000, 1, 1.0f));
        mQueue.add(baseStringRequest);
    }

    /**
     * Carries the entity, URL and callback into Volley's string listener so the shared
     * handleResponse can route the body back to the caller.
     */
    class SccusessListener  implements Response.Listener<String> {

        public final IRequestEntity iRequestEntity;
        public final String url;
        public final IHttpDataCallback iHttpDataCallback;

        public SccusessListener(IRequestEntity iRequestEntity, String url, IHttpDataCallback iHttpDataCallback) {
            this.iRequestEntity = iRequestEntity;
            this.url = url;
            this.iHttpDataCallback = iHttpDataCallback;
        }

        @Override
        public void onResponse(final String response) {
            handleResponse(iRequestEntity, url, iHttpDataCallback, response);
        }
    }

    /**
     * Turns a Volley error into one text message and hands it to onFailure with the same entity,
     * URL and callback as the success path.
     */
    class ErrorListener implements Response.ErrorListener {

        public final IRequestEntity iRequestEntity;
        public final String url;
        public final IHttpDataCallback iHttpDataCallback;

        public ErrorListener(IRequestEntity iRequestEntity, String url, IHttpDataCallback iHttpDataCallback) {
            this.iRequestEntity = iRequestEntity;
            this.url = url;
            this.iHttpDataCallback = iHttpDataCallback;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            try {
                String msg = "-->NetWork VolleyError Message " + error.getMessage();
                // Status code and headers exist only when the server answered; on a timeout or a
                // connection failure networkResponse is null and only the error message is sent.
                if (error.networkResponse != null) {
                    msg = msg + "\r\n statusCode " + error.networkResponse.statusCode + "\r\n headers" + error.networkResponse.headers;
                }
                onFailure(iRequestEntity, url, msg, iHttpDataCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public <T> void upload(IRequestEntity iRequestEntity, ArrayList<Multipart> multiparts,Map<String, String> params,
                                      final IUploadCallback<T> iUploadCallback) {
        RequestHandler handler= new RequestHandler(iRequestEntity,params).invoke();

        final int type=handler.getType();
        final String url = handler.getUrl();
        final Map<String, String> finalParams =handler.getParams();
        // Both listeners take the upload callback, so completion and failure go through the same
        // handleResponse and onFailure as createRequest, while progress goes to the stream built
        // in getBody.
        UploadStringRequest uploadStringRequest=new UploadStringRequest(type, url,new SccusessListener(iRequestEntity,url, iUploadCallback)
                ,new ErrorListener(iRequestEntity,url, iUploadCallback),finalParams,iRequestEntity,multiparts,iUploadCallback);
        uploadStringRequest.setRetryPolicy(new DefaultRetryPolicy(iRequestEntity.connectTimeout()*1000, 1, 1.0f));
        mQueue.add(uploadStringRequest);
    }

    class UploadStringRequest extends BaseStringRequest {

        public final ArrayList<Multipart> multipartParams;
        public final IUploadCallback iUploadCallback;

        public UploadStringRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener,
                                   Map<String, String> params,IRequestEntity iRequestEntity, ArrayList<Multipart> multipartParams,IUploadCallback iUploadCallback) {
            super(method, url, listener, errorListener,params,iRequestEntity);
            // A null part list becomes empty, so getBody and the part count given to the progress
            // stream never see null.
            this.multipartParams=multipartParams==null?new ArrayList<Multipart>():multipartParams;
            this.iUploadCallback=iUploadCallback;
            init();
        }

        /**
         * Sets the inherited boundary once per request: "----" plus 15 random picks from
         * MULTIPART_CHARS, 19 characters in all. It runs in the constructor, so the boundary
         * exists before Volley asks for the body or its content type.
         */
        private void init() {
            /**
             * boundary 在一块的接头处
             */
            StringBuffer buf = new StringBuffer("----");
            Random rand = new Random();
            for (int i = 0; i < 15; i++) {
                buf.append(MULTIPART_CHARS[rand.nextInt(MULTIPART_CHARS.length)]);
            }
            super.boundary=buf.toString();
        }

        /**
         * Writes one text part: the boundary line, a Content-Disposition naming the field, a blank
         * line, the value and a closing CRLF. A null value throws at the value write, and getBody
         * turns that into a RuntimeException.
         */
        private void writeStringParams(ByteArrayOutputStream out, String key, String value) throws IOException {
            out.write(("--" + super.boundary + "\r\n").getBytes());
            out.write(("Content-Disposition: form-data; name=\"" + key + "\"\r\n").getBytes());
            out.write(("\r\n").getBytes());
            out.write(value.getBytes(paramsEncoding));
            out.write("\r\n".getBytes());
        }

        @Override
        public byte[] getBody() {
            try {
                // Each call builds a new stream with the expected total file bytes, one counter
                // slot per part and the entity code, so the progress counts start at zero each
                // time the body is built.
                UploadByteArrayOutputStream out = new UploadByteArrayOutputStream(getByteCount(multipartParams),iUploadCallback,multipartParams.size(),super.iRequestEntity.code());
                // The resolved request params go out first as ordinary form fields, ahead of any
                // Multipart entries.
                if (super.finalParams != null) {
                    for (String key :super. finalParams.keySet()) {
                        writeStringParams(out, key, super.finalParams.get(key));
                    }
                }

                /**
                 * 写String
                 */
                if (multipartParams != null) {
                    /**
                     * 先写String
                     */
                    for (Multipart multipart : multipartParams) {
                        // Only non-file parts whose body is a String are written in this pass; a
                        // non-file part with any other body type is left out of the request.
                        if (!multipart.isFile()&& multipart.getBody() instanceof String) {
                            writeStringParams(out, multipart.getKey(), (String) multipart.getBody());
                        }
                    }
                    /**
                     * 在写Flie
                     */
                    int index=0;
                    // Files come after all text fields. index counts every part, file or not, so
                    // writeArray[index] lines up with the part's position in the list and the
                    // slots of text parts stay 0.
                    for (Multipart multipart : multipartParams) {
                        if (multipart.isFile()){
                            String uploadName =multipart.getFileName();
                            String formName =multipart.getKey();
                            out.write(("--" + super.boundary + "\r\n").getBytes());
                            out.write(("Content-Disposition: form-data; name=\"" + formName + "\"; filename=\"" + uploadName + "\"\r\n").getBytes(paramsEncoding));
                            out.write(("Content-Type: " + multipart.getContentType() + "\r\n").getBytes());
                            out.write(("Content-Transfer-Encoding: binary\r\n").getBytes());
                            out.write("\r\n".getBytes());
                            // The file bytes go through the stream's own chunked writer rather
                            // than a single write, so progress is reported while the body is
                            // assembled.
                            out.writeFileBinary(multipart,index);
                            out.write("\r\n".getBytes());
                        }
                        index++;
                    }

                }

                // The closing delimiter is the boundary with a trailing "--"; without it the
                // server cannot find where the last part ends.
                out.write(("--" + super.boundary + "--\r\n").getBytes());
                out.write("\r\n".getBytes());
                byte[] result = out.toByteArray();
                out.close();
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                // Volley's dispatcher hands this to the ErrorListener, so the upload is not sent.
                throw new RuntimeException(e);
            }
        }

        @Override
        public String getBodyContentType() {
            // Must match the boundary set in init, which is the one getBody writes between parts.
            return "multipart/form-data; boundary=" + super.boundary;
        }

        @Override
        public Map<String, String> getParams() throws AuthFailureError {
            // Returns Volley's base getParams instead of finalParams; the params reach the server
            // only as the text parts that getBody writes.
            return super.getSuperParams();
        }
    }


    /**
     * Volley calls these overrides while sending and parsing. Each one asks the data factory first
     * and uses StringRequest's behaviour when the factory returns null, or an empty cache key.
     */
    class BaseStringRequest extends StringRequest {
        public final Map<String, String> finalParams;
        public final  IRequestEntity iRequestEntity;
        /**
         * Stays null in this class; only UploadStringRequest sets it and reads it.
         */
        public String boundary;
        /**
         * Set by each getBody call and read by getBodyContentType, so the content type follows
         * whichever body was actually built.
         */
        public boolean factoryBody;

        public BaseStringRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener,
                                 Map<String, String> finalParams,IRequestEntity iRequestEntity) {
            super(method, url, listener, errorListener);
            this.finalParams = finalParams;
            this.iRequestEntity=iRequestEntity;
        }


        @Override
        public byte[] getBody() throws AuthFailureError {
            // The factory gets the request, its params, the encoding and the entity; a null result
            // means Volley's default URL-encoded form body built from getParams().
            byte[] body=((IVolleyDataFactory) mIDataFactory).getBody(this,getParams(),getParamsEncoding(), iRequestEntity);
            factoryBody=body!=null;
            return body==null?super.getBody():body;
        }


        @Override
        public String getCacheKey() {
            String key=((IVolleyDataFactory) mIDataFactory).getCacheKey(this,iRequestEntity,finalParams);
            // A null or empty factory key keeps Volley's own cache key for this request.
            return TextUtils.isEmpty(key)?super.getCacheKey():key;
        }


        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            try {
                // If createHead throws, the exception is printed and Volley's default headers are
                // sent instead.
                return mIDataFactory.createHead(iRequestEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.getHeaders();
        }

        @Override
        public Map<String, String> getParams() throws AuthFailureError {
            // finalParams is the map resolved by RequestHandler, so it feeds both the default form
            // body and the factory's getBody call.
            return finalParams;
        }

        /**
         * Exposes StringRequest's own getParams so UploadStringRequest can reach it past the
         * override just above.
         */
        public Map<String, String> getSuperParams() throws AuthFailureError {
            return super.getParams();
        }



        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            Response<String> parsed=((IVolleyDataFactory) mIDataFactory).parseNetworkResponse(response,iRequestEntity);
            // A null parse from the factory falls back to StringRequest, which decodes the body
            // with the charset named in the response headers.
            return parsed==null?super.parseNetworkResponse(response):parsed;
        }

        /**
         * Read after getBody: the factory's body is JSON, the default body keeps StringRequest's
         * form type.
         */
        @Override
        public String getBodyContentType() {
            return factoryBody?"application/json":super.getBodyContentType();
        }

    }


    /**
     * Buffers the whole multipart body in memory and tracks how many file bytes have been written
     * for each part, giving one progress value per file and one for the request.
     */
    class UploadByteArrayOutputStream extends ByteArrayOutputStream {

        /**
         * Expected total file bytes from getByteCount; it is the denominator of the overall
         * percentage.
         */
        public final long byteCount;
        public final long[] writeArray;
        public final int byteSize=2048;
        public final IUploadCallback iUploadCallback;
        public final int code;

        public UploadByteArrayOutputStream(long byteCount, IUploadCallback iUploadCallback, int length, int code) {
            this.byteCount = byteCount;
            this.iUploadCallback = iUploadCallback;
            this.writeArray=new long[length];
            this.code=code;
        }

        /**
         * Example: a 5000-byte file is written as 2048, 2048 and 904 bytes, so writeCount goes
         * 2048, 4096, 5000 and the file's percent goes 40, 81, 100, with done true only on the
         * last chunk. An empty file skips the loop and reports no progress.
         */
        public void writeFileBinary(final Multipart multipart,final int index) {
            byte[] bytes = multipart.createBytes();
            final int length = bytes.length;
            int rema = length;
            HttpLog.i("writeFileBinary","0%   rema:"+rema);
            int offset = 0;
            while (rema > 0) {
                final int chunk = Math.min(rema, byteSize);
                // 写入缓存
                write(bytes, offset, chunk);
                offset += chunk;
                rema -= chunk;

                final boolean done;
                //已读数
                final long writeCount = (bytes.length - rema);
                final long writePercent = writeCount * 100 / bytes.length;
                if (rema <= 0) {
                    done=true;
                }else{
                    done=false;
                }
                HttpLog.i("writeFileBinary", writePercent + "%" + "   rema:" + writeCount+"  done:"+done);
                // When checkThread() holds, the callback runs right here; otherwise it is posted
                // to mUiHandler. The final copies of the percentage and flag keep the posted
                // Runnable from seeing later values.
                if (checkThread()) {
                    try {
                        multipart.progress(writePercent,done);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                multipart.progress(writePercent,done);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }







                //上传列表
                writeArray[index]=writeCount;
                // The sum counts every slot, so earlier finished files stay in the total. Example:
                // files of 5000 and 3000 bytes with byteCount 8000 reach 62% once the first is
                // done, 88% after the second file's first chunk, and then 100%.
                long addWrite=0;
                for (long aWriteArray : writeArray) {
                    addWrite = addWrite + aWriteArray;
                }

                final long totalWritePercent = addWrite * 100 / byteCount;
                final boolean writeDone;
                // writeDone depends on the summed counts reaching byteCount, so it turns true only
                // if getByteCount matches the bytes that createBytes yields.
                if (totalWritePercent>=100) {
                    writeDone=true;
                }else{
                    writeDone=false;
                }
                HttpLog.i("writeFile_total", totalWritePercent + "%" + "   writeCount:" + addWrite + "  byteCount:" + byteCount + "  writeDone:" + writeDone);

                if (checkThread()) {
                    try {
                        iUploadCallback.progress(code, totalWritePercent, writeDone);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                iUploadCallback.progress(code, totalWritePercent, writeDone);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }


}
