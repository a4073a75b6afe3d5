// Stand-in for the Tiny image compressor (com.zxy.tiny), not served by Maven Central.
package com.zxy.tiny.core;

import android.graphics.Bitmap;

public final class CompressKit {
    /** The decode formats a JPEG file is made from: RGB_565 as asked, anything else as ARGB_8888. */
    public static Bitmap.Config filterConfig(Bitmap.Config config) {
        return config == Bitmap.Config.RGB_565 ? config : Bitmap.Config.ARGB_8888;
    }
}
