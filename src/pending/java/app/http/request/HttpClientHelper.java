package app.http.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import d.c.c.a.a.c.NetworkUtils;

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
import x.v_2;
import x.w_2;
import x.x_2;
import x.y_2;
import x.z_2;

/**
 * okhttp3框架
 */
public class HttpClientHelper {

    public static w_2 client;
    public static Handler mainHandler;
    public static final u_2 jsonMediaType = u_2.a("application/json; charset=utf-8");

    /**
     * 初始化okhttp3,配置各项参数
     */
    public static void init() {
        w_2.b builder = new w_2.b();
        builder.w = true;
        builder.b(10000, TimeUnit.MILLISECONDS);
        builder.a(10000, TimeUnit.MILLISECONDS);
        builder.c(10000, TimeUnit.MILLISECONDS);

        //日志拦截打印
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.a(loggingInterceptor);

        //改写响应头
        builder.b(new NoCacheInterceptor());

        //添加tls安全验证
        k.a tlsBuilder = new k.a(k.f);
        tlsBuilder.a(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0);
        k tls = new k(tlsBuilder);
        k.a cleartextBuilder = new k.a(k.g);
        k cleartextTLs = new k(cleartextBuilder);
        ArrayList<k> connectionSpecs = new ArrayList<>();
        connectionSpecs.add(cleartextTLs);
        connectionSpecs.add(tls);
        connectionSpecs.add(k.h_2);
        builder.a(connectionSpecs);

        builder.w = true;

        client = new w_2(builder);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 改写响应的Cache-Control与Connection头,并移除Pragma头
     */
    public final static class NoCacheInterceptor implements t_2 {
        @Override
        public a0_2 intercept(@NonNull a chain) {
            y_2 request = ((x.f0.f.f) chain).f;
            a0_2.a responseBuild = ((x.f0.f.f) chain).a(request).c();
            x.d_2.a cacheBuilder = new x.d_2.a();
            cacheBuilder.a = true;
            String cacheControl = new x.d_2(cacheBuilder).toString();
            responseBuild.f.d("Cache-Control", cacheControl);
            responseBuild.f.d("Connection", "close");
            responseBuild.f.c("Pragma");
            return responseBuild.a();
        }
    }

    /**
     * 网络请求
     *
     * @param context  上下文
     * @param params   请求参数对象
     * @param callback 回调方法
     */
    public static e request(@NonNull Context context, @NonNull RequestParams params, RequestCallback callback) {
        //判断网络连接是否可用
        if (!NetworkUtils.isNetworkConnected(context)) {
            postResult(1001, null, "设备没有连接到网络,请检查!!!", callback);
            return null;
        }
        if (params.method == 2) { //POST方法请求
            if (params.bodyType != 0) { //表单格式
                if (TextUtils.isEmpty(params.url)) {
                    postResult(1004, null, "url == null", callback);
                    return null;
                }
                List<String> names = new ArrayList<>();
                List<String> values = new ArrayList<>();
                if (params.params != null && params.params.size() >= 1) { //表单添加数据
                    for (Map.Entry<String, Object> entry : params.params.entrySet()) {
                        String name = entry.getKey();
                        String value = String.valueOf(entry.getValue());
                        if (name == null) {
                            throw new NullPointerException("name == null");
                        }
                        names.add(HttpUrl.canonicalize(name, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true, null));
                        values.add(HttpUrl.canonicalize(value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true, null));
                    }
                }
                q_2 formBody = new q_2(names, values);
                y_2.a requestBuilder = new y_2.a();
                requestBuilder.a("POST", formBody);
                requestBuilder.a(normalizeUrl(params.url));
                return enqueue(requestBuilder.a(), callback);
            } else { //json格式
                if (TextUtils.isEmpty(params.url)) {
                    postResult(1004, null, "url == null", callback);
                    return null;
                }
                JSONObject jobService = new JSONObject();
                if (params.params != null && params.params.size() >= 1) {
                    for (Map.Entry<String, Object> entry : params.params.entrySet()) {
                        try {
                            jobService.put(entry.getKey(), entry.getValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                z_2 body = z_2.create(jsonMediaType, jobService.toString());
                y_2.a requestBuilder = new y_2.a();
                requestBuilder.a("POST", body);
                requestBuilder.a(normalizeUrl(params.url));
                return enqueue(requestBuilder.a(), callback);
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
                    sbParams.append(entry.getKey());
                    sbParams.append("=");
                    sbParams.append(entry.getValue());
                    sbParams.append("&");
                }
                sbParams.delete(sbParams.length() - 1, sbParams.length());
                url = url + "?" + sbParams.toString();
            }
            try {
                y_2.a requestBuilder = new y_2.a();
                requestBuilder.b();
                requestBuilder.a(url);

                // 设置缓存控制
                x.d_2.a cacheBuilder = new x.d_2.a();
                cacheBuilder.a = true;

                requestBuilder.a(new x.d_2(cacheBuilder));
                return enqueue(requestBuilder.a(), callback);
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
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException("url is null");
        }
        if (file == null) {
            throw new NullPointerException("file is null");
        }
        if (!NetworkUtils.isNetworkConnected(context)) {
            postResult(1001, null, "设备没有连接到网络,请检查!!!", callback);
            return;
        }

        v_2.a multipartBodyBuilder = new v_2.a();
        multipartBodyBuilder.a(v_2. f);
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                multipartBodyBuilder.a(entry.getKey(), entry.getValue());
            }
        }

        u_2 fileType = u_2.a("image/jpeg");
        multipartBodyBuilder.a("file", file.getName(), z_2.create(fileType, file));
        v_2 requestBody = multipartBodyBuilder.a();
        y_2.a requestBuilder = new y_2.a();
        requestBuilder.a(url);
        requestBuilder.a("POST", requestBody);
        enqueue(requestBuilder.a(), callback);
    }

    /**
     * https 明文http转换
     */
    public static String normalizeUrl(String url) {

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
    public static e enqueue(y_2 request, final RequestCallback callback) {
        x_2 newCall = (x_2) client.a(request);
        newCall.a(new f() { //请求回调接口
            @Override
            public void a(e call, IOException e) {
                if (((x_2) call).d()) {
                    postResult(2001, null, null, callback);
                } else {
                    postResult(1002, null, "请求失败,请重试", callback);
                }
            }

            @Override
            public void a(e call, a0_2 response) throws IOException {
                if (((x_2) call).d()) {
                    postResult(2001, null, null, callback);
                } else {
                    if (response.b()) { //请求成功
                        postResult(200, response.g.string(), null, callback);
                    } else { //请求失败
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
