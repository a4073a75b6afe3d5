/*
 * Runs asynchronous HTTP requests on a shared OkHttpClient and delivers each outcome to an
 * OKHttpStatusListener on the main thread. init must run first, because it creates the static
 * client and mainHandler that every request path uses. accessNetwork checks connectivity, then
 * routes by options to get, postJson or postForm; each builds a Request, rewriting http URLs to
 * https, and hands it to enqueueRequest. enqueueRequest maps cancellation, transport failure,
 * non-2xx responses and success to status codes. dispatchResult posts those codes to the main
 * thread, where cancellations are dropped silently.
 */
package com.bokecc.sskt.base.OkhttpNet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bokecc.sskt.base.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.HttpUrl;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.internal.connection.RealCall;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * OKHttp 请求工具类
 */

public class OKHttpUtil {
    public static final String TAG = OKHttpUtil.class.getSimpleName();

    //请求成功
    public static final int STATUS_OK = 200;

    //错误码
    //网络不可用
    public static final int CODE_NETWORK_UNAVAILABLE = 1001;
    //请求失败
    public static final int CODE_REQUEST_FAILED = 1002;
    //响应失败
    public static final int CODE_RESPONSE_FAILED = 1003;
    //访问地址为空
    public static final int CODE_URL_NULL = 1004;
    //请求取消
    public static final int CODE_CANCELED = 2001;

    //MediaType
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    //OKHttp Client
    public static OkHttpClient client;
    //要求接口回调主线程执行
    public static Handler mainHandler;

    public OKHttpUtil() {
        throw new UnsupportedOperationException();
    }

    //初始化 OKHttp 请求对象
    public static void init() {
        // Builds the one shared client with 10-second read, connect and write timeouts. Its
        // logging interceptor is set to Level.NONE, so it logs nothing, and a network interceptor
        // rewrites caching headers on every response.
        OkHttpClient.Builder supperBuilder = new OkHttpClient.Builder();
        //超时时间设置
        supperBuilder.readTimeout(10000L, TimeUnit.MILLISECONDS);
        supperBuilder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        supperBuilder.writeTimeout(10000L, TimeUnit.MILLISECONDS);
        //添加日志拦截
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        supperBuilder.addInterceptor(loggingInterceptor);
        //不使用缓存
        supperBuilder.addNetworkInterceptor(new NoCacheInterceptor());

        //https支持
        ConnectionSpec.Builder cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
        cs.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0, TlsVersion.SSL_3_0);
        ConnectionSpec specs = cs.build();

