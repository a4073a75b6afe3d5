// Stand-in for the Tiny image compressor (com.zxy.tiny), not served by Maven Central: the outcome of one compression.
package com.zxy.tiny.common;

public class CompressResult {
    public boolean success;
    public String outfile;
}
