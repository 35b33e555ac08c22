/*
 * Downloads one file over HTTP on its own thread and reports back through a Handler: a caller sets
 * url and listener, then starts the thread; run streams the response into saveDir under the shared
 * apkFileName and posts message codes that the handler turns into DownLoadListener calls.
 * Progress, success and failure are delivered on the thread whose Looper the handler was bound to
 * at construction. Setting cancelled stops the copy loop after the current chunk.
 */
package com.basic.framework.Util;

import android.os.Handler;
import android.os.Message;

import com.basic.framework.base.BasicApplication;
import com.basic.framework.filemanager.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * description :软件升级下载管理类
 * 功能：针对文件做下载的管理
 */
public class DownLoadManager extends Thread {

    public static String downloadDir = "download";

    /**一些配置信息*/
    public static String apkFileName;            //存储的 本地的文件名
    public DownLoadListener listener;      //下载文件后，返回回去的 listener，用于回调
    public String url;                     //需要下载的链接
    /**过程信息*/
    public long downloadedBytes;           //已经下载了 多少
    public long totalBytes;                //总大小
    /**操作流*/
    public File apkFile;                   //下载完成后保存到本地的文件
    public boolean cancelled;              //用户是否取消下载
    public InputStream inputStream;        //输入流
    public FileOutputStream outputStream;  //输出流

    /**
     * Created with no Looper argument, so it binds to the thread that constructs this object,
     * which therefore needs a Looper. Codes: 1 progress, 2 success, while 3 and 4 report errors
     * with different messages.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // totalBytes is positive whenever this runs, since run copies only after that
                    // check; e.g. 512000 of 2048000 bytes gives 25. One message is posted per
                    // chunk, so the listener may see the same percentage many times.
                    int currentProgress = (int) (downloadedBytes * 100 / totalBytes);
                    if(listener != null){
                        listener.onProgress(currentProgress);
                    }
                    break;
                case 2:
                    if(listener != null && apkFile != null){
                        listener.onSuccess(apkFile.getAbsolutePath(),apkFile);
                    }
                    break;
                case 3:
                    if(listener != null){
                        listener.onError("获取文件信息失败");
                    }
                    break;
                case 4:
                    if(listener != null){
                        listener.onError("下载链接不合法");
                    }
                    break;
            }
        }
    };

    /**
     * Computed when the object is built, so BasicApplication.getContext() must already be
     * available at that point.
     */
    public String saveDir = FileUtils.getExternalFilesPath(BasicApplication.getContext(), DownLoadManager.downloadDir);                 //下载到 磁盘的哪里

    public DownLoadManager(){
        // apkFileName is static, so this resets the name shared by every instance each time one is
        // constructed.
        apkFileName = "app_release.apk";
    }

    @Override
    public void run() {
        super.run();
        try {
            //下载文件
            URL url = new URL(this.url);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            inputStream = connection.getInputStream();          //获取输入流
            totalBytes = connection.getContentLength();         //返回服务器返回的数据的总长度
            int responseCode = connection.getResponseCode();    //网络返回状态的 返回码
            // getContentLength returns -1 when the length is unknown, so a response without a
            // usable length fails with code 3, just like a non-200 status.
            if (totalBytes <= 0 || responseCode != 200) {
                handler.sendEmptyMessage(3);
            }else{
                new File(saveDir).mkdirs();
                apkFile = new File(saveDir, apkFileName);
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                apkFile.createNewFile();
                outputStream = new FileOutputStream(apkFile);      //输出流
                byte[] buffer = new byte[1024];
                int length = 0;
                // The read happens before cancelled is tested, so after a cancel one more chunk is
                // read and then dropped without being written.
                while ((length = inputStream.read(buffer)) != -1 && !cancelled) {
                    outputStream.write(buffer, 0, length);
                    downloadedBytes += length;
                    handler.sendEmptyMessage(1);
                }
                // On cancel the partial file is deleted and no message is sent, so the listener
                // hears nothing.
                if (!cancelled) {
                    handler.sendEmptyMessage(2);
                } else {
                    //若有下载文件，删除之
                    apkFile.delete();
                }
            }
        } catch (Exception e) {
            // An exception anywhere above, including getInputStream failing on an HTTP error
            // status, reports code 3.
            handler.sendEmptyMessage(3);
            e.printStackTrace();
        }finally {
            /*销毁输入流输出流*/
            try {
                if(inputStream!=null)
                    inputStream.close();
                if(outputStream!=null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
