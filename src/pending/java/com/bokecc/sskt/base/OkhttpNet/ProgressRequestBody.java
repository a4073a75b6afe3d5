package com.bokecc.sskt.base.OkhttpNet;

import android.support.annotation.NonNull;

import java.io.IOException;

import x.z_2;

import y.e;
import y.f;
import y.i;
import y.o_2;
import y.u_2;

/**
 * The RequestBody with progress
 * 1.Override the sink method
 * 2.Override the contentLength method
 */
public class ProgressRequestBody extends z_2 {

    public final z_2 delegate;
    /**
     * Replaced on every writeTo call.
     */
    public f bufferedSink;

    // Listen to the progress
    public final ProgressListener progressListener;

    public ProgressRequestBody(z_2 delegate, ProgressListener progressListener) {
        this.delegate = delegate;
        this.progressListener = progressListener;
    }

    /**
     * Returns -1 when the delegate throws IOException, so callers see an unknown length rather
     * than an error.
     */
    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            return  -1;
        }
    }

    @Override
    public x.u_2 contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(@NonNull f sink) {

        // Override sink
        bufferedSink = o_2.a(sink(sink));

        // The delegate writes through the counting wrapper, so every byte it emits passes the
        // listener.
        delegate.writeTo(bufferedSink);

        // Must call flush
        bufferedSink.flush();
    }

    private u_2 sink(final u_2 originalSink) {
        // Override sink method
        return new i(originalSink) {

            // Add the size of the write
            public long bytesWritten = 0L;
            public boolean firstWrite = true;
            @Override
            public void b(@NonNull e source, long byteCount) {
                a.b(source, byteCount);

                bytesWritten += byteCount;

                // if the contentLength is -1
                //  Unknown content length
                long totalLength = -1;

                // The first write only reports the start, with -1 for an unknown length, and
                // returns without a change report.
                if (firstWrite) {
                    progressListener.onProgressStart(contentLength()>=0 ? contentLength() : -1);
                    firstWrite = false;
                    return;
                }

                //  Whether complete
                if (contentLength()>0 && bytesWritten == contentLength()) {
                    progressListener.onProgressFinish();
                    return;
                }

                // If the contentLength is less than 0, report -1 as total, otherwise report contentLength
                if (contentLength()<0) {
                    progressListener.onProgressChanged(bytesWritten, totalLength);
                }else {
                    progressListener.onProgressChanged(bytesWritten, contentLength());
                }
            }
        };
    }
}
