package app.classroom.live.document.glide.util;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.util.concurrent.locks.Lock;

/**
 * What the document page transformation shares with Glide's own bitmap transformations.
 */
public final class ImageTransformUtils {
    /** Glide's lock around drawing on a pooled bitmap. */
    public static final Lock BITMAP_LOCK = TransformationUtils.getBitmapDrawableLock();
    public static final Paint DEFAULT_PAINT = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);

    public static Bitmap.Config getNonNullConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    private ImageTransformUtils() {
    }
}
