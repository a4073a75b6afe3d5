/*
 * Pairs a body stream with its declared length; DownloadTask checks the length only when it is
 * non-negative.
 */
package app.media.download;

import java.io.InputStream;

public class DownloadResult {

    public long contentLength;

    public InputStream stream;

    public DownloadResult(long contentLength, InputStream stream) {
        this.contentLength = contentLength;
        this.stream = stream;
    }
}
