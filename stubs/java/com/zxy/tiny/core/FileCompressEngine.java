// Stand-in for the Tiny image compressor (com.zxy.tiny), not served by Maven Central:
// a source to be compressed into a file, with its options.
package com.zxy.tiny.core;

import com.zxy.tiny.Tiny;

public class FileCompressEngine extends CompressEngine {
    public Tiny.FileCompressOptions mCompressOptions;
}
