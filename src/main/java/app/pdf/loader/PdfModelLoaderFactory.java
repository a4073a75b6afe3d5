/*
 * Glide factory that returns a new PdfModelLoader on each build call; the multi-factory must be
 * non-null but is otherwise unused, and teardown has nothing to release.
 */
package app.pdf.loader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class PdfModelLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
  @Override public void teardown() {
  }

  @Override public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
    if(multiFactory == null){
      Intrinsics.checkParameterIsNotNull(multiFactory, "multiFactory");
      throw null;
    }
    return new PdfModelLoader();
  }
}
