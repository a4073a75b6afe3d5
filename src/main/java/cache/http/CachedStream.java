package cache.http;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends a remote source on from the requested offset. startOffset is where the remote bytes
 * begin, skippedBytes what was dropped to reach the offset, writtenBytes what was sent; their sum
 * is where a retry resumes.
 */
public class CachedStream {
    public final RemoteSource source;
    public long startOffset;
    public long skippedBytes;
    public long writtenBytes;
    public long limit;

    public CachedStream(RemoteSource source) {
        this.source = source;
    }

    /**
     * Positions the stream at start; limit > 0 caps the bytes sent.
     */
    public boolean open(long start, long limit) {
        try {
            this.limit = limit;
            startOffset = source.isPartial() ? start : 0;
            while (startOffset + skippedBytes < start) {
                long n = source.input.skip(start - startOffset - skippedBytes);
                if (n <= 0) {
                    return false;
                }
                skippedBytes += n;
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headers = new LinkedHashMap<>();
        String type = source.connection.getContentType();
        headers.put("Content-Type", type == null ? "application/octet-stream" : type);
        headers.put("Accept-Ranges", "bytes");
        long length = source.connection.getContentLength();
        if (length >= 0) {
            long start = startOffset + skippedBytes;
            long total = startOffset + length;
            headers.put("Content-Length", String.valueOf(total - start));
            if (start > 0) {
                headers.put("Content-Range", "bytes " + start + "-" + (total - 1) + "/" + total);
            }
        }
        return headers;
    }

    public void writeTo(OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((limit <= 0 || writtenBytes < limit)
                    && (n = source.input.read(buffer, 0, (int) (limit > 0 ? Math.min(buffer.length, limit - writtenBytes) : buffer.length))) != -1) {
                out.write(buffer, 0, n);
                writtenBytes += n;
            }
            out.flush();
        } finally {
            source.input.close();
        }
    }
}
