package cache.http;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.ResponseConnControl;
import org.apache.http.protocol.ResponseDate;

/**
 * Adds the protocol headers of the local media server's replies (date, connection); the handler
 * sets the content headers itself.
 */
public class ProtocolInterceptor implements HttpResponseInterceptor {
    public final HttpResponseInterceptor date = new ResponseDate();
    public final HttpResponseInterceptor connection = new ResponseConnControl();

    @Override
    public void process(HttpResponse response, HttpContext context) throws HttpException, IOException {
        date.process(response, context);
        connection.process(response, context);
    }
}
