// Stand-in for GSYVideoPlayer's cache choice (com.shuyu.gsyvideoplayer.cache.CacheFactory): GSYVideoPlayer
// is served by no registry here. The stand-in caches nothing, so the choice is only kept.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<?> cacheManager;

    public static void setCacheManager(Class<?> cacheManager) {
        CacheFactory.cacheManager = cacheManager;
    }
}
