/*
 * Wraps an OkHttp response body so that reading it reports download progress to a
 * ProgressListener. source() builds a buffered source over a forwarding source, only once. That
 * source's read() passes each call to the delegate's source and then reports to the listener:
 * start on the first read, finish when the delegate returns -1, and the running byte total
 * otherwise. Length and media type come straight from the delegate, and a negative length is
 * reported as -1 for unknown.
 */
package com.bokecc.sskt.base.OkhttpNet;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * The ProgressResponseBody  with progress
 * 1.Override the source method
 */
public class ProgressResponseBody extends ResponseBody {

    public final ResponseBody delegate;
    public BufferedSource bufferedSource;
    // Listen to progress
    public final ProgressListener progressListener;

    public ProgressResponseBody(ResponseBody delegate, ProgressListener progressListener) {
        this.delegate = delegate;
        this.progressListener = progressListener;
    }
    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        // Caching keeps one wrapper and one running total. Wrapping again would restart the count
        // and report start a second time.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(delegate.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {

            public long totalBytesRead = 0L;

            public boolean firstRead = true;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long byteRead = delegate().read(sink,byteCount);

                // firstRead is cleared right after, so start is reported once, even if that first
                // read returns no data.
                if (totalBytesRead==0 && firstRead) {
                    progressListener.onProgressStart(contentLength()<0 ? -1 : contentLength());
                    firstRead = false;
                }

                // Okio returns -1 at end of stream, and finish is reported on each such read.
                if (byteRead==-1) {
                    //  Read complete
                    progressListener.onProgressFinish();
                }else {
                    // With an unknown length the bytes read so far are reported against -1.
                    totalBytesRead += byteRead;
                    if (contentLength()<0) {
                        progressListener.onProgressChanged(totalBytesRead, -1);
                    }else {
                        // For example, with contentLength 1000 and reads of 400 and then 600
                        // bytes, the listener gets (400, 1000) and then (1000, 1000). Finish comes
                        // on the next read, which returns -1.
                        progressListener.onProgressChanged(totalBytesRead, contentLength());
                    }
                }
                return byteRead;
            }
        };
    }
}
