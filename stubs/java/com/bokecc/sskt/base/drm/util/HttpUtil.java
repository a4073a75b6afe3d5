// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.drm.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL helpers of the local media server.
 */
public class HttpUtil {

    public static String urlDecode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
