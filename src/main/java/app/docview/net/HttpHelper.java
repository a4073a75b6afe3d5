/*
 * Sends asynchronous HTTP requests with OkHttp and reports each outcome on the main thread.
 * request checks connectivity, builds either a GET with a query string or a POST with a JSON or
 * form body, rewrites http URLs through toHttps, and hands the request to enqueue. enqueue maps
 * each OkHttp outcome to a numeric code, which deliverResult posts to the main-thread handler.
 * initClient must run first, because enqueue and deliverResult use the static httpClient and
 * mainHandler that it sets.
 */
package app.docview.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.allalix.network.YxNetworkManager;
import com.bokecc.sskt.base.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;



public class HttpHelper {
    /**
     * Used only for JSON POST bodies; form bodies carry their own content type.
     */
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * Both statics are set by initClient, which must run before request, enqueue or deliverResult.
     */
    public static Handler mainHandler;
    public static OkHttpClient httpClient;

    /**
     * Returns the enqueued Call so the caller can cancel it. It returns null when the request is
     * refused before sending (no network, an empty URL, or a GET URL that OkHttp rejects), and in
     * those cases the failure still reaches callback through deliverResult.
     */
    public static Call request(@NonNull final Context context, @NonNull final RequestParams requestParams, final RequestCallback callback) {
        // state is 1 only when an active network reports itself available; a missing
        // ConnectivityManager counts as offline.
        int state;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            state = 0;
        } else {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            state = (activeNetwork != null && activeNetwork.isAvailable()) ? 1 : 0;
        }
        if (state != 0) {
            Call call = null;
            if (requestParams.method == 2) {
                if (requestParams.bodyType == 0) {
                    RequestBody requestBody;
                    // The same URL check is repeated in each branch, so an empty URL yields code
                    // 1004 with "url == null" whichever method is chosen.
                    if (TextUtils.isEmpty(requestParams.url)) {
                        deliverResult(1004, null, "url == null", callback);
                        return null;
                    }
                    // Parameters become top-level JSON fields. An entry that put rejects is
                    // printed and skipped, so the body is sent without it.
                    JSONObject jsonObject = new JSONObject();
                    // A null or empty map sends the empty object {}.
                    if (requestParams.params != null && requestParams.params.size() >= 1) {
                        Map<String, Object> params = requestParams.params;
                        for (Map.Entry<String, Object> entry : params.entrySet()) {
                            try {
                                jsonObject.put(entry.getKey(), entry.getValue());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    requestBody = RequestBody.create(jsonMediaType, jsonObject.toString());
                    Request.Builder builder = new Request.Builder();
                    builder.method("POST", requestBody);
                    builder.url(toHttps(requestParams.url));
                    return enqueue(builder.build(), callback);
                } else {
                    RequestBody requestBody;
                    if (TextUtils.isEmpty(requestParams.url)) {
                        deliverResult(1004, null, "url == null", callback);
                        return null;
                    }
                    FormBody.Builder form = new FormBody.Builder();
                    if (requestParams.params != null && requestParams.params.size() >= 1) {
                        Map<String, Object> params = requestParams.params;
                        for (Map.Entry<String, Object> entry : params.entrySet()) {
                            String name = entry.getKey();
                            // String.valueOf turns a null value into the text null.
                            String value = String.valueOf(entry.getValue());
                            // A null key throws out of request instead of being reported through
                            // the callback.
                            if (name == null) {
                                throw new NullPointerException("name == null");
                            } else {
                                form.add(name, value);
                            }
                        }
                    }
                    // With no parameters, the form body is empty.
                    requestBody = form.build();
                    Request.Builder builder = new Request.Builder();
                    builder.method("POST", requestBody);
                    builder.url(toHttps(requestParams.url));
                    return enqueue(builder.build(), callback);
                }
            } else {
                StringBuilder builder;
                if (TextUtils.isEmpty(requestParams.url)) {
                    deliverResult(1004, null, "url == null", callback);
                    return null;
                }
                String url = toHttps(requestParams.url);
                // GET params are appended as percent-encoded key=value pairs, and the trailing
                // "&" is removed. For example, {a=1, b=2} gives url?a=1&b=2 (url&a=1&b=2 when url
                // already has a query), in the map's iteration order.
                if (requestParams.params != null && requestParams.params.size() >= 1) {
                    Map<String, Object> params = requestParams.params;
                    builder = new StringBuilder();
                    // Uri.encode turns a space into %20 and escapes &, =, so a value can't split
                    // or add pairs.
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        builder.append(Uri.encode(entry.getKey()));
                        builder.append("=");
                        builder.append(Uri.encode(String.valueOf(entry.getValue())));
                        builder.append("&");
                    }
                    builder = builder.delete(builder.length() - 1, builder.length());
                    url = new StringBuilder().append(url).append(url.contains("?") ? "&" : "?").append(builder.toString()).toString();
                }
                try {
                    Request.Builder builder1 = new Request.Builder();
                    builder1.get();
                    builder1.url(url);
                    // no-cache makes OkHttp revalidate with the server rather than use an
                    // unvalidated cached response.
                    CacheControl.Builder cc = new CacheControl.Builder();
                    cc.noCache();
                    CacheControl cacheControl = cc.build();
                    builder1.cacheControl(cacheControl);
                    call = enqueue(builder1.build(), callback);
                } catch (IllegalArgumentException | NullPointerException e) {
                    deliverResult(1004, null, e.getMessage(), callback);
                }
                return call;
            }
        } else {
            // Offline devices get code 1001 with a fixed message, and no call is made.
            deliverResult(1001, null, "\u8bbe\u5907\u6ca1\u6709\u8fde\u63a5\u5230\u7f51\u7edc,\u8bf7\u68c0\u67e5!!!", callback);
            return null;
        }
    }

    public static String toHttps(final String url) {
        // the app's API setting (huixue.api.base) points the document hosts at the stand-in server
        return YxNetworkManager.apiUrl(url.startsWith("https://") || !url.startsWith("http:")
                ? url : new StringBuilder().append("https").append(url.substring(url.indexOf(":"))).toString());
    }

    /**
     * When the call is canceled, 2001 is delivered, which deliverResult drops. Otherwise an
     * IOException gives 1002, and a response gives 200 or 1003 depending on isSuccessful().
     */
    public static Call enqueue(Request request, final RequestCallback callback) {
        // OkHttp runs these callbacks on its worker threads, so every outcome goes through
        // deliverResult to reach the main thread.
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    deliverResult(2001, null, null, callback);
                } else {
                    // The failed request and its IOException are logged here, because the caller
                    // only gets code 1002 with a generic message.
                    Call c = call;
                    String requestInfo = c.request().toString();
                    LogUtil.e(logTag(), new StringBuilder().append(requestInfo).append(" - ").append(e.toString()).toString());
                    deliverResult(1002, null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u91cd\u8bd5", callback);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (call.isCanceled()) {
                    // The canceled response is closed to release its connection before the silent
                    // 2001.
                    response.close();
                    deliverResult(2001, null, null, callback);
                } else {
                    // 请求正常
                    if (response.isSuccessful()) {
                        // string() reads the whole body and closes it. If it throws IOException,
                        // the exception propagates to OkHttp and this code delivers nothing.
                        deliverResult(200, response.body().string(), null, callback);
                    } else {
                        // Only the HTTP status message is logged; the caller gets code 1003 with a
                        // fixed message, not the status code.
                        response.close();
                        LogUtil.e(logTag(), new StringBuilder().append("[ ").append(response.message())
                                .append(" ]")
                                .toString());
                        deliverResult(1003, null, "\u54cd\u5e94\u5931\u8d25", callback);

                    }

                }
            }
        });
        return call;
    }

    /**
     * Posts to the main thread even when callback is null and checks it there. 200 goes to
     * onSuccessed with the body, and any other code except 2001 goes to onFailed with desc; for
     * example, 1003 becomes onFailed(1003, desc).
     */
    public static void deliverResult(final int code, final String body, final String desc, final RequestCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                // 2001 表示请求已取消, 不回调
                if (code == 200) {
                    callback.onSuccessed(body);
                } else if (code != 2001) {
                    callback.onFailed(code, desc);
                }
            }
        });
    }

    /**
     * Fixed tag for this class's error logs.
     */
    public static String logTag() {
        return "c";
    }

    /**
     * Replaces httpClient and mainHandler each time it is called. It sets three 10,000 ms
     * durations, no body logging, NoCacheInterceptor, and a spec list built with TLS 1.2.
     */
    public static void initClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(10 * 1_000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(10 * 1_000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(10 * 1_000, TimeUnit.MILLISECONDS);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);
        builder.addNetworkInterceptor(new NoCacheInterceptor());
        ConnectionSpec.Builder modernBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
        modernBuilder.tlsVersions(TlsVersion.TLS_1_2);
        ConnectionSpec modernTls = modernBuilder.build();

        List<ConnectionSpec> specs = new ArrayList<>();
        specs.add(modernTls);
        // the setting's host (huixue.api.base) may be plain http
        specs.add(ConnectionSpec.CLEARTEXT);
        builder.connectionSpecs(specs);
        // Lets OkHttp retry some connection failures itself before onFailure is called.
        builder.retryOnConnectionFailure(true);
        httpClient = builder.build();
        // The main-looper handler is what makes every deliverResult callback run on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static final class NoCacheInterceptor implements Interceptor {
        private NoCacheInterceptor() {
        }

        @Override public Response intercept(@NonNull final Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            Response.Builder builder = response.newBuilder();

            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            cacheBuilder.noCache();
            // CacheControl's text form here is no-cache.
            builder.header("Cache-Control", cacheBuilder.build().toString());
            builder.header("Connection", "close");
            builder.removeHeader("Pragma");

            return builder.build();
        }
    }
}
