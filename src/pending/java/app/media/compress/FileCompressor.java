package app.media.compress;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.common.CompressResult;
import com.zxy.tiny.common.FileResult;
import com.zxy.tiny.core.CompressEngine;

import d.e0.a.a.d_2;
import d.e0.a.a.e;
import d.e0.a.a.f;
import d.e0.a.a.g;
import d.e0.a.c.c;

import java.io.File;
import java.io.InputStream;

import s.q.b.Intrinsics;

public final class FileCompressor implements Compressor {

  public FileCompressor() {
  }

  /**
   * Compresses srcfile with Tiny into desDir. Both arguments must be non-null. Returns the
   * compressed file on success and srcfile itself otherwise.
   */
  public File compressToFile(File srcfile, String desDir) {
    if (srcfile == null) {
      Intrinsics.a("srcfile");
      throw null;
    }
    if (desDir == null) {
      Intrinsics.a("desDir");
      throw null;
    }
    boolean isEmptyDir = desDir.length() == 0;

    Tiny.b options = new Tiny.b();
    // An empty desDir leaves the output directory null instead of passing an empty path.
    options.i = (isEmptyDir ? 1 : 0) != 0 ? null : desDir;
    options.g = 512.0F;

    CompressEngine engine = Tiny.getInstance().source(srcfile);

    // Compress the engine's source into a file, picking the task by source type
    c fileEngine = new c();
    fileEngine.b = engine.b;
    fileEngine.a = engine.a;
    options.a_6 = d.e0.a.c.a.a(options.a_6);
    fileEngine.c = options;
    FileResult result = new FileResult();
    // A null source gives a failed result instead of an exception.
    if (fileEngine.b == null) {
      result.success = false;
      result.throwable = new RuntimeException("the source is null!");
    } else {
      if (fileEngine.c == null) {
        fileEngine.c = new Tiny.b();
      }
      CompressEngine.SourceType sourceType = fileEngine.a;
      try {
        CompressResult compressResult = null;
        // Each source type gets its own task. A type matching none of these leaves compressResult
        // null, so result is not updated.
        if (sourceType == CompressEngine.SourceType.FILE) {
          compressResult = new d_2(fileEngine.c, false, (File) fileEngine.b).call();
        } else if (sourceType == CompressEngine.SourceType.BITMAP) {
          compressResult = new d.e0.a.a.b(fileEngine.c, false, (Bitmap) fileEngine.b).call();
        } else if (sourceType == CompressEngine.SourceType.URI) {
          compressResult = new g(fileEngine.c, false, (Uri) fileEngine.b).call();
        } else if (sourceType == CompressEngine.SourceType.BYTE_ARRAY) {
          compressResult = new d.e0.a.a.c(fileEngine.c, false, (byte[]) fileEngine.b).call();
        } else if (sourceType == CompressEngine.SourceType.INPUT_STREAM) {
          compressResult = new e(fileEngine.c, false, (InputStream) fileEngine.b).call();
        } else if (sourceType == CompressEngine.SourceType.RES_ID) {
          int resId = (Integer) fileEngine.b;
          compressResult = new f(fileEngine.c, false, resId).call();
        }
        if (compressResult != null) {
          String outfile = compressResult.outfile;
          result.outfile = outfile;
          result.success = compressResult.success;
        }
      } catch (Exception e) {
        result.success = false;
        result.throwable = e;
      }
    }

    // Sizes are logged in kilobytes using integer division, so 1536 bytes logs as 1 kb.
    Log.e("aaa", "bitmap to file : res = " + srcfile.length() / 1024 + " kb ," + result.outfile + " is " + result.success + " with " + (result.outfile == null ? 0 : (new File(result.outfile)).length() / (long)1024) + " kb");
    // On failure the caller gets the original, uncompressed file.
    return result.success ? new File(result.outfile) : srcfile;
  }

}
