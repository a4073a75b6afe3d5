package cache.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The remote media behind the local server, opened from a byte offset.
 */
public class RemoteSource {
    public long lastModified;
    public HttpURLConnection connection;
    public InputStream input;

    /**
     * Opens url at offset start; false when the server answers with an error.
     */
    public boolean connect(String url, long start) {
        HttpURLConnection opened = null;
        try {
            connection = opened = (HttpURLConnection) new URL(url).openConnection();
            if (start > 0) {
                connection.setRequestProperty("Range", "bytes=" + start + "-");
            }
            int code = connection.getResponseCode();
            if (code != 200 && code != 206) {
                connection.disconnect();
                return false;
            }
            lastModified = connection.getLastModified();
            input = connection.getInputStream();
            return true;
        } catch (IOException e) {
            if (opened != null) {
                opened.disconnect();
            }
            return false;
        }
    }

    /**
     * True when the server honoured the Range header.
     */
    public boolean isPartial() throws IOException {
        return connection.getResponseCode() == 206;
    }
}
