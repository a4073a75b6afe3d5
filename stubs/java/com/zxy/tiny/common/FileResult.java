// Stand-in for the Tiny image compressor (com.zxy.tiny), not served by Maven Central:
// the outcome of a compression to a file, with the error when it failed.
package com.zxy.tiny.common;

public class FileResult extends CompressResult {
    public Throwable throwable;
}
