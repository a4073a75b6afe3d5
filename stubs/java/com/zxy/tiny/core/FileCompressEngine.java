// Stand-in for the Tiny image compressor (com.zxy.tiny), not served by Maven Central:
// compresses the engine's file source to a file, on the caller's thread.
package com.zxy.tiny.core;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callable.FileCompressCallableTasks;
import com.zxy.tiny.common.CompressResult;
import com.zxy.tiny.common.FileResult;

import java.io.File;

public class FileCompressEngine {
    private final CompressEngine engine;
    private Tiny.FileCompressOptions options;

    FileCompressEngine(CompressEngine engine) {
        this.engine = engine;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        this.options = options;
        return this;
    }

    public FileResult compressSync() {
        FileResult result = new FileResult();
        try {
            if (engine.mSourceType != CompressEngine.SourceType.FILE || engine.mSource == null) {
                throw new IllegalArgumentException("the source is not a file");
            }
            CompressResult done = new FileCompressCallableTasks.FileAsFileCallable(options, false, (File) engine.mSource).call();
            result.success = done.success;
            result.outfile = done.outfile;
        } catch (Exception e) {
            result.success = false;
            result.throwable = e;
        }
        return result;
    }
}
