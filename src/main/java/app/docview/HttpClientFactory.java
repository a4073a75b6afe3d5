/*
 * Singleton created on first access to InstanceHolder.instance; its constructor builds an
 * EasyOKHttp client with a fixed base URL.
 */
package app.docview;

import com.bokecc.sskt.base.net.EasyOKHttp;

public final class HttpClientFactory {

	public static final class InstanceHolder {
		public static HttpClientFactory instance = new HttpClientFactory();
	}

	private HttpClientFactory(){
		new EasyOKHttp.Builder().baseUrl("https://docs.example/").build();
	}
}
