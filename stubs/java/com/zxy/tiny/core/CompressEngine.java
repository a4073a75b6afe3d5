// Stand-in for the Tiny image compressor (com.zxy.tiny), not served by Maven Central: what is to be compressed.
package com.zxy.tiny.core;

public class CompressEngine {
    public enum SourceType { FILE, BITMAP, URI, BYTE_ARRAY, INPUT_STREAM, RES_ID }

    public SourceType mSourceType;
    public Object mSource;

    public FileCompressEngine asFile() {
        return new FileCompressEngine(this);
    }
}
