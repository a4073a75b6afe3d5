package app.logger;

import x.u_2;
import x.z_2;

import y.f;
import y.l_2;
import y.q_2;

public class GzipRequestBody extends z_2 {
    public final z_2 delegate;

    public GzipRequestBody(LogManager.GzipRequestInterceptor gzipRequestInterceptor, z_2
            body) {
        delegate = body;
    }

    @Override
    public u_2 contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        // Compressed size is unknown beforehand, so -1 leaves the length unset.
        return -1L;
    }

    @Override
    public void writeTo(f sink) {
        // Closing the buffer is needed so the remaining compressed bytes reach the sink.
        l_2 gzip = new l_2(sink);
        q_2 buffer = new q_2(gzip);
        delegate.writeTo(buffer);
        buffer.close();
    }
}
