/*
 * Glide fetcher that renders one PDF page to a bitmap and delivers it as a JPEG byte stream.
 * loadData parses the page URL and calls renderBitmap. renderBitmap opens the document through
 * PdfDocumentPool, chooses a size, gets a bitmap from the shared pool with retries on allocation
 * failure, and draws the page. After compression the bitmap goes back to the pool.
 */
package app.pdf.loader;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.support.annotation.NonNull;

import app.common.util.RefreshHelper;
import logging.core.Logger;
import app.pdf.cache.BitmapCache;

import com.artifex.mupdf.MuPDFCore;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

public class PdfStreamFetcher implements DataFetcher<InputStream> {
  public File tempFile;

  public GlideUrl model;

  public int size;

  @NonNull
  @Override public Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @NonNull @Override public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  @Override public void cleanup() {
    if(tempFile!=null&&tempFile.exists()){
      tempFile.delete();
    }
  }

  public PdfStreamFetcher(GlideUrl model, int size) {
    tempFile = null;
    this.model = model;
    this.size = size;
    // With a non-positive size, the halving test in renderBitmap would pass for every wide page,
    // so 1024 is used instead.
    if(this.size<=0){
      this.size = 1024;
    }
  }

  @Override public void cancel() {
    if(tempFile!=null&&tempFile.exists()){
      tempFile.delete();
    }
  }

  public final Bitmap renderBitmap(PdfPageUrl pageUrl){
    MuPDFCore core = PdfDocumentPool.INSTANCE.open(pageUrl.path);

    PointF pointF = core.getPageSize(pageUrl.page);
    int width = (int) pointF.x;
    int height = (int) pointF.y;

    // Large pages are halved when the requested size is well below them
    if (width > 1024) {
      // Example: a page 2000 wide requested at 1000 gives 1500 < 2000, so it renders 1000 wide;
      // requested at 1400 gives 2100, so it stays full size.
      if (1.5 * size < width) {
        width /= 2;
        height /= 2;
      }
    }
    Bitmap bitmap;
    int attempt = 0;

    // On allocation failure: trim caches, then shrink the bitmap, and give up on the fourth try
    while (true) {
      // attempt rises only when the retry after trimming also fails.
      if (attempt >= 4) {
        bitmap = null;
        break;
      }
      try {
        bitmap = RefreshHelper.CodecUtils.bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
      } catch (final Throwable error) {
        try {
          BitmapCache.Holder.INSTANCE.trimToSize(0);
          RefreshHelper.CodecUtils.trimPool();
          bitmap = RefreshHelper.CodecUtils.bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        } catch (final Throwable retryError) {
          // Trace: a failure at attempt 0 trims the pool again at full size, failures at attempts
          // 1 and 2 shrink each side to 80% (2000 becomes 1600, then 1280), and a failure at
          // attempt 3 rethrows.
          if (attempt == 0) {
            RefreshHelper.CodecUtils.trimPool();
          } else {
            if (attempt == 3) {
              throw retryError;
            }
            width = (int) (width * 0.8D);
            height = (int) (height * 0.8D);
          }
          ++attempt;
          continue;
        }
      }
      break;
    }

    core.drawPage(pageUrl.page, bitmap, width, height, 0, 0, width, height);
    return bitmap;
  }

  @Override public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback){
    String url = model.toStringUrl();
    try {
      final PdfPageUrl pageUrl = new PdfPageUrl(url);
      Bitmap bitmap = renderBitmap(pageUrl);
      if (bitmap != null) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream is compressed entirely in memory at JPEG quality 100 before the callback.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        byte[] bytes = out.toByteArray();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        callback.onDataReady(inputStream);
      }
        if (!bitmap.isRecycled()) {
          // Once its bytes are copied out, the bitmap returns to the shared pool for reuse by the
          // next render.
          RefreshHelper.CodecUtils.bitmapPool.put(bitmap);
        }
    } catch (Exception e){
      Logger.log(e);
      callback.onLoadFailed(e);
    } catch (OutOfMemoryError e){
      Exception failure = new Exception(e);
      Logger.log(failure);
      callback.onLoadFailed(failure);
    }
  }
}
