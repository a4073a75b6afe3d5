/*
 * Sends HTTP requests through one shared OkHttpClient and hands each outcome to a RequestCallback
 * on the main thread. init() must run first, since it builds the static client and the main-thread
 * Handler that enqueue and postResult use. request() turns RequestParams into a GET with a query
 * string or into a JSON or form POST, and upload() builds a multipart POST. Both pass the Request
 * to enqueue, which runs it asynchronously. Outcomes are reported as numeric codes: 200 success,
 * 1001 no network, 1002 transport failure, 1003 non-2xx response, 1004 bad URL, and 2001 canceled,
 * which postResult drops.
 */
package app.http.request;

import android.content.Context;
import android.os.Handler;
import android.net.Uri;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.library.common.utils.NetworkUtils;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;



/**
 * okhttp3框架
 */
public class HttpClientHelper {

    /**
     * Null until init() runs; enqueue dereferences it for every call.
     */
    public static OkHttpClient client;
    /**
     * Bound to the main Looper so that postResult runs each callback on the UI thread.
     */
    public static Handler mainHandler;
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * 初始化okhttp3,配置各项参数
     */
    public static void init() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        // Read, connect and write timeouts are each 10 seconds.
        builder.readTimeout(10000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(10000, TimeUnit.MILLISECONDS);

        //日志拦截打印
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE, so this interceptor writes no log output.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);

        //改写响应头
        builder.addNetworkInterceptor(new NoCacheInterceptor());

