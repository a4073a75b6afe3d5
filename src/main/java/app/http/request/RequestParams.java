/*
 * Holds one request's method, body type, URL and parameter map for HttpClientHelper.request. clone
 * copies the fields but shares the same params map.
 */
package app.http.request;

import java.util.Map;

/**
 * 请求参数对象封装类
 */

public class RequestParams {
    public int method; //请求方法,默认为1是GET,2为POST
    public int bodyType; //POST时,0是json,其他是表单
    public String url; //请求的地址
    public Map<String, Object> params; //参数集合

    public RequestParams(String url) {
        this.method = 1;
        this.bodyType = 0;
        this.url = url;
    }

    @Override
    public Object clone() {
        RequestParams copy = new RequestParams(this.url);
        copy.method = this.method;
        copy.bodyType = this.bodyType;
        copy.params = this.params;
        return copy;
    }
}