        // The connection specs are tried in list order: COMPATIBLE_TLS first, then MODERN_TLS
        // narrowed to the listed protocol versions. CLEARTEXT comes last so that plain http URLs,
        // such as the unrewritten ones from uploadFile, can still connect.
        ConnectionSpec.Builder ct = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS);
        ConnectionSpec specs1 = ct.build();
        List<ConnectionSpec> cl = new ArrayList<>();
        cl.add(specs1);
        cl.add(specs);
        cl.add(ConnectionSpec.CLEARTEXT);
        supperBuilder.connectionSpecs(cl);
        supperBuilder.retryOnConnectionFailure(true);
        // The client and the main-looper handler are assigned only here, so a request made before
        // init finds both null.
        client = supperBuilder.build();
        //初始化主线程
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * HTTPS 认证
     *
     * @param ins HTTPS认证证书
     * @return socket 工厂类
     */
    public static SSLSocketFactory createSslSocketFactory(InputStream ins) {
        // Loads a single X.509 certificate from ins into an empty key store under the alias "ca"
        // and closes the stream. It then builds a TLS context whose trust managers accept servers
        // chained to that certificate. Any failure is printed and rethrown as a RuntimeException
        // without the cause.
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate ca = cf.generateCertificate(ins);
            ins.close();

            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(null);
            keyStore.setCertificateEntry("ca", ca);

            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }

    /**
     * 入队列执行
     *
     * @param request 请求对象体
     * @return 请求对象
     */
    public static Call enqueueRequest(final Request request, final OKHttpStatusListener listener) {
        // Queues the call on OkHttp's dispatcher and returns it at once so the caller can cancel
        // it. Both callbacks run on an OkHttp worker thread and hand their result to
        // deliverResult.
        Call call = client.newCall(request);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call e, IOException e1) {
                RealCall realCall = (RealCall) e;
                // A cancelled call also ends in onFailure. It is reported as CODE_CANCELED, which
                // dispatchResult drops, so cancelling never triggers onFailed.
                if (realCall.isCanceled()) {
                    deliverResult(CODE_CANCELED, null, null, listener);
                    return;
                }
                LogUtil.e(TAG, realCall.request().toString() + " - " + e1.toString());
                deliverResult(CODE_REQUEST_FAILED, null, "请求失败,请重试", listener);
            }

            @Override
            public void onResponse(Call e, Response response) throws IOException {
                if (((RealCall) e).isCanceled()) {
                    response.close();
                    deliverResult(CODE_CANCELED, null, null, listener);
                    return;
                }
                // isSuccessful covers codes 200 to 299, so a 404 or 500 becomes
                // CODE_RESPONSE_FAILED with only the status message logged.
                if (!response.isSuccessful()) {
                    LogUtil.e(TAG, "[ " + response.message() + " ]");
                    response.close();
                    deliverResult(CODE_RESPONSE_FAILED, null, "响应失败", listener);
                    return;
                }
                // The whole body is read into memory on the worker thread before the result is
                // posted to the main thread; string() also closes the body.
                String body = response.body().string();
                deliverResult(STATUS_OK, body, null, listener);
            }
        };
        ((RealCall) call).enqueue(callback);
        return call;
    }

    /**
     * 结果分发线程调度
     *
     * @param code 状态码
     * @param data 响应体
     * @param msg  错误描述
     */
    public static void deliverResult(final int code, final String data, final String msg, final OKHttpStatusListener listener) {
        // Forwards to dispatchResult, so every outcome, transport errors included, reaches the
        // listener on the main thread.
        dispatchResult(code, data, msg, listener);
    }

    /**
     * 主线程 真实 分发
     *
     * @param code 状态码
     * @param data 响应体
     * @param msg  错误描述
     */
    public static void dispatchResult(final int code, final String data, final String msg, final OKHttpStatusListener statusListener) {
        // Always posts, even when already on the main thread, so the listener runs on a later pass
        // of the message loop rather than inside the caller. A null listener is checked only
        // inside the runnable.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (statusListener == null) {
                    return;
                }
                if (code == STATUS_OK) {
                    statusListener.onSuccessed(data);
                    return;
                }
                // Only CODE_CANCELED produces no callback; every other code that is not a success,
                // such as 1001 or 1004, goes to onFailed with its message.
                if (code != CODE_CANCELED) {
                    statusListener.onFailed(code, msg);
                }
            }
        });
    }

    /**
     * 网络访问
     *
     * @param context 上下文
     * @param options 网络请求参数
     * @return 请求对象
     */
    public static Call accessNetwork(@NonNull Context context, @NonNull OKHttpOptions options, OKHttpStatusListener listener) {
        Call call = null;
        // Connectivity is checked before any request is built. When there is no network, the
        // listener gets CODE_NETWORK_UNAVAILABLE and null is returned.
        if (NetUtil.isNetworkAvailable(context)) {
            if (options.getMethod() == OKHttpOptions.POST) {
                // A postType of 0 is POST_JSON; any other postType sends a form body. Any method
                // other than POST, including the builder's default 0, sends GET.
                if (options.getPostType() == 0) {
                    call = postJson(options, listener);
                } else {
                    call = postForm(options, listener);
                }
            } else {
                call = get(options, listener);
            }
            return call;
        }
        dispatchResult(CODE_NETWORK_UNAVAILABLE, null, "设备没有连接到网络,请检查!!!", listener);
        return null;
    }

    /**
     * Get 请求
     *
     * @param options 网络请求参数
     * @return 请求对象
     */
    public static Call get(OKHttpOptions options, OKHttpStatusListener listener) {
        // An empty URL is reported through the listener instead of being thrown, and null is
        // returned in place of a call.
        if (TextUtils.isEmpty(options.getUrl())) {
            dispatchResult(CODE_URL_NULL, null, "url == null", listener);
            return null;
        }
        String request = getHttpsUrl(options.getUrl());
        // Parameters are appended only when the map has at least one entry, which buildQueryUrl
        // relies on when it strips the last separator.
        if (options.getParams() != null && options.getParams().size() >= 1) {
            request = buildQueryUrl(request, options.getParams());
        }
        try {
            Request.Builder builder = new Request.Builder();
            builder.get();
            builder.url(request);
            //重写定制自定义缓存。
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            cacheBuilder.noCache();
            builder.cacheControl(cacheBuilder.build());
            return enqueueRequest(builder.build(), listener);
        } catch (IllegalArgumentException | NullPointerException e) {
            dispatchResult(CODE_URL_NULL, null, e.getMessage(), listener);
            return null;
        }
    }

    /**
     * https 支持
     *
     * @param request 访问地址
     * @return 访问地址
     */
    public static String getHttpsUrl(String request) {
        if (request.startsWith("https://")) {
            return request;
        }
        if (request.startsWith("http:")) {
            request = "https" + request.substring(request.indexOf(":"));
        }
        return request;
    }

    /**
     * 添加 Get 附加参数
     *
     * @param url    是否 https 处理后的访问地址
     * @param params 请求参数
     * @return 合并 参数 后的访问地址
     */
    public static String buildQueryUrl(String url, Map<String, Object> params) {
        // Encodes each key and value with UTF-8 form encoding, so a space becomes "+". For
        // example, {a=1, b="x y"} builds "a=1&b=x+y&" and the trailing "&" is dropped. The pairs
        // are then joined to the URL with "?", or with "&" if the URL already has a query, in the
        // map's iteration order.
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.append(encodeQuery(entry.getKey())).append("=").append(encodeQuery(String.valueOf(entry.getValue()))).append("&");
        }
        builder.delete(builder.length() - 1, builder.length());
        return url + (url.contains("?") ? "&" : "?") + builder.toString();
    }

    private static String encodeQuery(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * K-V 表单 Post 请求
     *
     * @param options 网络请求参数
     * @return 请求对象
     */
    public static Call postForm(OKHttpOptions options, OKHttpStatusListener listener) {
        if (TextUtils.isEmpty(options.getUrl())) {
            dispatchResult(CODE_URL_NULL, null, "url == null", listener);
            return null;
        }
        FormBody.Builder form = new FormBody.Builder();

        if (options.getParams() != null && options.getParams().size() >= 1) {
            for (Map.Entry<String, Object> entry : options.getParams().entrySet()) {
                String name = entry.getKey();
                // String.valueOf turns a null value into the text "null", so a null is sent as
                // that text and is not rejected.
                String value = String.valueOf(entry.getValue());
                if (name == null) {
                    throw new NullPointerException("name == null");
                } else if (value == null) {
                    throw new NullPointerException("value == null");
                }
                form.add(name, value);
            }
        }
        FormBody bodyRequest = form.build();
        Request.Builder builder = new Request.Builder();
        builder.method("POST", bodyRequest);
        // Unlike get, an IllegalArgumentException from a malformed URL propagates here to the
        // caller and does not reach the listener.
        builder.url(getHttpsUrl(options.getUrl()));
        Request request = builder.build();
        return enqueueRequest(request, listener);
    }

    /**
     * JSON Post 请求
     *
     * @param options 网络请求参数
     * @return 请求对象
     */
    public static Call postJson(OKHttpOptions options, OKHttpStatusListener listener) {
        if (TextUtils.isEmpty(options.getUrl())) {
            dispatchResult(CODE_URL_NULL, null, "url == null", listener);
            return null;
        }
        // Each parameter becomes a top-level JSON field. An entry that JSONObject.put rejects is
        // printed and left out, and the rest are still sent; with no parameters the body is "{}".
        JSONObject requestBody = new JSONObject();
        if (options.getParams() != null && options.getParams().size() >= 1) {
            for (Map.Entry<String, Object> entry : options.getParams().entrySet()) {
                try {
                    requestBody.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, requestBody.toString());
        Request.Builder builder = new Request.Builder();
        builder.method("POST", body);
        builder.url(getHttpsUrl(options.getUrl()));
        Request request = builder.build();
        return enqueueRequest(request, listener);
    }

    /**
     * 上传文件
     *
     * @param params 上传文件额外信息
     */
    public static void uploadFile(Context context, String url, File file, Map<String, String> params, OKHttpStatusListener httpStatusListener, ProgressListener listener) {
        // Unlike the request methods, a missing url or file throws here instead of going to the
        // listener, and the url is used as given without the https rewrite.
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException("url is null");
        }
        if (file == null) {
            throw new NullPointerException("file is null");
        }
        if (!NetUtil.isNetworkAvailable(context)) {
            dispatchResult(CODE_NETWORK_UNAVAILABLE, null, "设备没有连接到网络,请检查!!!", httpStatusListener);
            return;
        }
        MultipartBody.Builder mb = new MultipartBody.Builder();
        mb.setType(MultipartBody.FORM);
        //其他POST 参数设置
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each extra parameter becomes a form-data part with no filename and no content
                // type.
                mb.addPart(MultipartBody.Part.createFormData(entry.getKey(), null, RequestBody.create(null, entry.getValue())));
            }
        }
        //文件上传设置
        mb.addPart(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), file)));
        //请求体设置
        RequestBody body = mb.build();
        //替换请求体为可通知进度的请求体
        if (listener != null) {
            // The wrapper receives the complete multipart body, parameter parts included, not just
            // the file part.
            body = BodyFactory.getBodyWithProgress(body, listener);
        }
        //完整请求体
        Request.Builder request = new Request.Builder();
        request.url(url);
        request.method("POST", body);
        // The Call is not returned, so an upload cannot be cancelled through this method; its
        // outcome reaches httpStatusListener like any other request.
        enqueueRequest(request.build(), httpStatusListener);
    }

    /**
     * 更新文件
     *
     * @param params 上传文件额外信息
     */
    public static void updateFile(Context context, String url, File file, Map<String, String> params, OKHttpStatusListener httpStatusListener) {
        // Same as uploadFile with no progress listener, so the body is sent without a wrapper.
        uploadFile(context, url, file, params, httpStatusListener, null);
    }

    /**
     * 更新文件 带进度监听
     *
     * @param params 上传文件额外信息
     */
    public static void updateFileWithProgress(Context context, String url, File file, Map<String, String> params, OKHttpStatusListener httpStatusListener, ProgressListener listener) {
        uploadFile(context, url, file, params, httpStatusListener, listener);
    }

    //OKHttp不缓存
    public static final class NoCacheInterceptor implements Interceptor {
        @Override
        public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Response.Builder builder = chain.proceed(request).newBuilder();
            //不缓存响应
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            cacheBuilder.noCache();
            String cacheControlString = cacheBuilder.build().toString();
            builder.header("Cache-Control", cacheControlString);

            //不使用长连接
            builder.header("Connection", "close");
            builder.removeHeader("Pragma");
            return builder.build();
        }
    }

}
