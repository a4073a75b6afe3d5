/*
 * An IOException that carries a non-successful EasyResponse; its message is that response's HTTP
 * status message, so getMessage needs a non-null response.
 */
package com.bokecc.sskt.base.net;

import java.io.IOException;

public class EasyResponseFailedException extends IOException {

    public EasyResponse response;

    public EasyResponseFailedException(EasyResponse response) {
        this.response = response;
    }

    @Override
    public String getMessage() {
        return response.message();
    }

    public EasyResponse getResponse() {
        return response;
    }

}
