/*
 * Wraps an OkHttp Response and reads its whole body into a string once, at construction, so
 * string() can be called any number of times without touching the stream again. The other
 * accessors pass straight through to the raw response.
 */
package com.bokecc.sskt.base.net;

import android.support.annotation.Nullable;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class EasyResponse {

    public final Response rawResponse;
    public final String bodyString;

    @Nullable
    public final ResponseBody body;

    public EasyResponse(Response rawResponse, @Nullable ResponseBody body) throws IOException {
        this.rawResponse = rawResponse;
        this.body = body;
        // ResponseBody.string() consumes the stream, so the body is read here eagerly and any
        // IOException escapes the constructor.
        bodyString =  body.string();
    }

    /**
     * Returns the HTTP status code.
     */
    public int code() {
        return rawResponse.code();
    }

    /**
     * Returns the HTTP status message.
     */
    public String message() {
        return rawResponse.message();
    }

    /**
     * Returns the HTTP headers.
     */
    public Headers headers() {
        return rawResponse.headers();
    }
    public String url() {
        // OkHttp's response carries the request that actually produced it, so after redirects this
        // is the final URL.
        return rawResponse.request().url().toString();
    }

    public String string(){
        return bodyString;
    }

    @Nullable
    public ResponseBody body() {
        return body;
    }

    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    /**
     * The raw response from network.
     */
    public Response raw() {
        return rawResponse;
    }

    @Override
    public String toString() {
        return rawResponse.toString();
    }

}