        //添加tls安全验证
        ConnectionSpec.Builder tlsBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
        // Limits the modern spec to TLS 1.2, 1.1 and 1.0.
        tlsBuilder.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0);
        ConnectionSpec tls = tlsBuilder.build();
        ConnectionSpec.Builder cleartextBuilder = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS);
        ConnectionSpec cleartextTLs = cleartextBuilder.build();
        ArrayList<ConnectionSpec> connectionSpecs = new ArrayList<>();
        connectionSpecs.add(cleartextTLs);
        connectionSpecs.add(tls);
        connectionSpecs.add(ConnectionSpec.CLEARTEXT);
        builder.connectionSpecs(connectionSpecs);

        builder.retryOnConnectionFailure(true);

        client = builder.build();
        // Created here, so postResult, which posts through it, needs init() to have run.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 改写响应的Cache-Control与Connection头,并移除Pragma头
     */
    public final static class NoCacheInterceptor implements Interceptor {
        /**
         * init() registers this as a network interceptor, so it rewrites every response received
         * from the server: Cache-Control becomes no-cache and Connection becomes close.
         */
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            Response.Builder responseBuild = chain.proceed(request).newBuilder();
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            cacheBuilder.noCache();
            // A CacheControl with only noCache set renders as the text no-cache.
            String cacheControl = cacheBuilder.build().toString();
            responseBuild.header("Cache-Control", cacheControl);
            responseBuild.header("Connection", "close");
            responseBuild.removeHeader("Pragma");
            return responseBuild.build();
        }
    }

    /**
     * 网络请求
     *
     * @param context  上下文
     * @param params   请求参数对象
     * @param callback 回调方法
     */
    public static Call request(@NonNull Context context, @NonNull RequestParams params, RequestCallback callback) {
        //判断网络连接是否可用
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // No Call is made; the caller gets null and the callback later receives code 1001 on
            // the main thread.
            postResult(1001, null, "设备没有连接到网络,请检查!!!", callback);
            return null;
        }
        // Only method 2 posts; the default 1, or any other value, falls through to the GET branch.
        if (params.method == 2) { //POST方法请求
            // bodyType 0, the default, sends JSON; any other value sends a form.
            if (params.bodyType != 0) { //表单格式
                if (TextUtils.isEmpty(params.url)) {
                    postResult(1004, null, "url == null", callback);
                    return null;
                }
                FormBody.Builder formBuilder = new FormBody.Builder();
                if (params.params != null && params.params.size() >= 1) { //表单添加数据
                    for (Map.Entry<String, Object> entry : params.params.entrySet()) {
                        String name = entry.getKey();
                        // String.valueOf turns a null value into the text null.
                        String value = String.valueOf(entry.getValue());
                        // A null key throws out of request() instead of reaching the callback.
                        if (name == null) {
                            throw new NullPointerException("name == null");
                        }
                        formBuilder.add(name, value);
                    }
                }
                FormBody formBody = formBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.method("POST", formBody);
                requestBuilder.url(normalizeUrl(params.url));
                return enqueue(requestBuilder.build(), callback);
            } else { //json格式
                if (TextUtils.isEmpty(params.url)) {
                    postResult(1004, null, "url == null", callback);
                    return null;
                }
                JSONObject jobService = new JSONObject();
                if (params.params != null && params.params.size() >= 1) {
                    for (Map.Entry<String, Object> entry : params.params.entrySet()) {
                        try {
                            // An entry whose put throws JSONException is left out of the body; the
                            // other entries are still sent.
                            jobService.put(entry.getKey(), entry.getValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // A null or empty params map yields the body {}.
                RequestBody body = RequestBody.create(jsonMediaType, jobService.toString());
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.method("POST", body);
                requestBuilder.url(normalizeUrl(params.url));
                return enqueue(requestBuilder.build(), callback);
            }
        } else {
            if (TextUtils.isEmpty(params.url)) {
                postResult(1004, null, "url == null", callback);
                return null;
            }
            // GET方法请求
            //添加请求参数字段
            String url = normalizeUrl(params.url);
            if (params.params != null && params.params.size() >= 1) {
                Map<String, Object> entryParams = params.params;
                StringBuilder sbParams = new StringBuilder();
                for (Map.Entry<String, Object> entry : entryParams.entrySet()) {
                    sbParams.append(Uri.encode(entry.getKey()));
                    sbParams.append("=");
                    sbParams.append(Uri.encode(String.valueOf(entry.getValue())));
                    sbParams.append("&");
                }
                // Drops the trailing & left by the last pair.
                sbParams.delete(sbParams.length() - 1, sbParams.length());
                url = url + (url.contains("?") ? "&" : "?") + sbParams.toString();
            }
            // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse; that
            // is reported as 1004 with the exception's message, and request() returns null.
            try {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.get();
                requestBuilder.url(url);

                // 设置缓存控制
                CacheControl.Builder cacheBuilder = new CacheControl.Builder();
                // noCache on the request tells OkHttp not to accept an unvalidated cached response
                // for this GET.
                cacheBuilder.noCache();

                requestBuilder.cacheControl(cacheBuilder.build());
                return enqueue(requestBuilder.build(), callback);
            } catch (IllegalArgumentException | NullPointerException ex) {
                postResult(1004, null, ex.getMessage(), callback);
            }
        }
        return null;
    }

    /**
     * 文件上传
     */
    public static void upload(Context context, String url, File file, Map<String, String> header, RequestCallback callback) {
        // Unlike request(), a missing URL or file throws before the network check, and the URL is
        // used as given, without normalizeUrl.
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException("url is null");
        }
        if (file == null) {
            throw new NullPointerException("file is null");
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            postResult(1001, null, "设备没有连接到网络,请检查!!!", callback);
            return;
        }

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                // Entries of the header map become multipart form fields, not HTTP headers.
                multipartBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        // The file part is always labeled image/jpeg, whatever the file holds.
        MediaType fileType = MediaType.parse("image/jpeg");
        multipartBodyBuilder.addFormDataPart("file", file.getName(), RequestBody.create(fileType, file));
        MultipartBody requestBody = multipartBodyBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method("POST", requestBody);
        // The Call from enqueue is not returned, so callers of upload cannot cancel it.
        enqueue(requestBuilder.build(), callback);
    }

    /**
     * https 明文http转换
     */
    public static String normalizeUrl(String url) {

        // Matching is case-sensitive; strings with any other start return unchanged, and a null
        // url throws NullPointerException.
        if (url.startsWith("https://")) {
            return url;
        }

        if (url.startsWith("http:")) {
            return "https" + url.substring(url.indexOf(":"));
        }
        return url;
    }

    /**
     * 用于异步请求,请求结果回调
     *
     * @param request 请求对象
     */
    public static Call enqueue(Request request, final RequestCallback callback) {
        // OkHttp runs the call on its own thread and calls back there, so every branch reports
        // through postResult.
        Call newCall = client.newCall(request);
        newCall.enqueue(new Callback() { //请求回调接口
            @Override
            public void onFailure(Call call, IOException e) {
                // A canceled call maps to 2001, which postResult delivers to no callback method.
                if (call.isCanceled()) {
                    postResult(2001, null, null, callback);
                } else {
                    postResult(1002, null, "请求失败,请重试", callback);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (call.isCanceled()) {
                    response.close();
                    postResult(2001, null, null, callback);
                } else {
                    if (response.isSuccessful()) { //请求成功
                        // string() reads the whole body into memory on this background thread and
                        // closes it.
                        postResult(200, response.body().string(), null, callback);
                    } else { //请求失败
                        // Closed here because the body is never read on this path; closing
                        // releases the connection.
                        response.close();
                        postResult(1003, null, "响应失败", callback);
                    }
                }
            }
        });
        return newCall;
    }

    /**
     * 请求结果异步回调接口
     *
     * @param code     请求响应码
     * @param result   请求结果
     * @param errorMsg 错误描述
     * @param callback 接口回调
     */
    public static void postResult(final int code, final String result, final String errorMsg, final RequestCallback callback) {

        // The post happens even when the callback is null; the null check runs inside the
        // Runnable.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (callback == null) return;
                if (code == 200) {
                    callback.onSuccessed(result);
                } else if (code != 2001) {
                    callback.onFailed(code, errorMsg);
                }
            }
        });
    }
}
