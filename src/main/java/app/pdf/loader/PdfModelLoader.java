/*
 * Glide model loader that claims URLs with a fixed PDF render prefix and loads them through a
 * PdfStreamFetcher, passing the requested width as the target size.
 */
package app.pdf.loader;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

public class PdfModelLoader implements ModelLoader<GlideUrl, InputStream> {

  @Nullable @Override public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width,
      int height, @NonNull Options options) {
    // The URL model also serves as the load's cache key.
    return new LoadData<>(model, new PdfStreamFetcher(model, width));
  }

  @Override public boolean handles(@NonNull GlideUrl model) {
    return model.toStringUrl().startsWith("http://pdf.document-render.example");
  }
}
