// Stand-in for a class of Umeng share (share SDK, not served) under its shipped name: the holder of
// the share cache directory that com.umeng.socialize.b.b.a (a first-commit copy) sets and clears.
package com.umeng.socialize.b.b;

public final class c {
    /** The cache directory, ending with a separator. */
    public static String d;

    private c() {
    }
}
