/*
 * Serves an HTTP request whose query string carries a url parameter: it connects a RemoteSource at
 * the requested byte offset, wraps it in a CacheReader, copies the reader's headers into the
 * response and streams the body through the inner content producer. Per-request state lives in
 * public fields (response, params, offset, reader, output, closed), so handle must run before the
 * producer writes. When a write fails with a SocketException that is not a client disconnect,
 * transfer reopens the source at the position already reached and resumes, pausing three seconds
 * between attempts. close marks the handler closed and closes the client stream, which stops both
 * paths.
 */
package app.proxy;

import android.util.Log;

import com.bokecc.sdk.mobile.util.HttpUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TimeZone;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;

/**
 * Proxies a remote url given in the query string, honouring the start offset of a Range header.
 */
public class RangeRequestHandler implements HttpRequestHandler{
	
	public HttpResponse response;

	public Map<String,String> params;
	
	public long offset;
	
	public CacheReader reader;

	/**
	 * Reopens the remote source at the current position and resumes sending.
	 */
	public final void transfer(){
		while(true){
			// With the default maxRetries of -1 attempts are unbounded; otherwise exceeding the
			// limit closes the handler and the loop falls through to return.
			if(maxRetries!=-1 && ++retryCount > maxRetries){
				close();
			}else if(!closed){
				try{
					// The resume position is the sum of the previous reader's start offset and its
					// read and written counters, so a reader from handle must already exist.
					offset = reader.startOffset + reader.readBytes + reader.writtenBytes;
					
					RemoteSource remote = new RemoteSource();
					if(!remote.connect(params.get("url"), offset)){
						response.setStatusCode(400);
						return;
					}
					reader = new CacheReader(remote);
					if(!reader.prepare(offset, 0)){
						response.setStatusCode(400);
						return;
					}
					reader.writeTo(output);
				}catch(Exception e1){
					if(closed){
						return;
					}
					// Send failures, broken pipes and connection resets close the client stream
					// and end the loop; any other failure waits three seconds and reconnects.
					if(e1.getMessage() != null && e1.getLocalizedMessage() != null && (e1 instanceof SocketException && e1.getMessage().contains("sendto fail") || e1.getLocalizedMessage().contains("Broken pipe") || e1.getLocalizedMessage().contains("Connection reset"))){
						//network broken and broken pipe and connection reset
						try {
							output.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}else {
						try {
							Thread.sleep(3000);
						} catch (InterruptedException e2) {
							// Restores the interrupt flag so the caller can still see it, then
							// gives up.
							Thread.currentThread().interrupt();
							return;
						}
						continue;
					}
				}
			}
			return;
		}
	}
	

	@Override
	public void handle(HttpRequest request, HttpResponse response,
			HttpContext context) {
		try{
			String sUri = request.getRequestLine().getUri();
			if(!sUri.contains("url") || closed){
				StringEntity se=new StringEntity("url\u4e0d\u5b58\u5728", "UTF-8");
				response.setEntity(se);
				return;
			}
			// Fields are shared across requests, so the previous stream is closed first; closed is
			// then cleared so this request can proceed.
			close();
			offset = 0;
			reader = null;
			closed = false;
			
			this.response = response;
			
			// start offset from the Range header
			if(request.containsHeader("Range")){
				String range = request.getFirstHeader("Range").getValue();
				String offsetStr = null;
				// For "bytes=500-" the text between '=' and '-' is "500", giving offset 500;
				// "bytes=-500" yields an empty string, which fails to parse and returns 400.
				if(range != null && range.indexOf("=")>0){
					offsetStr = 
						range.substring(range.indexOf("=")+1,range.indexOf("-"));
					try{
						offset = Long.parseLong(offsetStr);
					}catch(NumberFormatException e){
						response.setStatusCode(400);
						return;
					}
				}
			}
			try{
				// With no '?' in the uri, indexOf gives -1, so the whole uri is parsed as the
				// query.
				params = parseQuery(sUri.substring(sUri.indexOf("?")+1, sUri.length()));
			}catch(NullPointerException e){
				response.setStatusCode(400);
				return;
			}
			
			RemoteSource remote = new RemoteSource();
			if(!remote.connect(params.get("url"), offset)){
				response.setStatusCode(400);
				return;
			}
			reader = new CacheReader(remote);
			if(!reader.prepare(offset, 0)){
				response.setStatusCode(400);
				return;
			}
	        
			// Any non-zero start offset is answered as partial content (206), otherwise 200.
			response.setStatusCode(offset > 0 ? HttpStatus.SC_PARTIAL_CONTENT : HttpStatus.SC_OK);
			
			Map<String,String> headers = reader.getHeaders();
			for(Entry<String,String> entry:headers.entrySet()){
				response.addHeader(entry.getKey(),entry.getValue());
			}
			SimpleDateFormat sdf = new SimpleDateFormat(
						"E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
			if(remote.lastModified > 0){
				response.addHeader("Last-Modified", sdf.format(new Date(remote.lastModified)));
			}	        
			
			// The body is not written here; the producer streams it when the server asks for the
			// entity.
			EntityTemplate body = new EntityTemplate(new MyContentProducer());
			response.setEntity(body);
		}catch(Exception e){
			Log.e("sdk", ""+ e.getLocalizedMessage());
			response.setStatusCode(400);
		}
	}
	public int retryCount;
	
	public int maxRetries = -1;

	public OutputStream output;
	
	public boolean closed = false;

	final class MyContentProducer implements ContentProducer{
		@Override
		public void writeTo(final OutputStream output) throws IOException {
			// The retry count restarts for each write of the body.
			retryCount = 0;
			RangeRequestHandler.this.output = output;
			if(closed){
				return;
			}
	        try{
				reader.writeTo(output);
			}catch(Exception e1){
				if(!(e1 instanceof SocketException)){
					Log.e("sdk", ""+ e1.getLocalizedMessage());
					throw new IOException(e1);
				}
				if(closed){
					return;
				}
				if(e1 instanceof SocketException && e1.getMessage().contains("sendto fail") || e1.getLocalizedMessage().contains("Broken pipe") || e1.getLocalizedMessage().contains("Connection reset")){
					//network broken and broken pipe and connection reset
					output.close();
				}else{
					transfer();
				}
			}
		}	
	}
	
    public final Map<String, String> parseQuery(String query)
    {
        // Keys stay raw and only values are url-decoded; a bare key maps to "", "a=b=c" keeps only
        // "b", and a repeated key keeps its last value.
        String[] params = query.split("&");
        Map<String, String> map = new HashMap<String, String>();
        for (String param : params)
        {
        	String[] kv = param.split("=");
        	if(kv.length==1){
        		map.put(kv[0], "");
        	}else{
	            String key = kv[0];
	            String value = HttpUtil.urlDecode(kv[1].trim());
	            map.put(key, value);
        	}
        }
        return map;
    }
    
    /**
     * IOException on close is ignored, so calling close twice is harmless.
     */
    public void close(){
    	closed = true;
    	try {
			if(output != null){
				output.close();
			}
		} catch (IOException e) {
		}
    }
}
