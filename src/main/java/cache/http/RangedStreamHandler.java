/*
 * Streams a remote resource to a local HTTP client, starting at the byte offset the client asks
 * for. handle() reads the Range start and the query parameters, connects a RemoteSource at that
 * offset and wraps it in a CachedStream. It copies the stream's headers into the response and sets
 * an entity whose writeTo copies the stream to the client. If a socket error does not look like
 * the client hanging up, streamWithRetry reconnects from the position reached so far. The instance
 * fields are shared by handle, the entity callback and the retry loop, and close() stops all three
 * through the closed flag.
 */
package cache.http;

import android.util.Log;

import com.bokecc.sskt.base.drm.util.HttpUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;

public class RangedStreamHandler implements HttpRequestHandler {

    /**
     * Offset that the current CachedStream was opened at; it is 0 when the request has no Range
     * header.
     */
    public long rangeStart;
    public CachedStream cacheStream;
    public OutputStream output;
    public HttpResponse response;
    public int retryCount;
    /**
     * When this is -1, streamWithRetry retries with no limit.
     */
    public int maxRetries = -1;
    /**
     * Set by close(). While it is true, the write callback and the retry loop stop, and handle
     * turns down new requests at its first check.
     */
    public boolean closed = false;
    public Map<String, String> params;

    @Override
    public void handle(HttpRequest request, HttpResponse response,
                       HttpContext context) {
        try {
            String uri = request.getRequestLine().getUri();
            // A request turned down here gets a text body, and no error status is set.
            if (!uri.contains("url") || closed){
                StringEntity entity = new StringEntity(
                        "url不存在",
                        "UTF-8");
                response.setEntity(entity);
                return;
            }
            // Closes the previous request's client stream before the shared fields are reset.
            // Closed is then cleared so that this request can stream.
            close();
            rangeStart = 0L;
            cacheStream = null;
            closed = false;
            this.response = response;

            if (request.containsHeader("Range")) {
                String range = request.getFirstHeader("Range").getValue();
                if (range != null && range.indexOf("=") > 0) {
                    // Keeps the text between "=" and the first "-", so "bytes=1024-" gives 1024
                    // and any end offset is ignored. A header with no "-" makes substring throw,
                    // and the outer catch answers 400.
                    String trimRange = range.substring(range.indexOf("=") + 1,
                            range.indexOf("-"));
                    try {
                        rangeStart = Long.parseLong(trimRange);
                    } catch (NumberFormatException e) {
                        response.setStatusCode(400);
                        return;
                    }
                }
            }
            try {
                // If the URI has no "?", indexOf returns -1, so the whole URI is parsed as the
                // query.
                params = parseQuery(uri.substring(uri.indexOf("?") + 1, uri.length()));
            } catch (NullPointerException e) {
                response.setStatusCode(400);
                return;
            }
            RemoteSource remotePlaylist = new RemoteSource();
            if (!remotePlaylist.connect(params.get("url"), rangeStart)) {
                response.setStatusCode(400);
                return;
            }

            cacheStream = new CachedStream(remotePlaylist);

            if (!cacheStream.open(rangeStart, 0L)) {
                response.setStatusCode(400);
                return;
            }
            // A nonzero start gets 206 Partial Content, and a start of 0 gets 200.
            response.setStatusCode(rangeStart > 0L ? 206 : 200);
            for (Map.Entry<String, String> entry : cacheStream.getHeaders()
                    .entrySet()) {
                response.addHeader(entry.getKey(), entry.getValue());
            }
            // Formats an HTTP-style date in GMT with English day and month names.
            SimpleDateFormat mDateFormat = new SimpleDateFormat(
                    "E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            mDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

            if (remotePlaylist.lastModified > 0L) {
                response.addHeader("Last-Modified",
                        mDateFormat.format(new Date(remotePlaylist.lastModified)));
            }
            EntityTemplate body = new EntityTemplate(new ContentProducer() {
                @Override
                public void writeTo(final OutputStream outstream)
                        throws IOException {
                    // The retry counter is reset on each write, so every response gets the full
                    // retry budget. The client stream is kept so that streamWithRetry can keep
                    // writing to it.
                    retryCount = 0;
                    output = outstream;
                    if (closed) {
                        return;
                    }
                    try {
                        cacheStream.writeTo(outstream);
                    } catch (Exception e) {
                        // Failures that are not socket errors end the write as an IOException.
                        if (!(e instanceof SocketException)) {
                            Log.e("sdk", "" + e.getLocalizedMessage());
                            throw new IOException(e);
                        }
                        if (closed) {
                            return;
                        }
                        // These messages mean the client side went away, so the output is closed
                        // instead of reconnecting. Because && binds tighter than ||, only the
                        // "sendto fail" test needs a SocketException.
                        if (e instanceof SocketException && e.getMessage().contains("sendto fail") || e.getLocalizedMessage().contains("Broken pipe") || e.getLocalizedMessage().contains("Connection reset")) {
                            outstream.close();
                            return;
                        }
                        streamWithRetry();
                    }
                }
            });
            response.setEntity(body);
        } catch (Exception e) {
            Log.e("sdk", "" + e.getLocalizedMessage());
            response.setStatusCode(400);
        }
    }

    /**
     * Splits on "&" and then on "=". A key with no "=" maps to "", values are trimmed and
     * URL-decoded, a repeated key keeps its last value, and "a=b=c" keeps only "b".
     */
    public final Map<String, String> parseQuery(String query) {
        String[] split = query.split("&");
        Map<String, String> queryPairs = new HashMap<String, String>();
        for (String pair : split) {
            String[] keyValue = pair.split("=");
            if (keyValue.length == 1) {
                queryPairs.put(keyValue[0], "");
            } else
                queryPairs.put(keyValue[0], HttpUtil.urlDecode(keyValue[1].trim()));
        }
        return queryPairs;
    }

    public final void streamWithRetry() {
        while (true) {
            // With maxRetries set to 3, the fourth attempt calls close() and stops instead of
            // connecting.
            if (maxRetries != -1 && ++retryCount > maxRetries) {
                close();
                return;
            }
            if (closed) {
                return;
            }
            try {
                // resume from the position reached by the previous stream
                rangeStart = cacheStream.startOffset + cacheStream.skippedBytes + cacheStream.writtenBytes;

                RemoteSource remotePlaylist = new RemoteSource();
                if (!remotePlaylist.connect(params.get("url"), rangeStart)) {
                    response.setStatusCode(400);
                    return;
                }

                cacheStream = new CachedStream(remotePlaylist);

                if (!cacheStream.open(rangeStart, 0L)) {
                    response.setStatusCode(400);
                    return;
                }

                // Keeps writing into the same client stream that the entity callback captured.
                cacheStream.writeTo(output);
                return;
            } catch (Exception e) {
                if (closed) {
                    return;
                }
                // As in the first write, a client disconnect ends retrying instead of
                // reconnecting.
                if (e instanceof SocketException && e.getMessage().contains("sendto fail") || e.getLocalizedMessage().contains("Broken pipe") || e.getLocalizedMessage().contains("Connection reset")) {
                    try {
                        output.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    return;
                }
                try {
                    // Waits three seconds before the next attempt. If the thread is interrupted,
                    // the interrupt flag is set again and retrying stops.
                    Thread.sleep(3000);
                } catch (InterruptedException e1) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    public void close() {
        // The flag is set before the stream is closed, so the retry loop and the callback see it.
        // Close errors are ignored.
        closed = true;
        try {
            if (output != null) {
                output.close();
            }
        } catch (IOException e) {
        }

    }
}
