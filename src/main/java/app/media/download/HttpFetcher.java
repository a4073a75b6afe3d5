/*
 * Issues a GET and returns the body stream with its declared length. It follows up to five 301 or
 * 302 hops itself and wraps every I/O error, or any final code other than 200, in BaseException.
 */
package app.media.download;

import com.dravotec.huixue.library.base.exception.BaseException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class HttpFetcher {


    public static DownloadResult fetch(String uri) throws BaseException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri).openConnection();
            // Only this first connection has automatic redirects turned off. Connections opened in
            // the loop keep the class default.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("GET");
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                // Five passes at most. A code that is not a redirect, or a missing Location,
                // leaves the remaining passes doing nothing. For example, 301 then 302 then 200
                // breaks on the second pass.
                for (int count = 0; count < 5; count++) {
                    if ((302 == code || code == 301)) {
                        String location = connection.getHeaderField("Location");
                        if (location != null && !location.isEmpty()) {
                            HttpURLConnection previous = connection;
                            connection = (HttpURLConnection) new URL(previous.getURL(), location).openConnection();
                            previous.disconnect();
                            code = connection.getResponseCode();
                            if (code == HttpURLConnection.HTTP_OK) {
                                break;
                            }
                        }
                    }
                }
            }

            // A 404, or a redirect still pending after five passes, disconnects and throws.
            if (code != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                throw new BaseException("获取数据错误");
            }
            // getResponseCode has already connected, so this call has no further effect.
            connection.connect();
            // The connection stays open. The caller must close the stream.
            return new DownloadResult(connection.getContentLength(), connection.getInputStream());
        } catch (MalformedURLException e) {
            throw new BaseException(e);
        } catch (IOException e) {
            throw new BaseException(e);
        }

    }

}
