/*
 * Compresses a file with Tiny's synchronous file engine and returns the result file, or the source
 * file if compression fails. Both arguments must be non-null; an empty desDir means no output path
 * is set. Input and output sizes are logged on each call.
 */
package app.media.compress;

import android.util.Log;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.common.FileResult;
import com.zxy.tiny.core.CompressEngine;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileCompressor implements Compressor {

  public FileCompressor() {
  }

  public File compressToFile(File srcfile, String desDir) {
    if (srcfile == null) {
      Intrinsics.checkParameterIsNotNull(srcfile, "srcfile");
      throw null;
    }
    if (desDir == null) {
      Intrinsics.checkParameterIsNotNull(desDir, "desDir");
      throw null;
    }
    boolean isEmptyDir = desDir.length() == 0;

    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
    // An empty desDir gives a null outfile. Any other value is passed to Tiny as the output path.
    options.outfile = (isEmptyDir ? 1 : 0) != 0 ? null : desDir;
    // 512 is the size value handed to Tiny's compress options.
    options.size = 512.0F;

    CompressEngine engine = Tiny.getInstance().source(srcfile);

    // Compress the engine's source into a file; a null source gives a failed result instead of
    // an exception.
    FileResult result = engine.asFile().withOptions(options).compressSync();

    // Sizes are logged at error level in whole kilobytes. A null outfile reports 0 kb instead of
    // building a File from null.
    Log.e("aaa", "bitmap to file : res = " + srcfile.length() / 1024 + " kb ," + result.outfile + " is " + result.success + " with " + (result.outfile == null ? 0 : (new File(result.outfile)).length() / (long)1024) + " kb");
    // On failure the caller gets srcfile back unchanged, so a returned file is not proof that
    // compression happened.
    return result.success ? new File(result.outfile) : srcfile;
  }

}
