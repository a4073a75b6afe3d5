/*
 * Holds what a request needs: an OkHttpClient, a Request.Builder and a call adapter yielding
 * ExecutorCallbackCall. ServiceMethodBuilder collects an EasyOKHttp client, options and a token.
 * Building from it copies the client's requestFactory along with the builder's callFactory and
 * callAdapter. OKHttpOptionsBuilder instead stores a token and builds through the token
 * constructor.
 */
package com.bokecc.sskt.base.net;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ServiceMethod {

    // Only the url is supplied here; the fields stay unset.
    public ServiceMethod(String token) {
    }

    public ServiceMethod(ServiceMethodBuilder builder) {
        // This dereferences builder.httpClient, so the builder needs a non-null client;
        // callFactory and callAdapter are copied as they are, possibly null.
        this.requestFactory = builder.httpClient.requestFactory;
        this.callFactory = builder.callFactory;
        this.callAdapter = builder.callAdapter;

    }

    public static final class ServiceMethodBuilder {

        public EasyCallAdapter<ExecutorCallbackCall> callAdapter;

        public final EasyOKHttp httpClient;
        public final EasyOptions options;
        public String token = " ";

        public Request.Builder callFactory;

        public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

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

    public OkHttpClient requestFactory;
    public Request.Builder callFactory;
    public EasyCallAdapter<ExecutorCallbackCall> callAdapter;

}
