package com.bokecc.sskt.base.OkhttpNet;

import x.b0_2;
import x.z_2;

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
    public static b0_2 getBodyWithProgress(b0_2 responseBody, ProgressListener progressListener) {
        checkNotNull(responseBody, progressListener);
        return new ProgressResponseBody(responseBody, progressListener);
    }

    /*请求体*/
    public static z_2 getBodyWithProgress(z_2 requestBody, ProgressListener progressListener) {
        checkNotNull(requestBody, progressListener);
        return new ProgressRequestBody(requestBody, progressListener);
    }
}
