/*
 * Receives a part's total size, bytes still left, and whether writing has finished.
 */
package com.selmenex.annotation.http.requst;

public interface ProgressListener {
    void onProgress(long total, Long remaining, boolean done);
}
