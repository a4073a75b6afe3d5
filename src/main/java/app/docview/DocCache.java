/*
 * Holds a base URL read from Config.HOST when the class loads, and one static map from integer
 * keys to bitmaps that all callers share.
 */
package app.docview;

import android.graphics.Bitmap;

import com.bokecc.sskt.base.config.Config;

import java.util.HashMap;
import java.util.Map;

public class DocCache {
    public static String baseUrl = Config.HOST;

    static {
        String setDisplayType = baseUrl + "api/v1/serve/doc/auth/list";
        String questionDocRelate = baseUrl + "api/v1/serve/doc/unrelate";
    }

    public static final Map<Integer, Bitmap> bitmapCache = new HashMap<>();
}
