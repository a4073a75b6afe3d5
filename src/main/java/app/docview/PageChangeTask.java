/*
 * Switches a DocWebView to a new page when run. It shows the view, resets its retry state, stores
 * the page JSON as the default background, and passes that JSON to the page's JavaScript
 * pageChange function.
 */
package app.docview;

import android.view.View;

import com.bokecc.ccdocview.DocWebView;

import org.json.JSONObject;

public class PageChangeTask implements Runnable {

	public final DocWebView webView;
	public final JSONObject pageJson;

	public PageChangeTask(DocWebView webView, JSONObject pageJson) {
		this.webView = webView;
		this.pageJson = pageJson;
	}

	@Override public void run() {
		webView.setVisibility(View.VISIBLE);
		webView.retryCount = 0;
		// Clearing ready lets the next PptBackgroundTask run act again for this page.
		webView.ready = false;
		webView.defaultBackgroundJson = pageJson.toString();
		webView.loadUrl(new StringBuilder().append("javascript:pageChange(")
				.append(pageJson.toString())
				.append(")")
				.toString());
		DocWebView.DpCompleteListener dpListener = webView.dpListener;
	}
}
