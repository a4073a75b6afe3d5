/*
 * Holds the URL, HTTP method, POST body encoding and parameter map for one request, which
 * OKHttpUtil.accessNetwork reads to choose between GET, JSON POST and form POST. Instances come
 * either from the URL constructor, with the public fields then set directly, or from
 * OKHttpOptionsBuilder. The builder's build copies its fields over and requires a non-empty URL.
 */
package com.bokecc.sskt.base.OkhttpNet;

import android.support.annotation.IntDef;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * OKHttp 参数
 */

public class OKHttpOptions {
    //提供可选的网络访问的方法
    public static final int GET = 1;
    public static final int POST = 2;
    @IntDef({GET, POST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Method {}

    //当网络访问方法为POST并且参数以k-v形式提交时，可选参数提交方式
    public static final int POST_JSON = 0;
    public static final int POST_FROM = 1;
    //声明获取提交参数方式的注解
    @IntDef({POST_JSON, POST_FROM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PostType {}

    //请求方式 get or post
    public int method = 1;
    //请求方式 json or from
    public int postType = POST_JSON;
    //请求地址
    public String url;
    //请求参数
    public Map<String, Object> params;

    //OKHttpOptions支持Builder创建
    public static class OKHttpOptionsBuilder {
        public String url;
        /**
         * This field is not initialised, so it stays 0 unless method() is called, and
         * accessNetwork treats any value other than POST as GET.
         */
        public int method;
        public int postType;
        public Map<String, Object> params;

        public OKHttpOptionsBuilder url(String url) {
            this.url = url;
            return this;
        }

        public OKHttpOptionsBuilder method(@Method int method) {
            this.method = method;
            return this;
        }

        public OKHttpOptionsBuilder postType(@PostType int postType) {
            this.postType = postType;
            return this;
        }

        /**
         * Creates the map lazily on the first call and checks again under the builder's lock; a
         * later call with an equal key overwrites the earlier value.
         */
        public OKHttpOptionsBuilder param(String key, String value) {
            if (this.params == null) {
                synchronized (this) {
                    if (this.params == null) {
                        this.params = new HashMap<>();
                    }
                }
            }
            this.params.put(key, value);
            return this;
        }

        /**
         * With no map yet, this adopts the caller's map itself, so later param calls write into
         * that map; otherwise it copies the entries over any existing ones.
         */
        public OKHttpOptionsBuilder params(Map<String, Object> params) {
            if (this.params == null) {
                this.params = params;
            }else {
                this.params.putAll(params);
            }
            return this;
        }

        public OKHttpOptions build() {
            if (TextUtils.isEmpty(this.url)) {
                throw new NullPointerException("请调用url()对url进行初始化");
            }
            OKHttpOptions options = new OKHttpOptions(this.url);
            options.method = this.method;
            options.postType = this.postType;
            options.params = this.params;
            return options;
        }
    }

    /**
     * OkHttpOptions构造方法
     *
     * @param url 访问地址
     */
    public OKHttpOptions(String url) {
        this.url = url;
    }

    public int getMethod() {
        return this.method;
    }

    public int getPostType() {
        return this.postType;
    }

    public String getUrl() {
        return this.url;
    }

    public Map<String, Object> getParams() {
        return this.params;
    }

    @Override
    public OKHttpOptions clone() {
        OKHttpOptions options = new OKHttpOptions(this.url);
        options.method = this.method;
        options.postType = this.postType;
        options.params = this.params;
        return options;
    }
}
