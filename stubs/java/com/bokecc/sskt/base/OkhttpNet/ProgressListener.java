// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.OkhttpNet;

/**
 * Progress of a request or response body: start with the total length (-1 when unknown), each
 * step with the bytes done so far, then finish.
 */
public interface ProgressListener {

    void onProgressStart(long totalBytes);

    void onProgressChanged(long currentBytes, long totalBytes);

    void onProgressFinish();
}
