// Stand-in for the Tiny image compressor (com.zxy.tiny), not served by Maven Central:
// picks the source of a compression and holds the options for compressing to a file.
package com.zxy.tiny;

import android.graphics.Bitmap;

import com.zxy.tiny.core.CompressEngine;

import java.io.File;

public final class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public CompressEngine source(File file) {
        CompressEngine engine = new CompressEngine();
        engine.mSourceType = CompressEngine.SourceType.FILE;
        engine.mSource = file;
        return engine;
    }

    public static class FileCompressOptions {
        /** Pixel format used while decoding. */
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
        /** Largest size of the written file in KB; 0 or less for no limit. */
        public float size;
        /** File to write, or a directory to write a new file in; null for the temp directory. */
        public String outfile;
    }
}
