/*
 * Describes one HTTP request for HttpHelper.request: its URL, method code, body type and parameter
 * map.
 */
package app.docview.net;

import java.util.Map;

public class RequestParams {

    @Override
    public Object clone() {
        RequestParams params = new RequestParams(url);
        params.method = method;
        params.bodyType = bodyType;
        // clone shares the same params map, so changing the map through either object affects
        // both.
        params.params = this.params;
        return params;
    }

    public String url;

    public RequestParams(String url) {
        this.url = url;
    }

    // 2 为 POST, 其他为 GET
    public int method = 1;

    // POST 时 0 为 JSON 请求体, 其他为表单
    public int bodyType = 0;

    /**
     * Null or empty means no parameters; GET and form values go through String.valueOf, while JSON
     * bodies take them as-is.
     */
    public Map<String, Object> params;

}
