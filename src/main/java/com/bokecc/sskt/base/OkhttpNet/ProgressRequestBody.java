package com.bokecc.sskt.base.OkhttpNet;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * The RequestBody with progress
 * 1.Override the sink method
 * 2.Override the contentLength method
 */
public class ProgressRequestBody extends RequestBody {

    public final RequestBody delegate;
    /**
     * Replaced on every writeTo call.
     */
    public BufferedSink bufferedSink;

    // Listen to the progress
    public final ProgressListener progressListener;

    public ProgressRequestBody(RequestBody delegate, ProgressListener progressListener) {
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
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {

        // Override sink
        bufferedSink = Okio.buffer(sink(sink));

        // The delegate writes through the counting wrapper, so every byte it emits passes the
        // listener.
        delegate.writeTo(bufferedSink);

        // Must call flush
        bufferedSink.flush();
    }

    private Sink sink(final Sink originalSink) {
        // Override sink method
        return new ForwardingSink(originalSink) {

            // Add the size of the write
            public long bytesWritten = 0L;
            public boolean firstWrite = true;
            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                delegate().write(source, byteCount);

                bytesWritten += byteCount;

                // if the contentLength is -1
                //  Unknown content length
                long totalLength = -1;

                // The first write also reports the start, with -1 for an unknown length.
                if (firstWrite) {
                    progressListener.onProgressStart(contentLength()>=0 ? contentLength() : -1);
                    firstWrite = false;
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
