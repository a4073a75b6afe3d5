/*
 * Wraps OkHttp request and response bodies in progress-reporting bodies that report to a
 * ProgressListener. Both overloads check their arguments first, so a null body or listener throws
 * NullPointerException before any wrapper is built. The class is used only through its static
 * methods, because its constructor throws.
 */
package com.bokecc.sskt.base.OkhttpNet;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 请求和相应体的工厂类
 */

public class BodyFactory {

    public BodyFactory() {
        throw new UnsupportedOperationException();
    }

    /*请求体校验*/
    public static void checkNotNull(Object request, ProgressListener progressListener) {
        if (request == null || progressListener == null) {
            throw new NullPointerException();
        }
    }

    /*响应的体*/
    public static ResponseBody getBodyWithProgress(ResponseBody responseBody, ProgressListener progressListener) {
        checkNotNull(responseBody, progressListener);
        return new ProgressResponseBody(responseBody, progressListener);
    }

    /*请求体*/
    public static RequestBody getBodyWithProgress(RequestBody requestBody, ProgressListener progressListener) {
        checkNotNull(requestBody, progressListener);
        return new ProgressRequestBody(requestBody, progressListener);
    }
}
