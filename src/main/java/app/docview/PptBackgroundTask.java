/*
 * Acts once per ready cycle when run. It marks a not-ready view as ready, then applies any pending
 * PPT background JSON and clears it, or else calls retryDefaultBackground.
 */
package app.docview;

import com.bokecc.ccdocview.DocWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class PptBackgroundTask implements Runnable {

	public final DocWebView webView;

	public PptBackgroundTask(DocWebView webView) {
		this.webView = webView;
	}

	@Override public void run() {
		// PageChangeTask resets ready to false, so repeat runs before the next page change do
		// nothing.
		if (!webView.ready) {
			webView.ready = true;
			if (webView.pptBackgroundJson != null) {
				try {
					JSONObject json = new JSONObject(webView.pptBackgroundJson);
					webView.setPPTBackground(json, false);
					// 背景已设置, 清空待设置的数据
					webView.pptBackgroundJson = null;
				} catch (JSONException e) {
					// Unparseable pending JSON is only printed and stays stored, while ready
					// remains true.
					e.printStackTrace();
				}
			} else {
				webView.retryDefaultBackground();
			}
		}
	}
}
