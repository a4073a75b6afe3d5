// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.net;

import android.os.Handler;
import android.os.Looper;

import com.allalix.network.YxNetworkManager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP client of the CC API: builds each request from a base url and {@link EasyOptions}, and
 * answers enqueued calls on the main thread.
 */
public class EasyOKHttp {

    public final OkHttpClient requestFactory;
    public final HttpUrl baseUrl;
    public final Executor callbackExecutor;

    EasyOKHttp(Builder builder) {
        this.baseUrl = HttpUrl.parse(builder.baseUrl);
        this.requestFactory = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS)
                .build();
        final Handler handler = new Handler(Looper.getMainLooper());
        this.callbackExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public EasyCall createCall(String path, EasyOptions options) {
        // the app's API setting (huixue.api.base) points the CC hosts at the stand-in server
        HttpUrl.Builder url = HttpUrl.get(YxNetworkManager.apiUrl(baseUrl.toString())).newBuilder(path);
        Request.Builder request = new Request.Builder();
        if (options.headers != null) {
            for (Map.Entry<String, ?> e : options.headers.entrySet()) {
                request.header(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        if (options.method == EasyOptions.POST) {
            FormBody.Builder body = new FormBody.Builder();
            if (options.params != null) {
                for (Map.Entry<String, Object> e : options.params.entrySet()) {
                    body.add(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            request.post(body.build());
        } else if (options.params != null) {
            for (Map.Entry<String, Object> e : options.params.entrySet()) {
                url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        Request built = request.url(url.build()).build();
        return new ExecutorCallbackCall(callbackExecutor, new OkHttpCall(requestFactory.newCall(built)));
    }

    /** An EasyCall over one OkHttp call. */
    static final class OkHttpCall implements EasyCall {
        private final Call call;

        OkHttpCall(Call call) {
            this.call = call;
        }

        @Override
        public Response execute() throws IOException {
            return call.execute();
        }

        @Override
        public void enqueue(final EasyCallback callback) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    if (callback != null) callback.onFailure(OkHttpCall.this, e);
                }

                @Override
                public void onResponse(Call c, Response response) {
                    if (callback == null) return;
                    EasyResponse easyResponse;
                    try {
                        easyResponse = new EasyResponse(response, response.body());
                    } catch (IOException e) {
                        callback.onFailure(OkHttpCall.this, e);
                        return;
                    }
                    callback.onResponse(OkHttpCall.this, easyResponse);
                }
            });
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public EasyCall clone() {
            return new OkHttpCall(call.clone());
        }
    }

    public static final class Builder {
        String baseUrl;
        long connectTimeout = 10000;
        long readTimeout = 10000;
        long writeTimeout = 10000;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder connectTimeout(long millis) {
            this.connectTimeout = millis;
            return this;
        }

        public Builder readTimeout(long millis) {
            this.readTimeout = millis;
            return this;
        }

        public Builder writeTimeout(long millis) {
            this.writeTimeout = millis;
            return this;
        }

        public EasyOKHttp build() {
            EasyUtils.checkNotNull(baseUrl, "baseUrl == null");
            return new EasyOKHttp(this);
        }
    }
}
