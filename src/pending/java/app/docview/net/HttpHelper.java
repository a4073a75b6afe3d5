package app.docview.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bokecc.sskt.base.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import x.a0_2;
import x.e;
import x.f;
import x.k;
import x.q_2;
import x.t_2;
import x.u_2;
import x.w_2;
import x.x_2;
import x.y_2;
import x.z_2;

/**
 * initClient must run before request, because httpClient and mainHandler are null until then.
 */
public class HttpHelper {
    public static final u_2 jsonMediaType = u_2.a("application/json; charset=utf-8");

    public static Handler mainHandler;
    public static w_2 httpClient;

    /**
     * Every outcome reaches the callback through deliverResult on the main thread. Returns null
     * when offline or when the GET request can't be built.
     */
    public static e request(@NonNull final Context context, @NonNull final RequestParams requestParams, final RequestCallback callback) {
        int state;
        // A missing ConnectivityManager counts as offline. Offline delivers code 1001 and sends
        // nothing.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            state = 0;
        } else {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Online only if there is an active network and it reports itself available.
            state = (activeNetwork != null && activeNetwork.isAvailable()) ? 1 : 0;
        }
        if (state != 0) {
            e call = null;
            // method 2 is POST; bodyType 0 sends params as a JSON object, any other bodyType as a
            // form. Every other method value goes the GET way.
            if (requestParams.method == 2) {
                if (requestParams.bodyType == 0) {
                    z_2 requestBody;
                    if (TextUtils.isEmpty(requestParams.url)) {
                        deliverResult(1004, null, "url == null", callback);
                    }
                    JSONObject jsonObject = new JSONObject();
                    if (requestParams.params != null && requestParams.params.size() >= 1) {
                        Map<String, Object> params = requestParams.params;
                        for (Map.Entry<String, Object> entry : params.entrySet()) {
                            // A value JSONObject rejects is logged and left out, and the other
                            // entries are still sent.
                            try {
                                jsonObject.put(entry.getKey(), entry.getValue());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    requestBody = z_2.create(jsonMediaType, jsonObject.toString());
                    y_2.a builder = new y_2.a();
                    builder.a("POST", requestBody);
                    builder.a(toHttps(requestParams.url));
                    return enqueue(builder.a(), callback);
                } else {
                    z_2 requestBody;
                    if (TextUtils.isEmpty(requestParams.url)) {
                        deliverResult(1004, null, "url == null", callback);
                    }
                    List<String> names = new ArrayList<>();
                    List<String> values = new ArrayList<>();
                    if (requestParams.params != null && requestParams.params.size() >= 1) {
                        Map<String, Object> params = requestParams.params;
                        for (Map.Entry<String, Object> entry : params.entrySet()) {
                            String name = entry.getKey();
                            // Values go through String.valueOf, so a null value becomes the text
                            // "null". A null key throws.
                            String value = String.valueOf(entry.getValue());
                            if (name == null) {
                                throw new NullPointerException("name == null");
                            } else {
                                // Names and values are percent-encoded against the same character
                                // set before going into the form body.
                                names.add(HttpUrl.canonicalize(
                                        name,
                                        " \"':;<=>@[]^`{}|/\\?#&!$(),~",
                                        false,
                                        false,
                                        true,
                                        true,
                                        null));
                                values.add(HttpUrl.canonicalize(
                                        value,
                                        " \"':;<=>@[]^`{}|/\\?#&!$(),~",
                                        false,
                                        false,
                                        true,
                                        true,
                                        null));
                            }
                        }
                    }
                    requestBody = new q_2(names, values);
                    y_2.a builder = new y_2.a();
                    builder.a("POST", requestBody);
                    builder.a(toHttps(requestParams.url));
                    return enqueue(builder.a(), callback);
                }
            } else {
                StringBuilder builder;
                if (TextUtils.isEmpty(requestParams.url)) {
                    deliverResult(1004, null, "url == null", callback);
                }
                String url = toHttps(requestParams.url);
                // GET params are appended as key=value pairs without encoding, and the trailing
                // "&" is removed. For example, {a=1, b=2} gives url?a=1&b=2, in the map's
                // iteration order.
                if (requestParams.params != null && requestParams.params.size() >= 1) {
                    Map<String, Object> params = requestParams.params;
                    builder = new StringBuilder();
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        builder.append(entry.getKey());
                        builder.append("=");
                        builder.append(entry.getValue());
                        builder.append("&");
                    }
                    builder = builder.delete(builder.length() - 1, builder.length());
                    url = new StringBuilder().append(url).append("?").append(builder.toString()).toString();
                }
                // An IllegalArgumentException or NullPointerException while building is delivered
                // as 1004 with its message, and null is returned.
                try {
                    y_2.a builder1 = new y_2.a();
                    builder1.b();
                    builder1.a(url);
                    x.d_2.a cc = new x.d_2.a();
                    cc.a = true;
                    x.d_2 cacheControl = new x.d_2(cc);
                    builder1.a(cacheControl);
                    call = enqueue(builder1.a(), callback);
                } catch (IllegalArgumentException | NullPointerException e) {
                    deliverResult(1004, null, e.getMessage(), callback);
                }
                return call;
            }
        } else {
            deliverResult(1001, null, "\u8bbe\u5907\u6ca1\u6709\u8fde\u63a5\u5230\u7f51\u7edc,\u8bf7\u68c0\u67e5!!!", callback);
            return null;
        }
    }

    public static String toHttps(final String url) {
        return url.startsWith("https://") || !url.startsWith("http:")
                ? url : new StringBuilder().append("https").append(url.substring(url.indexOf(":"))).toString();
    }

    /**
     * When the call's d() check is true, 2001 is delivered, which deliverResult drops. Otherwise
     * an IOException gives 1002, and a response gives 200 or 1003 depending on response.b().
     */
    public static e enqueue(y_2 request, final RequestCallback callback) {
        e call = httpClient.a(request);
        ((x_2) call).a(new f() {
            @Override
            public void a(e call, IOException e) {
                if (((x_2) call).d()) {
                    deliverResult(2001, null, null, callback);
                } else {
                    x_2 c = (x_2) call;
                    String requestInfo = c.d.toString();
                    LogUtil.e(logTag(), new StringBuilder().append(requestInfo).append(" - ").append(e.toString()).toString());
                    deliverResult(1002, null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u91cd\u8bd5", callback);
                }
            }

            @Override
            public void a(e call, a0_2 response) throws IOException {
                if (((x_2) call).d()) {
                    deliverResult(2001, null, null, callback);
                } else {
                    // 请求正常
                    if (response.b()) {
                        // The body string is read before posting, so only the String reaches the
                        // main thread.
                        deliverResult(200, response.g.string(), null, callback);
                    } else {
                        LogUtil.e(logTag(), new StringBuilder().append("[ ").append(response.d_4)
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
     * Always posts, even when already on the main thread, so the callback never runs inside the
     * request call itself.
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

    public static String logTag() {
        return "c";
    }

    /**
     * Replaces httpClient and mainHandler each time it is called. It sets three 10,000 ms
     * durations, body-level logging, NoCacheInterceptor, and a spec list built with TLS 1.2.
     */
    public static void initClient() {
        final w_2.b builder = new w_2.b();
        builder.b(10 * 1_000, TimeUnit.MILLISECONDS);
        builder.a(10 * 1_000, TimeUnit.MILLISECONDS);
        builder.c(10 * 1_000, TimeUnit.MILLISECONDS);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.a(loggingInterceptor);
        builder.b(new NoCacheInterceptor());
        k.a modernBuilder = new k.a(k.f);
        modernBuilder.a(TlsVersion.TLS_1_2);
        k modernTls = new k(modernBuilder);

        List<k> specs = new ArrayList<>();
        specs.add(modernTls);
        builder.a(specs);
        builder.w = true;
        httpClient = new w_2(builder);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static final class NoCacheInterceptor implements t_2 {
        private NoCacheInterceptor() {
        }

        @Override public a0_2 intercept(@NonNull final t_2.a chain) throws IOException {
            y_2 request = ((x.f0.f.f) chain).f;
            a0_2 response = ((x.f0.f.f) chain).a(request);
            a0_2.a builder = response.c();

            x.d_2.a cacheBuilder = new x.d_2.a();
            cacheBuilder.a = true;
            builder.f.d("Cache-Control", new x.d_2(cacheBuilder).toString());
            builder.f.d("Connection", "close");
            builder.f.c("Pragma");

            return builder.a();
        }
    }
}
