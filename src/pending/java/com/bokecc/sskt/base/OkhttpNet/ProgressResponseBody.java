package com.bokecc.sskt.base.OkhttpNet;

import android.support.annotation.NonNull;

import x.b0_2;
import x.u_2;

import y.e;
import y.g;
import y.j;
import y.o_2;
import y.v_2;

/**
 * The ProgressResponseBody  with progress
 * 1.Override the source method
 */
public class ProgressResponseBody extends b0_2 {

    public final b0_2 delegate;
    public g bufferedSource;
    // Listen to progress
    public final ProgressListener progressListener;

    public ProgressResponseBody(b0_2 delegate, ProgressListener progressListener) {
        this.delegate = delegate;
        this.progressListener = progressListener;
    }
    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public u_2 contentType() {
        return delegate.contentType();
    }

    @Override
    public g source() {
        // Built once and cached, so repeated source() calls share one counting stream and one
        // running total.
        if (bufferedSource == null) {
            bufferedSource = o_2.a(source(delegate.source()));
        }
        return bufferedSource;
    }

    private v_2 source(v_2 source) {
        return new j(source) {

            public long totalBytesRead = 0L;

            public boolean firstRead = true;

            @Override
            public long c(@NonNull e sink, long byteCount) {
                long byteRead = a.c(sink,byteCount);

                // Fires on the first read only, before that read's bytes are counted.
                if (totalBytesRead==0 && firstRead) {
                    progressListener.onProgressStart(contentLength()<0 ? -1 : contentLength());
                    firstRead = false;
                }

                // A read returning -1 marks the end of the body.
                if (byteRead==-1) {
                    //  Read complete
                    progressListener.onProgressFinish();
                }else {
                    // With an unknown length only this read's byte count is reported and
                    // totalBytesRead is not advanced.
                    if (contentLength()<0) {
                        progressListener.onProgressChanged(byteRead, -1);
                    }else {
                        totalBytesRead += byteRead;
                        progressListener.onProgressChanged(totalBytesRead, contentLength());
                    }
                }
                return byteRead;
            }
        };
    }
}
