package com.bokecc.sskt.base.net;

import android.support.annotation.Nullable;

import x.a0_2;
import x.b0_2;
import x.s_2;

public final class EasyResponse {

    public final a0_2 rawResponse;
    public final String bodyString;

    @Nullable
    public final b0_2 body;

    public EasyResponse(a0_2 rawResponse, @Nullable b0_2 body) {
        this.rawResponse = rawResponse;
        this.body = body;
        bodyString =  body.string();
    }

    /**
     * Returns the HTTP status code.
     */
    public int code() {
        return rawResponse.c;
    }

    /**
     * Returns the HTTP status message.
     */
    public String message() {
        return rawResponse.d_4;
    }

    /**
     * Returns the HTTP headers.
     */
    public s_2 headers() {
        return rawResponse.f;
    }
    public String url() {
        return rawResponse.a_6.a_6.i;
    }

    public String string(){
        return bodyString;
    }

    @Nullable
    public b0_2 body() {
        return body;
    }

    public boolean isSuccessful() {
        return rawResponse.b();
    }

    /**
     * The raw response from network.
     */
    public a0_2 raw() {
        return rawResponse;
    }

    @Override
    public String toString() {
        return rawResponse.toString();
    }

}
