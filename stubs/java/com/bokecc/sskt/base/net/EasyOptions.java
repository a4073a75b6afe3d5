// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.net;

import java.util.Map;

/**
 * Path, method (1 GET, 2 POST form), parameters and headers of one request.
 */
public class EasyOptions {
    public static final int GET = 1;
    public static final int POST = 2;

    public String path;
    public int method = GET;
    public Map<String, Object> params;
    public Map<String, ?> headers;

    public static class OKHttpOptionsBuilder {
        private final EasyOptions options = new EasyOptions();

        public OKHttpOptionsBuilder path(String path) {
            options.path = path;
            return this;
        }

        public OKHttpOptionsBuilder method(int method) {
            options.method = method;
            return this;
        }

        public OKHttpOptionsBuilder params(Map<String, Object> params) {
            options.params = params;
            return this;
        }

        public OKHttpOptionsBuilder header(Map<String, ?> headers) {
            options.headers = headers;
            return this;
        }

        public EasyOptions build() {
            EasyUtils.checkNotNull(options.path, "path == null");
            return options;
        }
    }
}
