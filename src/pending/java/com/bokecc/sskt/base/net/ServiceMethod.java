package com.bokecc.sskt.base.net;

import x.u_2;
import x.w_2;
import x.y_2;

public class ServiceMethod {

    // Only the url is supplied here; the fields stay unset.
    public ServiceMethod(String token) {
    }

    public ServiceMethod(ServiceMethodBuilder builder) {
        this.requestFactory = builder.httpClient.requestFactory;
        this.callFactory = builder.callFactory;
        this.callAdapter = builder.callAdapter;

    }

    public static final class ServiceMethodBuilder {

        public EasyCallAdapter<ExecutorCallbackCall> callAdapter;

        public final EasyOKHttp httpClient;
        public final EasyOptions options;
        public String token = " ";

        public y_2.a callFactory;

        public static final u_2 JSON_MEDIA_TYPE = u_2.a("application/json; charset=utf-8");

        public ServiceMethodBuilder(EasyOKHttp httpClient, EasyOptions options, String token) {
            this.httpClient = httpClient;
            this.options = options;
            this.token = token;
        }

    }

    public static class OKHttpOptionsBuilder {

        public String token = " ";

        public OKHttpOptionsBuilder url(String token) {
            this.token = token;
            return this;
        }

        public ServiceMethod build() {
            return new ServiceMethod(token);
        }

    }

    public w_2 requestFactory;
    public y_2.a callFactory;
    public EasyCallAdapter<ExecutorCallbackCall> callAdapter;

}
