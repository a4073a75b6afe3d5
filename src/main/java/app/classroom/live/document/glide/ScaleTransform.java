/*
 * Glide bitmap transformation that shrinks a decoded image, keeping its aspect ratio, only when
 * the image exceeds the target box on at least one side and its pixel count exceeds twice the
 * target area. Otherwise transform returns the source bitmap unchanged. When shrinking, it draws
 * the source through a scale matrix into a pooled bitmap while holding the shared lock from
 * ImageTransformUtils. The outWidth and outHeight passed by Glide are not read; only the
 * constructor's target size counts. The disk cache key combines a fixed identifier with both
 * target dimensions.
 */
package app.classroom.live.document.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import app.classroom.live.document.glide.util.ImageTransformUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScaleTransform extends BitmapTransformation {

  /**
   * UTF-8 bytes of the fixed identifier string, written first into every disk cache key.
   */
  @NotNull
  public static final byte[] ID_BYTES;

  public final int targetWidth;

  public final int targetHeight;

  @Override
  @NotNull
  public Bitmap transform(@NotNull BitmapPool pool, @NotNull Bitmap toTransform, int outWidth,
      int outHeight) {
    // A source within the target on both sides passes through; overflowing either side leads on to
    // the area check.
    if (toTransform.getWidth() > this.targetWidth || toTransform.getHeight() > this.targetHeight) {
      // Starting at scale 1 keeps width and height equal to the source size unless the area check
      // shrinks them.
      float scale = 1.0F;
      float width = (float) toTransform.getWidth() * scale;
      float height = (float) toTransform.getHeight() * scale;
      // Area budget of twice the target pixel count, e.g. a 200×100 target allows 40000 pixels.
      float pixels = (float) (this.targetWidth * this.targetHeight) * 2.0f;
      // 像素总数超过目标宽高乘积的两倍时按比例缩小
      if (width * height > pixels) {
        // The ratio scales both sides, so it is the square root of the area ratio. For a 100×100
        // target the limit is 20000 pixels, and a 400×400 source gives a result of about 141×141.
        float ratio = (float) Math.sqrt(pixels / (width * height));
        width *= ratio;
        height *= ratio;
        scale *= ratio;
      }
      // This holds only when the area check did not fire, so a source that overflows one side but
      // fits the budget is returned as is, e.g. 300×50 (15000 ≤ 40000) against a 200×100 target.
      if (width >= (float) toTransform.getWidth() && height >= (float) toTransform.getHeight()) {
        return toTransform;
      }
      Bitmap.Config config = ImageTransformUtils.getNonNullConfig(toTransform);

      // The float sizes are truncated to int, so 141.42 becomes 141.
      Bitmap result = pool.get((int) width, (int) height, config);
      result.setHasAlpha(toTransform.hasAlpha());
      Matrix m = new Matrix();
      m.setScale(scale, scale);
      // The finally block releases the lock even if drawing throws.
      ImageTransformUtils.BITMAP_LOCK.lock();
      try {
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, m, ImageTransformUtils.DEFAULT_PAINT);
        // Detaches result from the canvas before the lock is released.
        canvas.setBitmap((Bitmap) null);
      } finally {
        ImageTransformUtils.BITMAP_LOCK.unlock();
      }
      return result;
    } else {
      return toTransform;
    }
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // An instance equals only itself, while hashCode is the same for every instance, whatever its
    // target size.
    return other instanceof ScaleTransform && this == other;
  }

  @Override
  public int hashCode() {
    return "com.allalix.cp.document.glide.DocumentScaleTransform".hashCode();
  }

  @Override
  public void updateDiskCacheKey(@NotNull MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
    // The two sizes go in as two 4-byte big-endian ints, so 100×200 and 200×100 give different
    // keys.
    messageDigest.update(ByteBuffer.allocate(8).putInt(targetWidth).putInt(targetHeight).array());
  }

  public ScaleTransform(int targetWidth, int targetHeight) {
    super();
    this.targetWidth = targetWidth;
    this.targetHeight = targetHeight;
  }

  static {
    Charset charset = Charset.forName("UTF-8");
    byte[] bytes = "com.allalix.cp.document.glide.DocumentScaleTransform".getBytes(charset);
    ID_BYTES = bytes;
  }
}
