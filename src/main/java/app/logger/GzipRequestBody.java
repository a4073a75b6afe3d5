/*
 * Wraps another request body and gzip-compresses its bytes while they are written;
 * LogManager.GzipRequestInterceptor puts it on requests. The interceptor argument is not stored.
 */
package app.logger;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.RealBufferedSink;

public class GzipRequestBody extends RequestBody {
    public final RequestBody delegate;

    public GzipRequestBody(LogManager.GzipRequestInterceptor gzipRequestInterceptor, RequestBody
            body) {
        delegate = body;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        // The compressed size is unknown before writing, so -1 makes OkHttp stream the body
        // without a fixed Content-Length.
        return -1L;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        GzipSink gzip = new GzipSink(sink);
        RealBufferedSink buffer = new RealBufferedSink(gzip);
        delegate.writeTo(buffer);
        // Closing the buffered gzip sink flushes the remaining compressed bytes and writes the
        // gzip trailer.
        buffer.close();
    }
}
